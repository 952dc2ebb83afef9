/*
 * Exposes a GET endpoint under /ad that takes an app key and secret as query parameters and
 * returns the income details that AdApiService computes for them, wrapped in a ResultModel.
 */
package com.zennerix.adsmedia.web.controller.third;

import com.zennerix.adsmedia.model.vo.third.AppProductIncomeVo;
import com.zennerix.adsmedia.service.third.AdApiService;
import com.zennerix.warcar.utils.response.ResultModel;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("/ad")
@Controller
public class AdApiController {
    @Resource
    private AdApiService adApiService;

    @RequestMapping(value = "/getAppEntranceIncome", method = RequestMethod.GET)
    @ResponseBody
    public ResultModel<AppProductIncomeVo> getAppEntranceIncome(@RequestParam("appKey") String appKey,
                                                                @RequestParam("appSecret") String appSecret) {
        ResultModel<AppProductIncomeVo> result = new ResultModel<>();
        result.setReturnValue(adApiService.getAppEntranceIncomeInfo(appKey, appSecret));
        return result;
    }
}
