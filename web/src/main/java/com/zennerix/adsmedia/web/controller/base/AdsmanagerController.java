/*
 * Proxies a dictionary lookup to an external operations backend whose base URL comes from
 * configuration. A request with a typeGroupId is forwarded as a synchronous GET on one shared
 * OkHttp client, and the remote response body is returned unchanged as the JSON result. A blank
 * id, any call failure or a missing body ends in a BusinessException.
 */
package com.zennerix.adsmedia.web.controller.base;

import com.zennerix.adsmedia.common.exception.BusinessException;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/common")
public class AdsmanagerController {

    private static final Logger log = LoggerFactory.getLogger(AdsmanagerController.class);

    /**
     * Used as a plain string prefix, so a trailing slash here would produce a double slash before
     * common.
     */
    @Value("${config.adsmanagerUrl}")
    private String adsmanagerUrl;

    /**
     * One static client is shared by all requests, with 30-second connect, read and write limits;
     * connection failures are not retried and surface as exceptions.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build();

    @RequestMapping(value = "/getDictionaries", method = RequestMethod.GET, produces = {"application/json;charset=UTF-8"})
    public String getDictionaries(@RequestParam(name = "typeGroupId") String typeGroupId) {
        // Rejects null, empty and whitespace-only ids before any network call is made.
        if (StringUtils.isBlank(typeGroupId)) {
            throw new BusinessException("typeGroupId不能为空！");
        }
        String path = adsmanagerUrl + "/common/findAll?typegroupid=" + typeGroupId;
        try {
            Request request = new Request.Builder().addHeader("Connection", "close").url(path).get().build();

            Response response = CLIENT.newCall(request).execute();

            // Any HTTP status, including error statuses, passes its body straight back to the
            // caller.
            if (null != response && null != response.body()) {
                return response.body().string();
            }
        } catch (Exception e) {
            log.error("查询运营后台的媒体字典失败！", e);
        }
        // Reached after a caught exception or when no body was available.
        throw new BusinessException("查询运营后台的媒体字典失败！");
    }

}
