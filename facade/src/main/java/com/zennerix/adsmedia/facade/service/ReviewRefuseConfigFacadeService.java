package com.zennerix.adsmedia.facade.service;

import com.zennerix.adsmedia.facade.model.reviewrefuseconfig.ReviewRefuseConfigDTO;
import com.zennerix.adsmedia.facade.model.reviewrefuseconfig.ReviewRefuseConfigRO;
import com.zennerix.warcar.utils.response.ResultModel;
import com.github.pagehelper.PageInfo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 审核拒绝原因配置
 */
@FeignClient(name = "adsmedia")
public interface ReviewRefuseConfigFacadeService {

    /**
     * 获取拒绝配置
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/facade/reviewRefuseConfig/getPage", produces = "application/json;charset=UTF-8")
    ResultModel<PageInfo<ReviewRefuseConfigRO>> getPage(@RequestBody ReviewRefuseConfigDTO param);

    /**
     * 新增拒绝原因列表
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/facade/reviewRefuseConfig/addReviewRefuseConfig", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> addReviewRefuseConfig(@RequestBody ReviewRefuseConfigDTO param);

    /**
     * 更新拒绝原因列表
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/facade/reviewRefuseConfig/updateReviewRefuseConfig", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updateReviewRefuseConfig(@RequestBody ReviewRefuseConfigDTO param);

    /**
     * 更新拒绝原因列表状态
     *
     * @param id
     * @param deletedFlag
     * @return
     */
    @RequestMapping(value = "/facade/reviewRefuseConfig/updateStatus", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updateStatus(@RequestParam(name = "id") Long id,
                                      @RequestParam(name = "deletedFlag") Boolean deletedFlag);


}
