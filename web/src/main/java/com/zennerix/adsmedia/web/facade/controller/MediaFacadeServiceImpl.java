/*
 * Serves the back office's media routes through FacadeMediaService. The provider lookup copies
 * media rows into MediaAuditVO objects, the audit page fills in refuse reasons for rows that have
 * not passed, and audit sends both the raw refuse ids and their text. Both refuse texts are built
 * by ReviewRefuseReasons under the media prefix.
 */
package com.zennerix.adsmedia.web.facade.controller;

import com.zennerix.adsmedia.facade.model.media.MediaAuditVO;
import com.zennerix.adsmedia.facade.service.MediaFacadeService;
import com.zennerix.adsmedia.model.enums.AuditResultsEnum;
import com.zennerix.adsmedia.service.media.facade.FacadeMediaService;
import com.zennerix.adsmedia.service.util.CopyListUtil;
import com.zennerix.warcar.utils.response.ResultModel;
import com.zennerix.warcar.utils.response.ResultModelFactory;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class MediaFacadeServiceImpl implements MediaFacadeService {

    /**
     * Lead text for media refuse reasons, the counterpart of the ad-position prefix in
     * AppEntranceFacadeServiceImpl.
     */
    private static final String REFUSE_PREFIX = "媒体信息：";

    @Autowired
    private FacadeMediaService facadeMediaService;

    @Autowired
    private ReviewRefuseReasons reviewRefuseReasons;

    @Override
    public ResultModel<List<MediaAuditVO>> getByProviderId(Long providerId) {
        // Rows whose provider_id equals the given id are passed through CopyListUtil.convertList
        // to MediaAuditVO.
        return ResultModelFactory.SUCCESS(CopyListUtil.convertList(
                facadeMediaService.findListByOneParam("provider_id", providerId), MediaAuditVO.class));
    }

    /**
     * areaType has no place in the service and is passed nowhere.
     */
    @Override
    public ResultModel<PageInfo<MediaAuditVO>> getAuditPage(String companyName, String mediaName, Byte status, Long providerId,
                                                            String mjCode, Integer areaType, Integer pageNum, Integer pageSize) {
        PageInfo<MediaAuditVO> page = facadeMediaService.getAuditPage(companyName, mediaName, status, providerId, mjCode, pageNum, pageSize);
        for (MediaAuditVO mediaAuditVO : page.getList()) {
            // Same rule as the ad-position audit page: rows not at PASS, including those with a
            // null status, get a described reason, and a null description keeps the service's
            // value.
            if (!AuditResultsEnum.PASS.getStatus().equals(mediaAuditVO.getStatus())) {
                String refuseReason = reviewRefuseReasons.describe(mediaAuditVO.getReviewRefuseIds(), REFUSE_PREFIX);
                if (null != refuseReason) {
                    mediaAuditVO.setRefuseReason(refuseReason);
                }
            }
        }
        return ResultModelFactory.SUCCESS(page);
    }

    @Override
    public ResultModel<Boolean> audit(Long id, Boolean auditPass, Boolean isMJ, String refuseReason, String reviewRefuseIds, String modifier) {
        // The service gets the free-text refuseReason, the raw reviewRefuseIds and their
        // description under the media prefix.
        return ResultModelFactory.SUCCESS(facadeMediaService.audit(id, auditPass, isMJ, refuseReason, reviewRefuseIds,
                reviewRefuseReasons.describe(reviewRefuseIds, REFUSE_PREFIX), modifier));
    }

    @Override
    public ResultModel<Boolean> updateTags(Long id, String tags, String modifier) {
        return ResultModelFactory.SUCCESS(facadeMediaService.updateTags(id, tags, modifier));
    }
}
