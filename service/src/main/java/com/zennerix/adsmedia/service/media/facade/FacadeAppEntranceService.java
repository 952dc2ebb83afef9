package com.zennerix.adsmedia.service.media.facade;

import com.zennerix.adsmedia.dal.entity.AppEntrance;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAdRO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAuditVO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceCountByAppKeyVO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceMinOnlineTimeByAppKeyVO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppAdPositionDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppEntranceByMinOnlineTimeParamDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppEntranceParamDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryPositionIdAndNameVo;
import com.zennerix.adsmedia.facade.model.appentrance.UpdateAppEntranceDTO;
import com.zennerix.adsmedia.service.common.BaseService;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Facade-layer service for ad positions (AppEntrance). Queries hand back facade models such as
 * AppEntranceAdRO rather than entities.
 */
public interface FacadeAppEntranceService extends BaseService<AppEntrance> {

    /**
     *
     * @param positionId 如果是82的背景是 前面带"DXWL"
     * @return
     */
    AppEntranceAdRO find(String positionId);

    /**
     * List form of find, taking many position ids in one call.
     */
    List<AppEntranceAdRO> findListByPositionIds(List<String> positionIds);

    /**
     * Looks up positions by a fuzzy match on the provider alias.
     */
    List<AppEntranceAdRO> findByFuzzyProviderAlias(String alias);

    List<AppEntranceAdRO> findByIds(List<Long> ids);

    /**
     * 分页查询
     * @param record
     * @return
     */
    PageInfo<AppEntranceAdRO> getPageInFacade(QueryAppEntranceParamDTO record);

    /**
     * Takes the same filter DTO as getPageInFacade but returns a plain list of position ids with
     * no paging.
     */
    List<String> getAllPositionIds(QueryAppEntranceParamDTO queryAppEntranceParamDTO);

    /**
     *
     * @param keywords
     * @param status
     * @param providerId
     * @param mjCode
     * @param pageNum
     * @param pageSize
     * @return
     */
    PageInfo<AppEntranceAuditVO> getAuditPage(String keywords, Byte status, Long providerId, String mjCode, Integer pageNum, Integer pageSize);

    /**
     * 相同: 因为一级审核和二级审核 但是一 审和 二 审 看起来不同但是方法是想同的
     * @param ids 这里约定 传小于2个值不成立
     * @param auditPass
     * @param isMJ true = 一级分类  false 二级分类
     * @param refuseReason
     * @param reviewRefuseIds
     * @param reviewRefuseIdsDesc
     * @param modifier
     * @return
     */
    List<Long> batchAudit(List<Long> ids, Boolean auditPass, Boolean isMJ, String refuseReason, String reviewRefuseIds, String reviewRefuseIdsDesc, String modifier);

    /**
     * 广告位开关
     * @param positionId
     * @param closeFlag
     * @param modifier
     * @return
     */
    Boolean positionSwitch(String positionId, Boolean closeFlag, String modifier);


    /**
     * Updates the ad position picked out by its positionId.
     */
    Boolean updateByPositionId(UpdateAppEntranceDTO updateAppEntranceParamDTO);

    /**
     *
     * @param appKey
     * @param appEntranceId
     * @return
     */
    Integer queryDockMethod(String appKey, String appEntranceId);

    /**
     * Turns a list of entity ids into their position ids.
     */
    List<String> getPositionIdsByIds(List<Long> ids);

    /**
     * id 和 名称
     * @param keyWords
     * @param appKey
     * @return
     */
    List<QueryPositionIdAndNameVo> getPositionIdAndName(String keyWords, String appKey);

    /**
     * Takes a list of app keys and returns one count object per key.
     */
    List<AppEntranceCountByAppKeyVO> getAppEntranceCountGroupByAppKeys(List<String> appKeys);

    /**
     * appKey 最小上线/下线时间 根据模式区分
     * @param param
     * @return
     */
    List<AppEntranceMinOnlineTimeByAppKeyVO> getAppEntranceMinOnlineTimeGroupByAppKey(QueryAppEntranceByMinOnlineTimeParamDTO param);

    List<AppEntranceAdRO> getListByPositionIds(List<String> positionIds);

    /**
     * 广告位对接 查询接口
     * @param queryAppAdPositionDTO 参数
     * @return 返回 列表
     */
    List<AppEntranceAdRO> getPositionList(QueryAppAdPositionDTO queryAppAdPositionDTO);

    /**
     *
     * @param positionId 广告位id
     * @param materialType 素材类型
     * @return
     */
    Boolean updateMaterialType(String positionId, String materialType);

    /**
     *
     * @param updateAppEntranceParamDTO
     * @return
     */
    Boolean updateCouponsInfo(UpdateAppEntranceDTO updateAppEntranceParamDTO);

    /**
     * Takes already loaded entrances plus the same audit flags and reasons that batchAudit
     * receives.
     */
    void sendStationMsg(List<AppEntrance> appEntrances, Boolean isMJ, Boolean auditPass, String refuseReason, String reviewRefuseIdsDesc);
}
