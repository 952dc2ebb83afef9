/*
 * Declares the MyBatis-Plus data access for ad position entries (AppEntrance): BaseMapper supplies
 * generic CRUD, and this interface adds custom queries, paged listings and audit-status updates. A
 * method that takes a Page as its first argument has that page filled by the MyBatis-Plus
 * pagination plugin. Each @Param name is how the SQL refers to that argument, so renaming one
 * breaks the statement. getSonAppEntranceInfo and getPositionList take one object without @Param,
 * and the SQL reads its keys or properties directly.
 */
package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.AppEntrance;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAdRO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAuditStatusVO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceCountByAppKeyVO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceMinOnlineTimeByAppKeyVO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppAdPositionDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppEntranceByMinOnlineTimeParamDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppEntranceParamDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryPositionIdAndNameVo;
import com.zennerix.adsmedia.model.ro.media.AppEntranceCountByMediaRO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 应用入口表，包含了广告位的信息(xdz_app_entrance)表数据库访问层
 *
 */
public interface AppEntranceMapper extends BaseMapper<AppEntrance> {

    /**
     * The SQL reads its values from this map by key. Key names are not compile-checked.
     */
    List<AppEntrance> getSonAppEntranceInfo(Map<String, Object> params);

    /**
     * The id list is exposed to the SQL as mediaIds, and one count row comes back per result
     * group.
     */
    List<AppEntranceCountByMediaRO> findApprovedAppEntranceCount (@Param("mediaIds") List<Long> mediaIds);

    /**
     * The Page is filled by the pagination plugin, and the filter object's fields are reachable in
     * SQL only through the dto prefix.
     */
    List<AppEntranceAdRO> getPageInFacade(Page<AppEntranceAdRO> page, @Param("dto") QueryAppEntranceParamDTO paramDTO);

    /**
     * Only position id strings come back, with no row id beside them, so tying a result to an
     * input id needs another lookup.
     */
    List<String> getPositionIdsByIds(@Param("ids") List<Long> ids);
    /**
     * 通过关键字获取展位id和名称
     */
    List<QueryPositionIdAndNameVo> getPositionIdAndName(@Param("keyWords") String keyWords, @Param("appKey") String appKey);

    /**
     * 通过appkeys获取广告位数量
     */
    List<AppEntranceCountByAppKeyVO> getAppEntranceCountGroupByAppKeys(@Param("appKeys") List<String> appKeys);

    /**
     * The DTO is bound as paramDTO, so the SQL must prefix its fields with that name.
     */
    List<AppEntranceMinOnlineTimeByAppKeyVO> getAppEntranceMinOnlineTimeGroupByAppKeys(@Param("paramDTO") QueryAppEntranceByMinOnlineTimeParamDTO paramDTO);


    /**
     * Takes position id strings, the kind getPositionIdsByIds returns, and loads full ad position
     * rows for them.
     */
    List<AppEntranceAdRO> getListByPositionIds(@Param("positionIds")List<String> positionIds);

    /**
     * 获取APPKEY展位列表
     *
     * @param queryAppAdPositionDTO
     * @return
     */
    List<AppEntranceAdRO> getPositionList(QueryAppAdPositionDTO queryAppAdPositionDTO);

    /**
     * 根据id更新广告位的下线时间
     */
    void updateDownTimeById(@Param("ids") List<Long> ids, @Param("date")Date date);

    /**
     * The keywords, mjCode, status and providerId filters are bound by name, and the Page receives
     * the paged result.
     */
    List<AppEntrance> getAuditList(Page<AppEntrance> page, @Param("keywords") String keywords, @Param("mjCode") String mjCode, @Param("status") Byte status, @Param("providerId")Long providerId);

    /**
     * 获取广告位审核状态列表
     * @return
     */
    List<AppEntranceAuditStatusVO> getAuditStatusList(@Param("providerId")Long providerId);

    /**
     * 广告位状态更新为一审通过
     * @param appKey
     * @param status
     * @param modifiedDate
     * @param modifier
     * @return
     */
    int updateFirstAudit(@Param("appKey")String appKey, @Param("status") Byte status, @Param("modifiedDate") Date modifiedDate, @Param("modifier") String modifier);

    /**
     * 二审批量修改状态
     * @param ids
     * @param status
     * @param reviewRefuseReason
     * @return
     */
    int updateBatchAudit(@Param("ids")List<Long> ids, @Param("status")Byte status, @Param("refuseReason")String reviewRefuseReason, @Param("reviewRefuseIds")String reviewRefuseIds);

    /**
     * The int returned is the affected row count.
     */
    int updateFirstAuditOnlyRiskController(@Param("id") Long id, @Param("status") Byte status, @Param("modifiedDate")Date modifiedDate, @Param("modifier")String modifier);

    /**
     * Looks up rows by appKey, while updateFirstAuditOnlyRiskController changes a single row by
     * id.
     */
    List<AppEntrance> selectByFirstAuditOnlyRiskController(@Param("appKey") String appKey);
}
