/*
 * Declares the media audit operations: a paged audit list, a two-stage audit decision, tag edits
 * on a media record, and the station message sent to the provider after an audit. The
 * implementation calls sendStationMsg at the end of audit, so the message is sent only after the
 * status update has succeeded.
 */
package com.zennerix.adsmedia.service.media.facade;

import com.zennerix.adsmedia.dal.entity.Media;
import com.zennerix.adsmedia.facade.model.media.MediaAuditVO;
import com.zennerix.adsmedia.service.common.BaseService;
import com.github.pagehelper.PageInfo;

public interface FacadeMediaService extends BaseService<Media> {

    PageInfo<MediaAuditVO> getAuditPage(String companyName, String mediaName, Byte status, Long providerId, String mjCode, Integer pageNum, Integer pageSize);

    /**
     *
     * @param id
     * @param auditPass
     * @param isMJ
     * @param refuseReason
     * @param reviewRefuseIds 拒绝理由id
     * @param reviewRefuseIdsDesc 拒绝理由描述，用于站内消息
     * @param modifier
     * @return
     */
    Boolean audit(Long id, Boolean auditPass, Boolean isMJ, String refuseReason, String reviewRefuseIds,String reviewRefuseIdsDesc, String modifier);

    Boolean updateTags(Long id, String tags, String modifier);

    void sendStationMsg(Long providerId, String mediaName, Boolean isMJ, Boolean auditPass, String refuseReason, String reviewRefuseIdsDesc);

}
