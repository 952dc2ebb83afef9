/*
 * Declares a Feign client for ad-position material-class settings in the adsmedia service. The two
 * queries post a PositionClassTypeDto body and return either a full list or a PageInfo page.
 * Single records are fetched by id, updated and added through PositionClassTypeRo bodies, and
 * deleted by id together with a typeCode. Each call answers with a ResultModel wrapper, so callers
 * check and unwrap it before reading the data.
 */
package com.zennerix.adsmedia.facade.service;

import com.zennerix.adsmedia.facade.model.positionclasstype.PositionClassTypeDto;
import com.zennerix.adsmedia.facade.model.positionclasstype.PositionClassTypeRo;
import com.zennerix.warcar.utils.response.ResultModel;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign builds the implementation from these annotations alone. Any path, HTTP method or parameter
 * name changed here must be changed the same way on the server, or the call no longer reaches its
 * handler.
 */
@FeignClient(name = "adsmedia")
public interface PositionClassTypeFacadeService {

    /**
     * 页面广告位素材分类配置
     * @param positionClassTypeDto PositionClassTypeDto
     * @return ResultModel
     */
    @RequestMapping(value = "/facade/mediaConfigFacade/mediaConfigList",
            method = RequestMethod.POST,
            consumes = MediaType.APPLICATION_JSON_UTF8_VALUE, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<PositionClassTypeRo>> queryPositionClassTypeList(@RequestBody PositionClassTypeDto positionClassTypeDto);

    /**
     * 页面广告位素材分类配置分页
     * @param positionClassTypeDto PositionClassTypeDto
     * @return ResultModel
     */
    @RequestMapping(value = "/facade/mediaConfigFacade/mediaConfigPageList", method = RequestMethod.POST,
            produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<PageInfo<PositionClassTypeRo>> queryPositionClassTypePageList(@RequestBody PositionClassTypeDto positionClassTypeDto);

    /**
     * 页面广告位素材分类配置详情
     * @param id Long
     * @return ResultModel
     */
    @RequestMapping(value = "/facade/mediaConfigFacade/getById", method = RequestMethod.GET,
            produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<PositionClassTypeRo> getPositionClassTypeById(@RequestParam("id") Long id);

    /**
     * 页面广告位素材分类配置更新
     * @param positionClassTypeRo PositionClassTypeRo
     * @return ResultModel
     */
    @RequestMapping(value = "/facade/mediaConfigFacade/media/config", method = RequestMethod.PUT, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updatePositionClassTypeById(@RequestBody PositionClassTypeRo positionClassTypeRo);

    /**
     * Adding shares its path with the update above and differs only in the HTTP method, POST here
     * against PUT there. That method alone decides which of the two server handlers runs, so
     * swapping either one sends an add to the update handler or the reverse. The body type is
     * PositionClassTypeRo, the same as for the update.
     */
    @RequestMapping(value = "/facade/mediaConfigFacade/media/config", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> addPositionClassType(@RequestBody PositionClassTypeRo positionClassTypeRo);

    /**
     * Sent as DELETE with both values as required query parameters.
     */
    @RequestMapping(value = "/facade/mediaConfigFacade/delById", method = RequestMethod.DELETE, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> delPositionClassTypeById(@RequestParam("id") Long id,@RequestParam("typeCode") String typeCode);
}
