/*
 * Declares a Spring Cloud OpenFeign client whose methods each become an HTTP call to the adsmedia
 * service under /facade/provider, with Feign building the URL, query string and JSON body from the
 * annotations. Callers use it to look providers up by id, appKey or keyword, page through them,
 * update their details, set flags and simulate login or registration. The interface holds no state
 * and needs no call order. Every method except onTop wraps its reply in ResultModel; onTop returns
 * void, so any reply body is dropped.
 */
package com.zennerix.adsmedia.facade.service;

import com.zennerix.adsmedia.facade.model.provider.ProviderAppAdDTO;
import com.zennerix.adsmedia.facade.model.provider.ProviderAppAdRO;
import com.zennerix.adsmedia.facade.model.provider.ProviderEasyCreateDTO;
import com.zennerix.adsmedia.facade.model.provider.ProviderRO;
import com.zennerix.adsmedia.facade.model.provider.QueryProviderParamsDTO;
import com.zennerix.adsmedia.facade.model.provider.SimulateLoginVo;
import com.zennerix.adsmedia.facade.model.provider.SimulateRegisterDTO;
import com.zennerix.adsmedia.facade.model.provider.UpdateProviderAppParamDTO;
import com.zennerix.warcar.utils.response.ResultModel;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign resolves the name "adsmedia" to the target service, and every client interface in this
 * package uses that same name. Changing it here points only these provider calls at another
 * service.
 */
@FeignClient(name = "adsmedia")
public interface ProviderFacadeService {

    /**
     * 根据主键查询应用
     *
     * @param id
     * @return
     */
    @GetMapping(value = "/facade/provider/getById", produces = "application/json;charset=UTF-8")
    ResultModel<ProviderAppAdRO> getById(@RequestParam(name = "providerId") Long id);

    /**
     * 获取分页数据
     *
     * @param param 参数对象
     * @return
     */
    @RequestMapping(value = "/facade/provider/getPage", produces = "application/json;charset=UTF-8")
    ResultModel<PageInfo<ProviderRO>> getPage(@RequestBody QueryProviderParamsDTO param);


    /**
     * 更新应用的基本信息
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/facade/provider/update",
            consumes = MediaType.APPLICATION_JSON_UTF8_VALUE,
            produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> update(@RequestBody UpdateProviderAppParamDTO param);

    /**
     * 获取应用列表
     *
     * @param providerAppAdDTO
     * @return
     */
    @RequestMapping(value = "/facade/provider/getAppList", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_UTF8_VALUE, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<ProviderAppAdRO>> getAppList(@RequestBody ProviderAppAdDTO providerAppAdDTO);

    /**
     * 获取从开发者账户中绑定的appKey的所有的appKey
     *
     * @param providerAppAdDTO
     * @return
     */
    @RequestMapping(value = "/facade/provider/getAppKeyList", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_UTF8_VALUE, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<String>> getAppKeyList(@RequestBody ProviderAppAdDTO providerAppAdDTO);

    /**
     * 查询应用信息
     *
     * @param appKey
     * @return
     */
    @RequestMapping(value = "/facade/provider/getByAppKey", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<ProviderAppAdRO> getAppInfoByAppKey(@RequestParam("appKey") String appKey);

    /**
     * 查询应用appSecret
     *
     * @param appKey
     * @return
     */
    @RequestMapping(value = "/facade/provider/getAppSecretByAppKey", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<String> getAppSecretByAppKey(@RequestParam("appKey") String appKey);

    /**
     * keywords is optional. When the caller passes null, Feign leaves the parameter out of the
     * query string, so the server sees no keywords filter rather than an empty one.
     */
    @RequestMapping(value = "/facade/provider/getList", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<ProviderAppAdRO>> getList(@RequestParam(value = "keywords", required = false) String keywords);

    /**
     * Both filters are optional and are dropped from the query string when null, so a call with
     * two nulls sends no filter at all.
     */
    @RequestMapping(value = "/facade/provider/getListByAdvanceType", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<ProviderAppAdRO>> getListByAdvanceType(@RequestParam(value = "advanceType", required = false) Integer advanceType,
                                                            @RequestParam(value = "keywords", required = false) String keywords);

    /**
     * All three values go in the query string rather than a JSON body, even though this is a
     * POST.
     */
    @RequestMapping(value = "/facade/provider/setMj", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> setMj(@RequestParam(value = "providerId") Long providerId,
                               @RequestParam(value = "mjCode") String mjCode,
                               @RequestParam(value = "modifier") String modifier);

    /**
     * All five values are required and go in the query string of a POST. The tag ids travel under
     * the wire name "tags", not "tagIds": renaming the Java parameter changes nothing on the wire,
     * but changing the annotation value does.
     */
    @RequestMapping(value = "/facade/provider/update-basic", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updateBasic(@RequestParam(value = "providerId") Long providerId,
                                     @RequestParam(value = "mjCode") String mjCode,
                                     @RequestParam(value = "bdCode") String bdCode,
                                     @RequestParam(value = "tags") String tagIds,
                                     @RequestParam(value = "modifier") String modifier);

    /**
     * Only providerId is sent, as a query parameter. The server's answer comes back as a
     * SimulateLoginVo inside the ResultModel.
     */
    @RequestMapping(value = "/facade/provider/simulateLogin", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<SimulateLoginVo> simulateLogin(@RequestParam(value = "providerId") Long providerId);

    /**
     * The DTO is serialised as the JSON request body. Unlike update and getAppList, this mapping
     * declares no consumes type, so the content type is left to Feign's encoder.
     */
    @RequestMapping(value = "/facade/provider/simulateRegister", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> simulateRegister(@RequestBody SimulateRegisterDTO simulateRegisterDto);

    /**
     * Takes a ProviderEasyCreateDTO body and returns a String result rather than a Boolean.
     */
    @RequestMapping(value = "/facade/provider/easyCreate", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<String> easyCreate(@RequestBody ProviderEasyCreateDTO providerEasyCreateDTO);

    /**
     * 批量获取应用的账户类型
     *
     * @param appKeys 逗号分隔
     * @return
     */
    @RequestMapping(value = "/facade/provider/getAdvanceTypeForAppKey", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Map<String, Boolean>> appKeyForAdvanceType(@RequestParam(value = "appKeys") String appKeys);


    /**
     * 开发者置顶
     *
     * @param id   id
     * @param onTop 是否置顶
     */
    @RequestMapping(value = "/facade/provider/onTop", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    void onTop(@RequestParam(value = "providerId") Long id, @RequestParam(value = "onTop") Integer onTop);

}
