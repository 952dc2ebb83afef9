package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.Media;
import com.zennerix.adsmedia.facade.model.media.MediaAuditStatusVO;
import com.zennerix.adsmedia.facade.model.media.MediaAuditVO;
import com.zennerix.adsmedia.model.ro.media.EffectiveMediaCountRO;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 媒体表，信息审核通过后分配AppKey值(Media)表数据库访问层
 *
 */
public interface MediaMapper extends BaseMapper<Media> {

    /**
     * 获取媒体审核列表
     * @return
     */
    List<MediaAuditVO> getAuditList(Page<MediaAuditVO> page, @Param("companyName") String companyName, @Param("mediaName") String mediaName, @Param("status") Byte status, @Param("mjCode") String mjCode, @Param("providerId")Long providerId);

    /**
     * 根据供应商id获取该供应商名下指定状态的媒体数量
     * @param status
     * @return
     */
    List<EffectiveMediaCountRO> getMediaCountByStatus(@Param("providerIds") Collection<? extends Serializable> providerIds, @Param("status") Byte status);

    /**
     * 获取媒体审核状态列表
     */
    List<MediaAuditStatusVO> getAuditStatusList(@Param("providerId")Long providerId);

    /**
     * 媒体审核一审通过
     * @param providerId
     * @param status
     * @param modifiedDate
     * @param modifier
     */
    void updateFirstAudit(@Param("providerId") Long providerId, @Param("status")Byte status, @Param("modifiedDate")Date modifiedDate, @Param("modifier")String modifier);

    /**
     * 风控审核修改内容
     * @param id
     * @param status
     * @param modifiedDate
     * @param modifier
     * @return
     */
    int updateFirstAuditOnlyRiskController(@Param("id") Long id, @Param("status") Byte status, @Param("modifiedDate")Date modifiedDate, @Param("modifier")String modifier);

    /**
     * 获取开发者审核风控时候检查的媒体信息
     * @param providerId
     * @return
     */
    List<Media> selectByProvideIdAndStatus(@Param("providerId") Long providerId);
}
