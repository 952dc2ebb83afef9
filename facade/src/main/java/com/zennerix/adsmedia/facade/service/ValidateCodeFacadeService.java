/*
 * Fetches a validation code for a phone number from the adsmedia service, passing the phone as a
 * GET query parameter.
 */
package com.zennerix.adsmedia.facade.service;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 验证码相关服务
 *
 */
@FeignClient("adsmedia")
public interface ValidateCodeFacadeService {

    /**
     * Returns a raw String rather than a ResultModel, so callers receive the reply body with no
     * status wrapper.
     */
    @RequestMapping(value = "/facade/validate/find", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    String findValidateCode(@RequestParam("phone") String phone);

}
