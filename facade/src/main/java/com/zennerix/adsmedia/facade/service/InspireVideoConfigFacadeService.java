/*
 * Declares a Feign client for inspire-video settings in the adsmedia service. It saves a
 * configuration, lists the configurations under one ad position, and sends ad-position data for
 * one bxmTypeId. Every reply comes wrapped in a ResultModel.
 */
package com.zennerix.adsmedia.facade.service;

import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceInspireVideoConfigDTO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceInspireVideoConfigVO;
import com.zennerix.warcar.utils.response.ResultModel;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The parameter of addConfig carries no annotation, so Feign encodes the whole DTO as the POST
 * body. The other two calls are GET requests whose single String must be supplied as a query
 * parameter. A missing positionId or bxmTypeId leaves the call without its only input.
 */
@FeignClient(name = "adsmedia")
public interface InspireVideoConfigFacadeService {

    /**
     * 保存激励视频配置
     * @param appEntranceInspireVideoConfigDTO 参数对象
     * @return 添加成功
     */
    @RequestMapping(value = "/facade/inspireVideo/addConfig",
            method = RequestMethod.POST,
            produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> addConfig(AppEntranceInspireVideoConfigDTO appEntranceInspireVideoConfigDTO);

    /**
     * 获取激励视频列表
     *
     * @param positionId 广告位
     * @return 广告位下的所有激励视频列表
     */
    @RequestMapping(value = "/facade/inspireVideo/getConfigList",
            method = RequestMethod.GET,
            produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<AppEntranceInspireVideoConfigVO>> getConfigList(@RequestParam("positionId") String positionId);

    /**
     * 更新广告位信息
     * @param bxmTypeId 素材分类
     * @return 修改成功
     */
    @RequestMapping(value = "/facade/inspireVideo/updateAppEntranceData",
            method = RequestMethod.GET,
            produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updateAppEntranceData(@RequestParam("bxmTypeId") String bxmTypeId);
}
