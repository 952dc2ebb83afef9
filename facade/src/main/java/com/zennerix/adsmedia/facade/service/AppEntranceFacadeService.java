/*
 * Declares a Spring Cloud OpenFeign client for app entrance records and their ad positions in the
 * "adsmedia" service, with each method mapped to one HTTP endpoint under /facade/appEntrance. The
 * calls cover batch creation with validated DTOs, multipart image upload, lookups by position id,
 * id lists, provider alias or app key, paged and audit queries, audit and on/off switching, and
 * single-field updates. The methods share no state and the interface requires no call order, so
 * each call is an independent remote request. Most methods wrap their payload in ResultModel, but
 * getAllPositionId returns a bare list and onTop returns nothing. Several id collections travel as
 * one string parameter rather than a list, so callers must encode the ids into that string
 * themselves.
 */
package com.zennerix.adsmedia.facade.service;

import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAdRO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAddDTO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAssetsTemplateIdAndNumVo;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAuditVO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceCountByAppKeyVO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceMinOnlineTimeByAppKeyVO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceUrlVO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppAdPositionDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppEntranceByMinOnlineTimeParamDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppEntranceParamDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryPositionIdAndNameVo;
import com.zennerix.adsmedia.facade.model.appentrance.UpdateAppEntranceDTO;
import com.zennerix.warcar.utils.response.ResultModel;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@FeignClient(name = "adsmedia")
public interface AppEntranceFacadeService {
    /**
     * 新增App入口信息
     *
     * @param appEntranceAddList app入口对象
     * @return List<AppEntranceAdRO>
     */
    @PostMapping(value = "/facade/appEntrance/batchAdd", consumes = MediaType.APPLICATION_JSON_UTF8_VALUE, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<AppEntranceAdRO>> appEntranceBatchAdd(@RequestBody @Valid ArrayList<AppEntranceAddDTO> appEntranceAddList);

    /**
     * app入口图片上传
     *
     * @param file
     * @return ResultModel<String>
     */
    @PostMapping(value = "/facade/appEntrance/uploadAppEntranceImg", consumes = MediaType.MULTIPART_FORM_DATA_VALUE, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<String> uploadAppEntranceImg(@RequestPart(name = "file") MultipartFile file);

    /**
     * ad信息
     *
     * @param positionId
     * @return ResultModel<AppEntranceAdRO>
     */
    @RequestMapping(value = "/facade/appEntrance/findByPositionId", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<AppEntranceAdRO> findByPositionId(@RequestParam(name = "positionId") String positionId);

    /**
     * 通过positionIds获取ad信息
     *
     * @param positionIdsStr
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/findListByPositionIds", method = RequestMethod.POST,
            produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<AppEntranceAdRO>> findListByPositionIds(@RequestParam(name = "positionIdsStr") String positionIdsStr);

    /**
     * 通过服务商别名获取广告位
     *
     * @param providerAlias
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/findByFuzzyProviderAlias", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<AppEntranceAdRO>> findByFuzzyProviderAlias(@RequestParam(name = "providerAlias") String providerAlias);

    /**
     * 通过ids查询ad的信息
     *
     * @param idsStr
     * @return List<AppEntranceAdRO>
     */
    @RequestMapping(value = "/facade/appEntrance/findByIds", method = RequestMethod.POST,
            produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<AppEntranceAdRO>> findByIds(@RequestParam(name = "idsStr") String idsStr);

    /**
     * 分页查询
     *
     * @param queryAppEntranceParamDTO
     * @return PageInfo<AppEntranceAdRO>
     */
    @RequestMapping(value = "/facade/appEntrance/getPage", method = RequestMethod.POST,
            produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<PageInfo<AppEntranceAdRO>> getPage(@RequestBody QueryAppEntranceParamDTO queryAppEntranceParamDTO);

    /**
     * 查询待审核广告位
     *
     * @param keywords    查询关键字
     * @param status      广告位审核状态
     * @param providerId  服务商id
     * @param mjCode
     * @param pageNum     查询页面
     * @param pageSize    页面条数
     * @return 符合条件的页面结果
     */
    @RequestMapping(value = "/facade/appEntrance/getAuditPage", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<PageInfo<AppEntranceAuditVO>> getAuditPage(@RequestParam(name = "keywords", required = false) String keywords,
                                                           @RequestParam(name = "status") Byte status,
                                                           @RequestParam(name = "providerId", required = false, defaultValue = "-1") Long providerId,
                                                           @RequestParam(name = "mjCode", required = false) String mjCode,
                                                           @RequestParam(name = "areaType", required = false) Integer areaType,
                                                           @RequestParam(name = "pageNum", defaultValue = "1") Integer pageNum,
                                                           @RequestParam(name = "pageSize", defaultValue = "20") Integer pageSize);

    /**
     * 批量审核
     *
     * @param idsStr 广告位id
     */
    @RequestMapping(value = "/facade/appEntrance/batchAudit", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<Long>> batchAudit(@RequestParam("idsStr") String idsStr,
                                       @RequestParam("auditPass") Boolean auditPass,
                                       @RequestParam("isMJ") Boolean isMJ,
                                       @RequestParam("refuseReason") String refuseReason,
                                       @RequestParam("reviewRefuseIds") String reviewRefuseIds,
                                       @RequestParam("modifier") String modifier);

    /**
     * 广告位开关
     * @param positionId
     * @param closeFlag
     * @param modifier
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/positionSwitch", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> positionSwitch(@RequestParam("positionId") String positionId,
                                        @RequestParam("closeFlag") Boolean closeFlag,
                                        @RequestParam("modifier") String modifier);



    /**
     * 按照广告位id进行更新
     * @param updateAppEntranceDTO
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/updateByPositionId", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updateByPositionId(@RequestBody UpdateAppEntranceDTO updateAppEntranceDTO);

    /**
     * 根据参数查询对接方式
     *
     * @param appKey
     * @param appEntranceId
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/queryDockMethod", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Integer> queryDockMethod(@RequestParam(name = "appKey") String appKey,
                                         @RequestParam(name = "appEntranceId") String appEntranceId);

    /**
     * 批量查询广告位id
     *
     * @param ids
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/getPositionIdsByIds", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<String>> getPositionIdsByIds(@RequestParam(name = "ids") String ids);

    /**
     * 关键字查询广告位id和名称
     *
     * @param keyWords
     * @param appKey
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/getPositionIdAndName", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<QueryPositionIdAndNameVo>> getPositionIdAndName(@RequestParam(name = "keyWords") String keyWords,
                                                                     @RequestParam(name = "appKey", required = false) String appKey);

    /**
     * 根据appkey分组查询当前服务商下已经创建的的app入口个数
     *
     * @param appKeysJson 根据appkey进行分组,json数组
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/getAppEntranceCountGroupByAppKeys", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_UTF8_VALUE, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<AppEntranceCountByAppKeyVO>> getAppEntranceCountGroupByAppKeys(@RequestBody String appKeysJson);

    /**
     * 根据 minOnlineTime 和 appKeys 分组查询
     *
     * @param queryAppEntranceByMinOnlineTimeParamDTO
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/getAppEntranceMinOnlineTimeGroupByAppKey", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_UTF8_VALUE, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<AppEntranceMinOnlineTimeByAppKeyVO>> getAppEntranceMinOnlineTimeGroupByAppKey(@RequestBody QueryAppEntranceByMinOnlineTimeParamDTO queryAppEntranceByMinOnlineTimeParamDTO);


    /**
     * 根据广告位id集合查询信息
     *
     * @param positionIds
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/getListByPositionIds", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_UTF8_VALUE, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<AppEntranceAdRO>> getListByPositionIds(@RequestParam(name = "positionIds") String positionIds);

    /**
     * 查询广告位
     *
     * @param queryAppAdPositionDTO
     * @return List<AppEntranceAdRO>
     */
    @RequestMapping(value = "/facade/appEntrance/getPositionList", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_UTF8_VALUE, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<AppEntranceAdRO>> getPositionList(@RequestBody QueryAppAdPositionDTO queryAppAdPositionDTO);

    /**
     * 查询广告位PositionIds
     *
     * @param queryAppEntranceParamDTO app接入广告位对象
     * @return List<String>
     */
    @RequestMapping(value = "/facade/appEntrance/getAllPositionIds", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_UTF8_VALUE, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<String>> getAllPositionIds(@RequestBody QueryAppEntranceParamDTO queryAppEntranceParamDTO);

    /**
     * 查询广告位
     *
     * @param queryAppEntranceParamDTO
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/getList", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<AppEntranceAdRO>> getList(@RequestBody QueryAppEntranceParamDTO queryAppEntranceParamDTO);

    /**
     * 查询广告位
     *
     * @param queryAppEntranceParamDTO
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/pageList", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<PageInfo<AppEntranceAdRO>> pageList(@RequestBody QueryAppEntranceParamDTO queryAppEntranceParamDTO);


    /**
     * 更新广告位素材类型
     *
     * @param positionId
     * @param materialType
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/updateMaterialType", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_UTF8_VALUE, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updateMaterialType(@RequestParam(name = "positionId") String positionId,
                                            @RequestParam(name = "materialType") String materialType);


    /**
     * 更新优惠券广告位信息
     *
     * @param updateAppEntranceDTO 项目对象
     * @return Boolean
     */
    @RequestMapping(value = "/facade/appEntrance/updateCouponsInfo", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updateCouponsInfo(@RequestBody UpdateAppEntranceDTO updateAppEntranceDTO);

    /**
     * 更新投放类型信息
     *
     * @param updateAppEntranceDTO 项目对象
     * @return Boolean
     */
    @RequestMapping(value = "/facade/appEntrance/updatePutinTypeInfo", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updatePutinTypeInfo(@RequestBody UpdateAppEntranceDTO updateAppEntranceDTO);

    /**
     * 更新微信小程序投放信息
     *
     * @param updateAppEntranceDTO 项目对象
     * @return Boolean
     */
    @RequestMapping(value = "/facade/appEntrance/updateWechatMiniAppPutInfo", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updateWechatMiniAppPutInfo(@RequestBody UpdateAppEntranceDTO updateAppEntranceDTO);

    /**
     * 更新广告位模板id
     *
     * @param positionId
     * @param informationFlowTemplateSize
     * @param areaType
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/updateTemplateId", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updateTemplateId(@RequestParam(name = "positionId") String positionId,
                                          @RequestParam(name = "informationFlowTemplateSize") Integer informationFlowTemplateSize,
                                          @RequestParam(name = "areaType") Integer areaType);

    /**
     * 根据广告位Id查询链接
     *
     * @param positionId 广告位Id
     * @return ResultModel<AppEntranceUrlVO>
     */
    @RequestMapping(value = "/facade/appEntrance/getUrl", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<AppEntranceUrlVO> getUrl(@RequestParam(name = "positionId") String positionId);

    /**
     * 根据appKey更新cooperationType
     *
     * @param appKey
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/updateCooperationTypeByAppKey", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updateCooperationTypeByAppKey(@RequestParam("appKey") String appKey);

    /**
     * 根据资源位模板id获取广告位数量
     *
     * @param assetsTemplateIds
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/getPositionNumByTemplateId", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<AppEntranceAssetsTemplateIdAndNumVo>> getPositionNumByTemplateId(@RequestParam(name = "assetsTemplateIds") String assetsTemplateIds);


    /**
     * 获取广告位中的所有广告位id
     * @return
     */
    @RequestMapping(value = "/facade/appEntrance/getAllPositionId", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    List<String> getAllPositionId();


    /**
     * Returns void, so the caller gets no success flag and no result to check. A non-2xx response
     * surfaces only as the exception thrown by Feign's default error decoder. Both parameters are
     * required, and onTop is passed through as an Integer without any range check here.
     */
    @RequestMapping(value = "/facade/appEntrance/onTop", method = RequestMethod.POST)
    void onTop(@RequestParam("positionId") String positionId, @RequestParam("onTop") Integer onTop);

}
