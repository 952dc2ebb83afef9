/*
 * Serves one provider's media records: a paged search, the list of names and ids, a single lookup,
 * a full list, creation and editing, and a check for approved media. The paged search and the
 * single lookup turn a media's comma-separated refusal config ids into readable refusal text, but
 * only when the status is not the pass status. Creation is annotated with UseLock on the provider
 * id and then refreshes the provider's media/app entrance count. Editing takes its own per-media
 * lock through DistributedLockUtil and releases it in a finally block. getPage and update take the
 * provider from the session context; the other methods take it as an argument.
 */
package com.zennerix.adsmedia.service.media.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.common.context.user.UserSessionContext;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.convert.media.MediaConvert;
import com.zennerix.adsmedia.dal.entity.Media;
import com.zennerix.adsmedia.dal.entity.ReviewRefuseConfig;
import com.zennerix.adsmedia.dal.mapper.MediaMapper;
import com.zennerix.adsmedia.dal.mapper.ReviewRefuseConfigMapper;
import com.zennerix.adsmedia.model.dto.media.UpdateMediaDTO;
import com.zennerix.adsmedia.model.enums.AuditResultsEnum;
import com.zennerix.adsmedia.model.vo.media.MediaInfoVO;
import com.zennerix.adsmedia.model.vo.media.MediaNameAndIdVO;
import com.zennerix.adsmedia.model.vo.media.MediaVO;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.media.AppEntranceService;
import com.zennerix.adsmedia.service.media.MediaService;
import com.zennerix.adsmedia.service.provider.ProviderService;
import com.zennerix.adsmedia.service.redisson.UseLock;
import com.zennerix.adsmedia.service.util.CopyListUtil;
import com.zennerix.adsmedia.service.util.DistributedLockUtil;
import com.zennerix.adsmedia.service.util.PageUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MediaServiceImpl extends BaseServiceImpl<MediaMapper, Media> implements MediaService {

    private static final Logger log = LoggerFactory.getLogger(MediaServiceImpl.class);
    @Autowired
    private ProviderService providerService;

    @Autowired
    private AppEntranceService appEntranceService;

    /**
     * Resolves the refusal config ids stored on a media into the shown reason and advice text.
     */
    @Autowired
    private ReviewRefuseConfigMapper reviewRefuseConfigMapper;

    @Override
    public Page<MediaVO> getPage(String idOrName, Integer pageNum, Integer pageSize) {
        EntityWrapper<Media> wrapper = new EntityWrapper<>();
        // Limits the page to the logged-in provider's media; andNew wraps the search terms in
        // their own group, so the provider condition applies to both the id branch and the name
        // branch.
        wrapper.eq("provider_id", UserSessionContext.getProviderId());
        if(StringUtils.isNotBlank(idOrName)) {
            // The same text is matched exactly against the id and as a substring of the name, so
            // "12" finds media 12 and also any media whose name contains 12.
            wrapper.andNew().eq("id",idOrName).or().like("media_name",idOrName);
        }
        // 媒体列表信息
        Page<Media> mediaPage = super.findPage(wrapper, pageNum, pageSize);
        List<Media> mediaList = mediaPage.getRecords();
        if (CollectionUtils.isEmpty(mediaList)) {
            // An empty page returns before the entrance-count and refusal lookups run.
            return PageUtil.noneDataPage();
        }
        List<Long> mediaIds = mediaList.stream()
                .map(Media::getId)
                .collect(Collectors.toList());
        // 各媒体通过审核的应用入口个数
        Map<Long, Integer> appEntranceCountMap = appEntranceService.findApprovedAppEntranceCount(mediaIds);

        Page<MediaVO> mediaVOPage = PageUtil.convertPage(mediaPage, MediaVO.class);
        for (MediaVO mediaVO : mediaVOPage.getRecords()) {
            // A media with no approved entrance is absent from the map and shows 0.
            mediaVO.setAppEntranceCount(appEntranceCountMap.getOrDefault(mediaVO.getId(), 0));
             if (mediaVO.getStatus() != AuditResultsEnum.PASS.getStatus() && StringUtils.isNotBlank(mediaVO.getReviewRefuseIds())) {
                // A value such as "3, 7" is split on commas, and each part is trimmed and parsed,
                // giving [3, 7]; a part that is not a number makes parseLong throw. This runs one
                // mapper query for each listed media that has refusal ids.
                List<Long> ids = Arrays.asList(mediaVO.getReviewRefuseIds().split(",")).stream().map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
                List<ReviewRefuseConfig> reviewRefuseConfigList = reviewRefuseConfigMapper.getListByIds(ids);
                if (CollectionUtils.isNotEmpty(reviewRefuseConfigList)) {
                    StringBuffer refuseReason = new StringBuffer();
                    for (ReviewRefuseConfig reviewRefuseConfig : reviewRefuseConfigList) {
                        // Each config adds one line: a fixed media-info label, the shown reason, a
                        // tab and a separator, then the advice and a newline.
                        refuseReason.append("媒体信息：").append(reviewRefuseConfig.getMediaShowReason()).append("\t，").append(reviewRefuseConfig.getAdvise()).append("\n");
                    }
                    // If none of the ids resolve to a config, refuseReason keeps whatever value
                    // the converted page already carried.
                    mediaVO.setRefuseReason(refuseReason.toString());
                }
            }
        }
        return mediaVOPage;
    }

    @Override
    public List<MediaNameAndIdVO> getMediaNameById(Long providerId) {
        // Returns the provider's media of any status, copied into the name and id view.
        List<Media> mediaList = super.findListByOneParam("provider_id", providerId);
        if (CollectionUtils.isEmpty(mediaList)) {
            return Collections.emptyList();
        }
        return CopyListUtil.convertList(mediaList, MediaNameAndIdVO.class);
    }

    @Override
    public MediaInfoVO get(Long id) {
        // Loads the media by id alone, with no check against the session provider.
        Media media = super.findByIdWithNotNull(id);
        MediaInfoVO mediaInfoVO = MediaConvert.convertMediaInfoVO(media);
        // Refusal text is built the same way as in getPage, one line per resolved config.
        if (!AuditResultsEnum.PASS.getStatus().equals(mediaInfoVO.getStatus()) && StringUtils.isNotBlank(mediaInfoVO.getReviewRefuseIds())) {
            List<Long> ids = Arrays.asList(mediaInfoVO.getReviewRefuseIds().split(",")).stream().map(s->Long.parseLong(s.trim())).collect(Collectors.toList());
            List<ReviewRefuseConfig> reviewRefuseConfigList = reviewRefuseConfigMapper.getListByIds(ids);
            if(CollectionUtils.isNotEmpty(reviewRefuseConfigList)) {
                StringBuffer refuseReason = new StringBuffer();
                for (ReviewRefuseConfig reviewRefuseConfig : reviewRefuseConfigList) {
                    refuseReason.append("媒体信息：").append(reviewRefuseConfig.getMediaShowReason()).append("\t，").append(reviewRefuseConfig.getAdvise()).append("\n");
                }
                mediaInfoVO.setRefuseReason(refuseReason.toString());
            }
        }
        // Ids made only of whitespace come back as null rather than as a blank string; a blank
        // reason is treated the same way below.
        if (mediaInfoVO.getReviewRefuseIds() != null && StringUtils.isBlank(mediaInfoVO.getReviewRefuseIds().trim())){
            mediaInfoVO.setReviewRefuseIds(null);
        }
        if(mediaInfoVO.getRefuseReason() != null && StringUtils.isBlank(mediaInfoVO.getRefuseReason().trim())){
            mediaInfoVO.setRefuseReason(null);
        }
        // A media with the pass status never exposes refusal ids or a reason, even if the record
        // still stores them.
        if(AuditResultsEnum.PASS.getStatus().equals(mediaInfoVO.getStatus())){
            mediaInfoVO.setRefuseReason(null);
            mediaInfoVO.setReviewRefuseIds(null);
        }
        return mediaInfoVO;
    }

    @Override
    public List<MediaVO> getAllEffective(Long providerId) {
        EntityWrapper<Media> wrapper = new EntityWrapper<>();
        // Only the provider condition is applied, so every media row of that provider is returned.
        wrapper.eq("provider_id", providerId);
        List<Media> medias = super.selectList(wrapper);
        if (CollectionUtils.isEmpty(medias)) {
            return Collections.emptyList();
        }
        return CopyListUtil.convertList(medias, MediaVO.class);
    }

    /**
     * The lock key is built from the provider id with the MEDIA_ADD_ prefix.
     */
    @Override
    @UseLock(key = "#providerId", prefix = "MEDIA_ADD_")
    public Boolean add(Long providerId, UpdateMediaDTO dto) {
        // 新增媒体
        Media insertEntity = new Media();
        insertEntity.setProviderId(providerId);
        insertEntity.setMediaName(dto.getMediaName());
        insertEntity.setMediaSysType(dto.getMediaType());
        insertEntity.setAgeRange(dto.getAgeRange());
        insertEntity.setManRange(dto.getManRange());
        insertEntity.setWomenRange(dto.getWomenRange());
        insertEntity.setAdPreference(dto.getAdPreference());
        insertEntity.setMediaClassId(dto.getMediaClass());
        insertEntity.setMediaChildClassId(dto.getMediaChildClass());
        insertEntity.setSupportDownloadFlag(dto.getSupportDownloadFlag());
        insertEntity.setWebsiteUrl(dto.getWebsiteUrl());
        // New media start in the first-pass status, not the pass status, so checkHasApprovedMedia
        // does not count them.
        insertEntity.setStatus(AuditResultsEnum.FIRST_PASS.getStatus());
        insertEntity.setRefuseReason(null);
        // The creator is recorded as the provider id itself.
        insertEntity.setCreator(providerId);
        insertEntity.setCreatedTime(new Date());
        insertEntity.setRemark(dto.getRemark());
        insertEntity.setDeletedFlag(false);
        boolean result = super.insert(insertEntity);
        // A failed insert throws before the provider count is refreshed; a failed refresh throws
        // after the row has already been inserted.
        if (!result) {
            throw new BusinessException("新增失败！");
        }
        // 更新Provider的媒体/应用数量
        result = providerService.updateMediaOrAppEntranceCount(providerId);
        if (!result) {
            throw new BusinessException("添加失败！");
        }
        return true;
    }

    @Override
    public Boolean update(UpdateMediaDTO dto) {
        Long providerId = UserSessionContext.getProviderId();
        String lockKey = "MEDIA_EDIT_" + dto.getMediaId();
        // lockResult starts false so that the finally block unlocks only a lock this call actually
        // took; a failed tryLock throws without unlocking.
        boolean lockResult = false;
        try {
            lockResult = DistributedLockUtil.tryLock(lockKey);
            if (!lockResult) {
                throw new BusinessException("操作太频繁了！");
            }
            Media media = super.findByIdWithNotNull(dto.getMediaId());
            // A media belonging to another provider is reported as not found.
            if (!providerId.equals(media.getProviderId())) {
                throw new BusinessException("未查询到数据！");
            }
            media.setMediaName(dto.getMediaName());
            media.setMediaSysType(dto.getMediaType());
            media.setAgeRange(dto.getAgeRange());
            media.setManRange(dto.getManRange());
            media.setWomenRange(dto.getWomenRange());
            media.setAdPreference(dto.getAdPreference());
            media.setMediaClassId(dto.getMediaClass());
            media.setMediaChildClassId(dto.getMediaChildClass());
            media.setSupportDownloadFlag(dto.getSupportDownloadFlag());
            media.setWebsiteUrl(dto.getWebsiteUrl());
            // When firstStatus is false, the media goes back to first-pass and its refusal ids and
            // reason are cleared; when it is true, the status and refusal data are kept.
            if (!dto.getFirstStatus()) {
                media.setStatus(AuditResultsEnum.FIRST_PASS.getStatus());
                media.setReviewRefuseIds(null);
                media.setRefuseReason(null);
            }
            // add records the provider id as creator, but here the modifier is the provider name
            // taken from the session.
            media.setModifier(UserSessionContext.getProviderName());
            media.setModifiedTime(new Date());
            // updateAllColumnById writes every column, including the nulls set above, so cleared
            // refusal fields are saved as null.
            boolean result = super.updateAllColumnById(media);
            if (!result) {
                throw new BusinessException("修改失败！");
            }
        } finally {
            if (lockResult) {
                DistributedLockUtil.unlock(lockKey);
            }
        }
        return true;
    }

    @Override
    public Boolean checkHasApprovedMedia(Long providerId) {
        EntityWrapper<Media> ew = new EntityWrapper<>();
        ew.eq("provider_id", providerId);
        ew.eq("status", AuditResultsEnum.PASS.getStatus());
        // True when the provider has at least one media in the pass status.
        return super.selectCount(ew) > 0;
    }


}
