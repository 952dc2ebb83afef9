/*
 * Runs the media audit workflow on top of the media mapper. getAuditPage loads one page of audit
 * rows and fills in each row's provider tags, its provider's count of approved media and the names
 * of both class levels; the counts and names are looked up once per page from collected ids. audit
 * moves a media record through first-level and second-level review states and then notifies the
 * provider. updateTags and audit use the same lock key pattern on the media id.
 */
package com.zennerix.adsmedia.service.media.facade.impl;

import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.dal.entity.Media;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.dal.mapper.MediaMapper;
import com.zennerix.adsmedia.facade.model.media.MediaAuditVO;
import com.zennerix.adsmedia.model.enums.AuditResultsEnum;
import com.zennerix.adsmedia.model.ro.media.EffectiveMediaCountRO;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.media.PositionClassTypeService;
import com.zennerix.adsmedia.service.media.facade.FacadeMediaService;
import com.zennerix.adsmedia.service.provider.ProviderService;
import com.zennerix.adsmedia.service.redisson.UseLock;
import com.zennerix.adsmedia.service.stationMsg.facade.FacadeStationMsgService;
import com.zennerix.adsmedia.service.util.PageInfoUtil;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 类描述: 媒体服务实现类
 */
@Service
public class FacadeMediaServiceImpl extends BaseServiceImpl<MediaMapper, Media> implements FacadeMediaService {

	private final static Logger log = LoggerFactory.getLogger(FacadeMediaServiceImpl.class);

	@Autowired
	private PositionClassTypeService positionClassTypeService;

	@Autowired
	private FacadeStationMsgService facadeStationMsgService;

	@Autowired
	private ProviderService providerService;

	@Override
	public PageInfo<MediaAuditVO> getAuditPage(String companyName, String mediaName, Byte status, Long providerId, String mjCode, Integer pageNum, Integer pageSize) {
		// The Page object carries pageNum and pageSize into the mapper query and later receives
		// the enriched rows before it is converted.
		Page<MediaAuditVO> page = new Page<>(pageNum, pageSize);
		List<MediaAuditVO> mediaAuditVOS = baseMapper.getAuditList(page, companyName, mediaName, status, mjCode, providerId);
		if (CollectionUtils.isEmpty(mediaAuditVOS)) {
			// An empty result returns the shared empty page without touching providers or class
			// names.
			return PageInfoUtil.noneDataPage();
		}
		page.setRecords(mediaAuditVOS);
		// 可复用的一级 二级分类名称
		Set<Long> mediaClassIds = Sets.newHashSetWithExpectedSize(mediaAuditVOS.size());
		// Sets remove duplicate ids, so the count query and the name lookup run once per page
		// rather than once per row. Both class levels go into one set because they are resolved
		// from the same map.
		Set<Long> providerIds = Sets.newHashSetWithExpectedSize(mediaAuditVOS.size());
		for (MediaAuditVO mediaAuditVO : mediaAuditVOS) {
			mediaClassIds.add(mediaAuditVO.getMediaClassId());
			mediaClassIds.add(mediaAuditVO.getMediaChildClassId());
			providerIds.add(mediaAuditVO.getProviderId());
			// Provider tags are fetched one row at a time. A missing provider gives an empty
			// string rather than null.
			Provider provider = providerService.selectById(mediaAuditVO.getProviderId());
			if (provider != null) {
				mediaAuditVO.setTags(provider.getTags());
			} else {
				mediaAuditVO.setTags("");
			}
		}
		Map<Long, Integer> effectiveMediaCount = getEffectiveMediaCount(providerIds);
		Map<Long, String> mediaClassNameMap = positionClassTypeService.queryPositionClassNameMap(mediaClassIds);
		for (MediaAuditVO mediaAuditVO : mediaAuditVOS) {
			// Providers with no approved media are absent from the map, so getOrDefault reports 0
			// for them.
			mediaAuditVO.setOtherEffectiveMediaCount(
					effectiveMediaCount.getOrDefault(mediaAuditVO.getProviderId(), 0)
			);
			// If a class id is null or not found in the map, get returns null and the name stays
			// null.
			mediaAuditVO.setMediaClassName(
					mediaClassNameMap.get(mediaAuditVO.getMediaClassId())
			);
			mediaAuditVO.setMediaChildClassName(
					mediaClassNameMap.get(mediaAuditVO.getMediaChildClassId())
			);
		}

		return PageInfoUtil.convert(page);
	}

	/**
	 * 获取当前提供商下除己外的有效（审核通过）的媒体数量
	 * @param providerIds
	 * @return
	 */
	private Map<Long, Integer> getEffectiveMediaCount(Set<Long> providerIds) {
		if (CollectionUtils.isEmpty(providerIds)) {
			return Collections.emptyMap();
		}
		// Only media with the PASS status are counted, grouped by provider. Each returned row
		// becomes one map entry, and a repeated provider id would overwrite the earlier count.
		List<EffectiveMediaCountRO> effectiveMediaCountROS = baseMapper.getMediaCountByStatus(providerIds, AuditResultsEnum.PASS.getStatus());
		if (CollectionUtils.isEmpty(effectiveMediaCountROS)) {
			return Collections.emptyMap();
		}
		// The three-argument collect builds a mutable HashMap; the putAll combiner only comes into
		// play for parallel streams.
		return effectiveMediaCountROS.stream().collect(
				HashMap::new,
				(k,v) -> k.put(v.getProviderId(), v.getCount()),
				HashMap::putAll
		);
	}


	@Override
	@Transactional(rollbackFor = Exception.class, timeout = 30)
	@UseLock(key = "#id", prefix = "MEDIA_EDIT_")
	public Boolean audit(Long id, Boolean auditPass, Boolean isMJ, String refuseReason, String reviewRefuseIds, String reviewRefuseIdsDesc,String modifier) {
		Media media = findByIdWithNotNull(id);
		if (media == null) {
			return false;
		}
		Byte status = media.getStatus();
		// Media already at PASS cannot be audited again at either level. This guard runs before
		// the review level is checked.
		if (AuditResultsEnum.PASS.getStatus().equals(status)) {
			throw new BusinessException("已审核通过");
		}
		// 判断是 一审、还是二审
		Byte nextStatus = null;
		// First-level review accepts only a record with a null status, FIRST_PASS or FIRST_REFUSE.
		// Passing sets WAITING and refusing sets FIRST_REFUSE; for example, FIRST_REFUSE with
		// auditPass true becomes WAITING. Second-level review has no check beyond the PASS guard
		// and sets PASS or REFUSE directly. isMJ and auditPass are unboxed, so both must be
		// non-null.
		if (isMJ){
			// 一审
			if (!(  status == null ||
					AuditResultsEnum.FIRST_PASS.getStatus().equals(status) ||
					AuditResultsEnum.FIRST_REFUSE.getStatus().equals(status)
			)) {
				throw new BusinessException("审核失败！");
			}
			nextStatus = auditPass ? AuditResultsEnum.WAITING.getStatus() : AuditResultsEnum.FIRST_REFUSE.getStatus();
		}else {
			// 二审通过 or 拒绝
			nextStatus = auditPass ? AuditResultsEnum.PASS.getStatus() : AuditResultsEnum.REFUSE.getStatus();
		}
		// A new entity holding only the id and the audit fields is written, instead of the loaded
		// media.
		Media updateStatus = new Media();
		updateStatus.setId(media.getId());
		updateStatus.setStatus(nextStatus);
		updateStatus.setRefuseReason(refuseReason);
		updateStatus.setReviewRefuseIds(reviewRefuseIds);
		updateStatus.setModifier(modifier);
		updateStatus.setModifiedTime(new Date());
		boolean result = super.updateById(updateStatus);
		if (!result) {
			// A failed update throws, so the transaction, which rolls back on any Exception, is
			// undone and no message is sent.
			throw new BusinessException("审核失败！");
		}

		// sendStationMsg catches its own exceptions, so a message failure never rolls back a
		// completed audit.
		sendStationMsg(media.getProviderId(), media.getMediaName(), isMJ, auditPass, refuseReason,reviewRefuseIdsDesc);

		return true;
	}

	@Override
	@Transactional(rollbackFor = Exception.class, timeout = 30)
	@UseLock(key = "#id", prefix = "MEDIA_EDIT_")
	public Boolean updateTags(Long id, String tags, String modifier) {
		Media media = findByIdWithNotNull(id);
		Media updateTags = new Media();
		updateTags.setId(media.getId());
		updateTags.setTags(tags);
		updateTags.setModifier(modifier);
		updateTags.setModifiedTime(new Date());
		// Only tags, modifier and modified time are set on the update entity. A failed update is
		// raised as a BusinessException instead of returning false.
		boolean result = super.updateById(updateTags);
		if (!result) {
			throw new BusinessException("修改标签失败！");
		}
		return true;
	}


	@Override
	public void sendStationMsg(Long providerId, String mediaName, Boolean isMJ, Boolean auditPass, String refuseReason,String reviewRefuseIdsDesc) {
		try {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("名为\"").append(mediaName).append("\"的媒体审核");
			if (auditPass) {
				stringBuilder.append("已经通过，赶快去创建广告位进行对接吧！");
			} else {
				stringBuilder.append("没有通过，");
				// defaultIfBlank falls back to reviewRefuseIdsDesc when refuseReason is blank. For
				// example, an empty refuseReason with description D yields 名为"X"的媒体审核没有通过，拒绝理由为：D.
				// If both are blank, the message ends with the ask-staff sentence.
				String endRefuseReason = StringUtils.defaultIfBlank(refuseReason, reviewRefuseIdsDesc);
				if (StringUtils.isBlank(endRefuseReason)) {
					stringBuilder.append("请联系工作人员。");
				} else {
					stringBuilder.append("拒绝理由为：").append(endRefuseReason);
				}
			}
			// A message goes out for every second-level decision and for first-level refusals. A
			// first-level pass sends nothing, because the media moves on to WAITING.
			if (!isMJ || (isMJ && !auditPass)) {
				facadeStationMsgService.send("系统通知",providerId,"媒体审核",stringBuilder.toString());
			}
		} catch (Exception e) {
			// The error is logged and swallowed so the caller's audit result is unaffected.
			log.error("审核开发者媒体后，发送站内消息失败！", e);
		}


	}

}
