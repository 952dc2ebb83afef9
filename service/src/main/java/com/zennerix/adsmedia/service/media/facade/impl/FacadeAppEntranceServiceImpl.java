/*
 * Serves ad positions (app entrances) to other services and runs their audit and edit workflows.
 * Read methods load entrance rows, either through query wrappers or through paged and custom
 * mapper queries. They then enrich the rows in batches with provider data and class names looked
 * up from sets of ids. Write methods that change a single entrance take a per-entrance distributed
 * lock named "APP_ENTRANCE_EDIT_" plus the row id, and batch audit takes that lock for every
 * selected id. Because the lock name is shared, audit, open/close switching, field edits and
 * coupon edits on the same row cannot overlap. Edits that the ad API also keeps are pushed through
 * MediaAdPositionIntegration after the local update succeeds, and open/close state is mirrored
 * into a Redis hash.
 */
package com.zennerix.adsmedia.service.media.facade.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adapi.facade.model.MediaAdPositionEditDto;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.convert.appentrance.AppEntranceConvert;
import com.zennerix.adsmedia.dal.entity.AppEntrance;
import com.zennerix.adsmedia.dal.entity.Media;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.dal.entity.ProviderFinance;
import com.zennerix.adsmedia.dal.mapper.AppEntranceMapper;
import com.zennerix.adsmedia.facade.enumdata.MediaTypeEnum;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAdRO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAuditVO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceCountByAppKeyVO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceMinOnlineTimeByAppKeyVO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppAdPositionDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppEntranceByMinOnlineTimeParamDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppEntranceParamDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryPositionIdAndNameVo;
import com.zennerix.adsmedia.facade.model.appentrance.UpdateAppEntranceDTO;
import com.zennerix.adsmedia.integration.adapi.MediaAdPositionIntegration;
import com.zennerix.adsmedia.model.constant.MediaKeyGenerator;
import com.zennerix.adsmedia.model.enums.AuditResultsEnum;
import com.zennerix.adsmedia.model.enums.DockingMethodEnum;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.media.PositionClassTypeService;
import com.zennerix.adsmedia.service.media.facade.FacadeAppEntranceService;
import com.zennerix.adsmedia.service.media.facade.FacadeMediaService;
import com.zennerix.adsmedia.service.provider.ProviderService;
import com.zennerix.adsmedia.service.provider.facade.FacadeProviderFinanceService;
import com.zennerix.adsmedia.service.provider.facade.FacadeProviderService;
import com.zennerix.adsmedia.service.stationMsg.facade.FacadeStationMsgService;
import com.zennerix.adsmedia.service.util.DistributedLockUtil;
import com.zennerix.adsmedia.service.util.PageInfoUtil;
import com.zennerix.warcar.cache.impls.redis.JedisUpdater;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class FacadeAppEntranceServiceImpl extends BaseServiceImpl<AppEntranceMapper, AppEntrance> implements FacadeAppEntranceService {
    private static final Logger log = LoggerFactory.getLogger(FacadeAppEntranceServiceImpl.class);

    @Autowired
    private FacadeProviderService facadeProviderService;
    @Autowired
    private FacadeProviderFinanceService facadeProviderFinanceService;
    @Autowired
    private PositionClassTypeService positionClassTypeService;
    @Autowired
    private FacadeMediaService facadeMediaService;
    /**
     * Writes the Redis hash that marks closed positions; only positionSwitch uses it.
     */
    @Autowired
    private JedisUpdater jedisUpdater;
    /**
     * Remote ad API client; the edit methods throw if its update call returns false.
     */
    @Autowired
    private MediaAdPositionIntegration mediaAdPositionIntegration;
    @Autowired
    private AppEntranceMapper appEntranceMapper;
    @Autowired
    private FacadeStationMsgService facadeStationMsgService;
    @Autowired
    private ProviderService providerService;

    /**
     * Takes the entrance by position id and overlays provider data found by the entrance's app
     * key. The two class names come from a single lookup over a set of both class ids, so the
     * lookup runs once even when both ids are equal. The result's appKey is set from the provider
     * row.
     */
    @Override
    public AppEntranceAdRO find(String positionId) {
        AppEntrance appEntrance = super.findOneByOneParamWithNotNull("position_id", positionId);
        AppEntranceAdRO appEntranceAdRO = AppEntranceConvert.convertAppEntranceAdRO(appEntrance);
        Provider provider = facadeProviderService.findOneByOneParamWithNotNull("app_key", appEntrance.getAppKey());
        appEntranceAdRO.setProviderId(provider.getId());
        appEntranceAdRO.setAppKey(provider.getAppKey());
        appEntranceAdRO.setProviderAlias(provider.getAppAlias());
        appEntranceAdRO.setProviderCreateTime(provider.getCreateDate());
        appEntranceAdRO.setMjCode(provider.getMjCode());
        appEntranceAdRO.setBdCode(provider.getBdCode());

        Map<Long, String> mediaClassNameMap = positionClassTypeService.queryPositionClassNameMap(Sets.newHashSet(
                appEntrance.getMediaClassId(), appEntrance.getMediaChildClassId()));
        appEntranceAdRO.setMediaClassName(mediaClassNameMap.get(appEntrance.getMediaClassId()));
        appEntranceAdRO.setMediaChildClassName(mediaClassNameMap.get(appEntrance.getMediaChildClassId()));

        return appEntranceAdRO;
    }

    /**
     * Batch form of the enrichment in find: it makes one provider query and one class-name query
     * for the whole list instead of queries per row. An entrance whose app key has no provider
     * keeps its provider fields unset rather than failing. If two providers share an app key, the
     * later one in the query result wins in the map. Output order matches input order.
     */
    private List<AppEntranceAdRO> convertToAppEntranceAdRO(List<AppEntrance> appEntrances) {
        if (CollectionUtils.isEmpty(appEntrances)) {
            return Collections.emptyList();
        }

        List<String> appKeys = Lists.newArrayListWithExpectedSize(appEntrances.size());
        Set<Long> mediaClassIds = Sets.newHashSet();
        for (AppEntrance appEntrance : appEntrances) {
            appKeys.add(appEntrance.getAppKey());
            // A set, so entrances sharing a class id cause only one name lookup for that id.
            mediaClassIds.add(appEntrance.getMediaChildClassId());
            mediaClassIds.add(appEntrance.getMediaClassId());
        }

        List<Provider> providers = facadeProviderService.findByAppKeys(appKeys);
        // Three-argument collect builds a mutable HashMap keyed by app key; unlike
        // Collectors.toMap, a repeated key overwrites instead of throwing.
        Map<String, Provider> providerMap = providers.stream().collect(HashMap::new, (k, v) -> k.put(v.getAppKey(), v), HashMap::putAll);

        Map<Long, String> mediaClassNameMap = positionClassTypeService.queryPositionClassNameMap(mediaClassIds);

        List<AppEntranceAdRO> appEntranceAdROS = Lists.newArrayListWithCapacity(appEntrances.size());
        for (AppEntrance appEntrance : appEntrances) {
            AppEntranceAdRO appEntranceAdRO = AppEntranceConvert.convertAppEntranceAdRO(appEntrance);

            appEntranceAdRO.setMediaClassName(mediaClassNameMap.get(appEntrance.getMediaClassId()));
            appEntranceAdRO.setMediaChildClassName(mediaClassNameMap.get(appEntrance.getMediaChildClassId()));

            Provider provider = providerMap.get(appEntrance.getAppKey());
            if (null != provider) {
                appEntranceAdRO.setProviderId(provider.getId());
                appEntranceAdRO.setProviderAlias(provider.getAppAlias());
                appEntranceAdRO.setProviderCreateTime(provider.getCreateDate());
                appEntranceAdRO.setMjCode(provider.getMjCode());
                appEntranceAdRO.setBdCode(provider.getBdCode());
            }

            appEntranceAdROS.add(appEntranceAdRO);
        }

        return appEntranceAdROS;
    }

    /**
     * Only entrances whose status equals AuditResultsEnum.PASS are returned, so position ids that
     * are still in audit or were refused are dropped silently.
     */
    @Override
    public List<AppEntranceAdRO> findListByPositionIds(List<String> positionIds) {
        EntityWrapper<AppEntrance> wrapper = new EntityWrapper<>();
        wrapper.in("position_id", positionIds);
        wrapper.eq("status", AuditResultsEnum.PASS.getStatus());

        List<AppEntrance> appEntrances = super.selectList(wrapper);
        if (CollectionUtils.isEmpty(appEntrances)) {
            return Collections.emptyList();
        }

        return convertToAppEntranceAdRO(appEntrances);
    }

    /**
     * Two-step search. It fuzzy-matches provider aliases, turns the matched providers into app
     * keys, then loads the approved entrances of those apps. It returns an empty list early when
     * no provider matches, so the IN clause is never built from an empty list.
     */
    @Override
    public List<AppEntranceAdRO> findByFuzzyProviderAlias(String providerAlias) {
        List<Provider> providers = facadeProviderService.findByFuzzyProviderAlias(providerAlias);
        if (CollectionUtils.isEmpty(providers)) {
            return Collections.emptyList();
        }

        List<String> appKeys = providers.stream()
                .map(Provider::getAppKey)
                .collect(Collectors.toList());
        EntityWrapper<AppEntrance> wrapper = new EntityWrapper<>();
        wrapper.in("app_key", appKeys);
        wrapper.eq("status", AuditResultsEnum.PASS.getStatus());

        List<AppEntrance> appEntrances = super.selectList(wrapper);
        if (CollectionUtils.isEmpty(appEntrances)) {
            return Collections.emptyList();
        }

        return convertToAppEntranceAdRO(appEntrances);
    }

    /**
     * Unlike the other finders, this one applies no status filter: every row found by primary key
     * is converted.
     */
    @Override
    public List<AppEntranceAdRO> findByIds(List<Long> ids) {
        List<AppEntrance> appEntrances = super.selectBatchIds(ids);
        if (CollectionUtils.isEmpty(appEntrances)) {
            return Collections.emptyList();
        }

        return convertToAppEntranceAdRO(appEntrances);
    }

    /**
     * Paging is passed to the custom mapper query through the Page object, and the records are
     * then set back onto that same page before PageInfoUtil converts it.
     */
    @Override
    public PageInfo<AppEntranceAdRO> getPageInFacade(final QueryAppEntranceParamDTO dto) {
        Page<AppEntranceAdRO> page =
                new Page<>(dto.getPageNum(), dto.getPageSize());
        List<AppEntranceAdRO> appEntranceAdROS = baseMapper.getPageInFacade(page, dto);
        if (CollectionUtils.isEmpty(appEntranceAdROS)) {
            appEntranceAdROS = Collections.emptyList();
        }

        // The page query fills alias; callers read the entrance name, so the alias is copied into
        // that field.
        for (AppEntranceAdRO appEntranceAdRO : appEntranceAdROS) {
            appEntranceAdRO.setAppEntranceName(appEntranceAdRO.getAlias());
        }
        page.setRecords(appEntranceAdROS);

        buildMediaClassName(page.getRecords());

        return PageInfoUtil.convert(page);
    }

    /**
     * Runs the same paged query as getPageInFacade with the dto's pageNum and pageSize. It
     * therefore returns only the position ids of the requested page, in query order.
     */
    @Override
    public List<String> getAllPositionIds(final QueryAppEntranceParamDTO dto) {
        Page<AppEntranceAdRO> page =
                new Page<>(dto.getPageNum(), dto.getPageSize());
        List<AppEntranceAdRO> appEntranceAdROS = baseMapper.getPageInFacade(page, dto);
        if (CollectionUtils.isEmpty(appEntranceAdROS)) {
            return Collections.emptyList();
        }

        return appEntranceAdROS.stream()
                .map(AppEntranceAdRO::getPositionId)
                .collect(Collectors.toList());
    }

    /**
     * Lists entrances for the audit screen. It makes one batch lookup of media names and one batch
     * lookup of providers for the page's app keys. From the providers it builds maps from app key
     * to company name and from app key to audit code. The tags are the exception: they are fetched
     * with a separate provider query for each row.
     */
    @Override
    public PageInfo<AppEntranceAuditVO> getAuditPage(String keywords, Byte status, Long providerId, String mjCode, Integer pageNum, Integer pageSize) {
        Page<AppEntrance> page = new Page<>(pageNum, pageSize);
        page.setRecords(baseMapper.getAuditList(page, keywords, mjCode, status, providerId));
        if (CollectionUtils.isEmpty(page.getRecords())) {
            // An empty page skips all the lookups below and returns the shared empty-page result.
            return PageInfoUtil.noneDataPage();
        }

        int appEntranceSize = page.getRecords().size();
        List<Long> mediaIds = Lists.newArrayListWithExpectedSize(appEntranceSize);
        List<String> appKeys = Lists.newArrayListWithExpectedSize(appEntranceSize);
        for (AppEntrance appEntrance : page.getRecords()) {
            mediaIds.add(appEntrance.getMediaId());
            appKeys.add(appEntrance.getAppKey());
        }

        List<Media> medias = facadeMediaService.selectBatchIds(mediaIds);
        Map<Long, String> mediaNameMap = medias.stream().collect(HashMap::new, (k, v) -> k.put(v.getId(), v.getMediaName()), HashMap::putAll);

        List<Provider> providers = facadeProviderService.findByAppKeys(appKeys);
        Map<String, String> providerMap = providers.stream().collect(HashMap::new, (k, v) -> k.put(v.getAppKey(), v.getCompanyName()), HashMap::putAll);

        Map<String, String> providerMjCodeMap = providers.stream().collect(HashMap::new, (k, v) -> k.put(v.getAppKey(), v.getMjCode()), HashMap::putAll);

        List<AppEntranceAuditVO> appEntranceAuditVOS = Lists.newArrayListWithCapacity(page.getRecords().size());
        for (AppEntrance appEntrance : page.getRecords()) {
            AppEntranceAuditVO appEntranceAuditVO = AppEntranceConvert.convertAppEntranceAuditVO(appEntrance);
            appEntranceAuditVO.setMediaName(mediaNameMap.get(appEntranceAuditVO.getMediaId()));
            // Single-key provider query for this row; the first provider's tags are used, and an
            // empty string is used when none exists, so tags are never null.
            List<String> selectAppKey = Stream.of(appEntrance.getAppKey()).collect(Collectors.toList());
            List<Provider> providerList = facadeProviderService.findByAppKeys(selectAppKey);
            if (providerList != null && providerList.size() > 0) {
                appEntranceAuditVO.setTags(providerList.get(0).getTags());
            } else {
                appEntranceAuditVO.setTags("");

            }

            appEntranceAuditVO.setCompanyName(providerMap.get(appEntranceAuditVO.getAppKey()));

            appEntranceAuditVO.setMjCode(providerMjCodeMap.get(appEntranceAuditVO.getAppKey()));

            appEntranceAuditVOS.add(appEntranceAuditVO);
        }

        // BeanUtils.copyProperties carries the paging properties, such as current page and size,
        // from the entity page to the VO page. The records are then replaced with the converted
        // VOs.
        Page<AppEntranceAuditVO> resultPage = new Page<>();
        BeanUtils.copyProperties(page, resultPage);
        resultPage.setRecords(appEntranceAuditVOS);


        return PageInfoUtil.convert(resultPage);
    }

    /**
     * Two-stage audit. When isMJ is true the call is the first review; when false it is the final
     * review. All checks run before the lock is taken, and an exception anywhere rolls the
     * transaction back. The selected rows must all share one status, and that status must not be
     * PASS. For a final approval, every linked media row and every provider finance row must also
     * share one status, and it must be PASS. Returns the ids that were updated, or null when no
     * row qualified after locking.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<Long> batchAudit(List<Long> ids, Boolean auditPass, Boolean isMJ,
        String refuseReason, String reviewRefuseIds, String reviewRefuseIdsDesc, String modifier) {
        List<AppEntrance> success = new ArrayList<>(ids.size());
        List<Long> successIds = new ArrayList<>();
        List<AppEntrance> appEntrances = super.selectBatchIds(ids);
        if (CollectionUtils.isEmpty(appEntrances)) {
            throw new BusinessException("未查询到要审核的广告位！");
        }

        // A status set with more than one element means a mix, such as one WAITING row and one
        // FIRST_REFUSE row, which must be audited separately. A null status counts as its own
        // element.
        Set<Byte> appEntranceStatus = appEntrances.stream().map(c -> c.getStatus()).collect(Collectors.toSet());
        if (appEntranceStatus.size() > 1) {
            throw new BusinessException("要审核的多个广告位状态不一致，请单独审核！");
        }
        if (appEntranceStatus.contains(AuditResultsEnum.PASS.getStatus())) {
            throw new BusinessException("请勿选择已审批通过的广告位");
        }

        // Only a final approval checks media and finance; first reviews and refusals skip these
        // checks.
        if (!isMJ) {
            if (auditPass)  {
                List<Long> mediaIds = appEntrances.stream().map(AppEntrance::getMediaId).collect(Collectors.toList());
                List<Media> medias = facadeMediaService.selectBatchIds(mediaIds);
                if (CollectionUtils.isEmpty(medias)) {
                    throw new BusinessException("所选广告位的媒体信息不存在。");
                }

                Set<Byte> mediaStatus = medias.stream().map(c -> c.getStatus()).collect(Collectors.toSet());
                if (mediaStatus.size() > 1) {
                    throw new BusinessException("广告位对应的媒体状态不一致，请单独审核！");
                }
                if (!mediaStatus.contains(AuditResultsEnum.PASS.getStatus())) {
                    throw new BusinessException("广告位对应的媒体状态未通过，广告位无法审核！");
                }

                // Provider ids come from the media rows, not the entrances, so finance is checked
                // for the owner of each media.
                List<Long> providerIds = medias.stream()
                        .map(Media::getProviderId)
                        .collect(Collectors.toList());
                EntityWrapper<ProviderFinance> wrapper = new EntityWrapper<>();
                wrapper.in("provider_id", providerIds);
                List<ProviderFinance> providerFinances = facadeProviderFinanceService.selectList(wrapper);
                if (CollectionUtils.isEmpty(providerFinances)) {
                    throw new BusinessException("所选广告位的开发者财务信息不存在。");
                }

                Set<Byte> providerFinanceStatus = providerFinances.stream()
                        .map(c -> c.getStatus())
                        .distinct().collect(Collectors.toSet());
                if (providerFinanceStatus.size() > 1) {
                    throw new BusinessException("广告位对应的开发者财务状态不一致，请单独审核！");
                }
                if (!providerFinanceStatus.contains(AuditResultsEnum.PASS.getStatus())) {
                    throw new BusinessException("广告位对应的开发者财务状态未通过，广告位无法审核！");
                }
            }
        }

        // One lock key per requested id, matching the single-row key used by positionSwitch,
        // updateByPositionId and updateCouponsInfo, so none of those can run on a row while it is
        // being audited.
        List<String> keys = Lists.newArrayListWithExpectedSize(ids.size());
        for (Long id : ids) {
            keys.add("APP_ENTRANCE_EDIT_" + id);
        }
        boolean lockResult = false;
        try {
            // All keys are requested together; if the result is false the call fails at once with
            // a "too frequent" error instead of waiting.
            lockResult = DistributedLockUtil.multiLock(keys, 0L, 0L, TimeUnit.SECONDS);
            if (!lockResult) {
                throw new BusinessException("操作过于频繁，请稍后再试！");
            }

            // Rows are re-read under the lock so the filter below sees their current status; ids
            // deleted since the first read are skipped.
            for (Long id : ids) {
                AppEntrance appEntrance = appEntranceMapper.selectById(id);
                if(appEntrance == null){
                    continue;
                }
                if(isMJ){
                    // 初审只处理状态为空、初审通过或初审拒绝的广告位
                    if(AuditResultsEnum.FIRST_PASS.getStatus().equals(appEntrance.getStatus())
                        ||  null == appEntrance.getStatus()
                        ||  AuditResultsEnum.FIRST_REFUSE.getStatus().equals(appEntrance.getStatus())
                        ){
                        success.add(appEntrance);
                    }
                } else {
                    success.add(appEntrance);
                }
            }

            // Nothing qualified, for example a first review where every row is already WAITING.
            // The method returns null and the finally block still releases the locks.
            if (success.size() == 0) {
                return null;
            }
            Byte updateStatus;
            // Outcome table: first review pass gives WAITING and first review refuse gives
            // FIRST_REFUSE; final review pass gives PASS and final review refuse gives REFUSE.
            if(isMJ){ // 初审
                updateStatus = auditPass  ? AuditResultsEnum.WAITING.getStatus() : AuditResultsEnum.FIRST_REFUSE.getStatus();
            } else { // 复审
                updateStatus = auditPass  ? AuditResultsEnum.PASS.getStatus() : AuditResultsEnum.REFUSE.getStatus();
            }
            successIds = success.stream().map(AppEntrance::getId).collect(Collectors.toList());

            int updateRowCount = baseMapper.updateBatchAudit(successIds, updateStatus, refuseReason, reviewRefuseIds);
            // The batch update must touch exactly one row per qualified id; a mismatch such as 3
            // ids but 2 rows updated throws and rolls the transaction back.
            boolean result = successIds.size() == updateRowCount;
            if (!result) {
                log.error("更新广告位失败：{},{},{},{},{},{},{}", ids, auditPass, isMJ, refuseReason, reviewRefuseIds, reviewRefuseIdsDesc, modifier);
                throw new BusinessException("修改失败！");
            }

            // A final approval sets reviewFlag to true on every provider that owns one of the
            // approved entrances; distinct app keys keep the IN list short.
            if (!isMJ) {
                if (auditPass) {
                    List<String> appKeys = success.stream()
                            .map(AppEntrance::getAppKey)
                            .distinct()
                            .collect(Collectors.toList());
                    EntityWrapper<Provider> providerEntityWrapper = new EntityWrapper<>();
                    providerEntityWrapper.in("app_key", appKeys);
                    Provider updateProvider = new Provider();
                    updateProvider.setReviewFlag(Boolean.TRUE);
                    facadeProviderService.update(updateProvider, providerEntityWrapper);
                }
            }
            // Runs inside the lock and the transaction, but any failure in sendStationMsg is
            // caught and logged there, so it cannot undo the audit.
            sendStationMsg(success, isMJ, auditPass, refuseReason, reviewRefuseIdsDesc);
        } finally {
            if (lockResult) {
                DistributedLockUtil.multiUnLock(keys);
            }
        }

        return successIds;
    }

    /**
     * Builds one site message per entrance, saying that its audit passed or failed. On failure it
     * adds a reason: refuseReason when it is not blank, otherwise reviewRefuseIdsDesc, and if both
     * are blank the provider is told to contact staff. A passing first review sends nothing.
     * Messages go only to entrances whose app key maps to a provider, and every exception is
     * swallowed after logging.
     */
    @Override
    public void sendStationMsg(List<AppEntrance> appEntrances, Boolean isMJ, Boolean auditPass,
        String refuseReason, String reviewRefuseIdsDesc) {
        try {
            List<String> appKeys = appEntrances.stream()
                    .map(AppEntrance::getAppKey)
                    .collect(Collectors.toList());
            List<Provider> providers = facadeProviderService.findByAppKeys(appKeys);
            if (CollectionUtils.isEmpty(providers)) {
                return;
            }
            Map<String, Long> appKeyMap = providers.stream().collect(HashMap::new, (k, v) -> k.put(v.getAppKey(), v.getId()), HashMap::putAll);

            for (AppEntrance appEntrance : appEntrances) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("名为\"").append(appEntrance.getAppEntranceName()).append("\"的广告位审核");
                if (auditPass) {
                    stringBuilder.append("已经通过，赶快去对接吧！");
                } else {
                    stringBuilder.append("没有通过，");
                    String endRefuseReason = StringUtils.defaultIfBlank(refuseReason, reviewRefuseIdsDesc);
                    if (StringUtils.isBlank(endRefuseReason)) {
                        stringBuilder.append("请联系工作人员。");
                    } else {
                        stringBuilder.append("拒绝理由为：").append(endRefuseReason);
                    }
                }

                // 初审通过时不通知
                if (isMJ) {
                    if (auditPass) {
                        continue;
                    }
                }

                Long providerId = appKeyMap.get(appEntrance.getAppKey());
                if (null != providerId) {
                    facadeStationMsgService.send("系统通知", providerId, "广告位审核", stringBuilder.toString());
                }
            }

        } catch (Exception e) {
            log.error("审核开发者广告位后，发送站内消息失败！", e);
        }
    }

    /**
     * Opens or closes a position. When the stored closed flag already equals the request, the
     * method returns true without taking the lock or writing. Both flags are compared with equals,
     * so the stored value must not be null.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public Boolean positionSwitch(String positionId, Boolean closeFlag, String modifier) {
        AppEntrance appEntrance = super.findOneByOneParamWithNotNull("position_id", positionId);
        if (appEntrance.getClosedFlag().equals(closeFlag)) {
            return true;
        }

        String lockKey = "APP_ENTRANCE_EDIT_" + appEntrance.getId();
        boolean lockResult = false;
        try {
            lockResult = DistributedLockUtil.tryLock(lockKey);
            if (!lockResult) {
                throw new BusinessException("操作太频繁啦！");
            }

            AppEntrance updateEntity = new AppEntrance();
            updateEntity.setId(appEntrance.getId());
            updateEntity.setClosedFlag(closeFlag);
            updateEntity.setModifier(modifier);
            boolean result = super.updateById(updateEntity);
            if (!result) {
                throw new BusinessException("操作失败！");
            }
            // Closing adds the position id to the Redis hash with value 0; opening removes it.
            // Presence in the hash therefore means the position is closed. This write happens
            // after updateById, so a failed database update never touches Redis.
            if (closeFlag) {
                jedisUpdater.hupdate(MediaKeyGenerator.AppEntrance.getSwitchStatusInClosingKey(),
                        appEntrance.getPositionId(), 0);
            } else {
                jedisUpdater.hremove(MediaKeyGenerator.AppEntrance.getSwitchStatusInClosingKey(),
                        appEntrance.getPositionId());
            }
        } finally {
            if (lockResult) {
                DistributedLockUtil.unlock(lockKey);
            }
        }

        return true;
    }

    /**
     * Partial update: only fields that are non-null in the dto, or non-blank for strings, are
     * written; the rest keep their stored values. After a successful local update the row is read
     * again. The merged state, together with the provider alias, is then sent to the ad API, and
     * the call throws if either write reports failure.
     */
    @Override
    public Boolean updateByPositionId(UpdateAppEntranceDTO dto) {
        AppEntrance appEntrance = super.findOneByOneParamWithNotNull("position_id", dto.getPositionId());
        String lockKey = "APP_ENTRANCE_EDIT_" + appEntrance.getId();
        boolean lockResult = false;
        try {
            lockResult = DistributedLockUtil.tryLock(lockKey);
            if (!lockResult) {
                throw new BusinessException("操作过于频繁，请稍后再试！");
            }

            AppEntrance updateEntity = new AppEntrance();
            updateEntity.setId(appEntrance.getId());
            if (null != dto.getDspFlag()) {
                updateEntity.setDspFlag(dto.getDspFlag());
            }
            if (StringUtils.isNotBlank(dto.getEntranceScene())) {
                updateEntity.setEntranceScene(dto.getEntranceScene());
            }
            if (StringUtils.isNotBlank(dto.getImageSize())) {
                updateEntity.setImageSize(dto.getImageSize());
            }
            if (StringUtils.isNotBlank(dto.getAppEntranceAlias())) {
                updateEntity.setAlias(dto.getAppEntranceAlias());
            }
            if (null != dto.getMediaClassId()) {
                updateEntity.setMediaClassId(dto.getMediaClassId());
            }
            if (null != dto.getMediaChildClassId()) {
                updateEntity.setMediaChildClassId(dto.getMediaChildClassId());
            }
            if (null != dto.getCouponsPutinFlag()) {
                updateEntity.setCouponsPutinFlag(dto.getCouponsPutinFlag());
            }
            // Any docking method other than SDK_OPERATION forces the coupon flag to false. This
            // runs after the dto's coupon flag is applied, so a dto with couponsPutinFlag true and
            // a non-SDK method still stores false.
            if (null != dto.getDockingMethod()) {
                updateEntity.setDockingMethod(dto.getDockingMethod());
                if (dto.getDockingMethod() != DockingMethodEnum.SDK_OPERATION.getCode()) {
                    updateEntity.setCouponsPutinFlag(Boolean.FALSE);
                }
            }
            if (null != dto.getCouponsIconSize()) {
                updateEntity.setCouponsIconSize(dto.getCouponsIconSize());
            }
            if (null != dto.getCouponsCreativeSize()) {
                updateEntity.setCouponsCreativeSize(dto.getCouponsCreativeSize());
            }
            if (null != dto.getCooperationType()) {
                updateEntity.setCooperationType(dto.getCooperationType());
            }
            updateEntity.setModifiedTime(new Date());
            updateEntity.setModifier(dto.getModifier());

            boolean result = super.updateById(updateEntity);
            if (!result) {
                throw new BusinessException("修改失败！");
            }

            // Re-reading gives the stored values for fields the dto left empty, so the remote edit
            // below sends the full current state, not just the changed fields.
            appEntrance = super.findByIdWithNotNull(appEntrance.getId());

            // The provider alias is updated before the provider is loaded, so the appName sent to
            // the ad API is the new alias.
            if (StringUtils.isNotBlank(dto.getProviderAlias())) {
                facadeProviderService.updateAlias(appEntrance.getAppKey(), dto.getProviderAlias(),
                        dto.getModifier());
            }

            Provider provider = facadeProviderService.findOneByOneParamWithNotNull("app_key", appEntrance.getAppKey());
            MediaAdPositionEditDto adPositionEditDto = new MediaAdPositionEditDto();
            adPositionEditDto.setAdPositionId(appEntrance.getPositionId());
            adPositionEditDto.setImageSize(appEntrance.getImageSize());
            adPositionEditDto.setAppName(provider.getAppAlias());
            adPositionEditDto.setAdPositionName(appEntrance.getAlias());
            // The docking method is sent only when this request changes it; the class ids and
            // material type are always taken from the re-read row.
            if (null != dto.getDockingMethod()) {
                adPositionEditDto.setDockingMethod(dto.getDockingMethod().intValue());
            }
            if (null !=  appEntrance.getMediaClassId()) {
                adPositionEditDto.setMediaClass(String.valueOf(appEntrance.getMediaClassId()));
            }
            if (null != appEntrance.getMediaChildClassId()) {
                adPositionEditDto.setMediaChildClass(String.valueOf(appEntrance.getMediaChildClassId()));
            }
            adPositionEditDto.setMaterialType(appEntrance.getEntranceScene());
            result = mediaAdPositionIntegration.updateByAdPositionId(adPositionEditDto);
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

    /**
     * Strips "ad-" and then "ad" from the entrance id, so "ad-123" and "ad123" both become 123.
     * Anything blank or non-numeric after stripping returns null, as does an unknown app key and
     * entrance id pair. selectOne matches on the two fields set on the probe entity.
     */
    @Override
    public Integer queryDockMethod(String appKey, String appEntranceId) {
        appEntranceId = appEntranceId.replaceAll("ad-","").replaceAll("ad","");
        if (StringUtils.isBlank(appEntranceId) || !StringUtils.isNumeric(appEntranceId)){
            return null;
        }
        AppEntrance appEntrance = new AppEntrance();
        appEntrance.setAppEntranceId(Long.parseLong(appEntranceId));
        appEntrance.setAppKey(appKey);
        appEntrance = appEntranceMapper.selectOne(appEntrance);
        if(appEntrance != null ){
            return appEntrance.getDockingMethod().intValue();
        }
        return null;
    }

    @Override
    public List<String> getPositionIdsByIds(List<Long> ids) {
        return appEntranceMapper.getPositionIdsByIds(ids);
    }

    /**
     * When both filters are blank it returns an empty list instead of running an unfiltered query.
     */
    @Override
    public List<QueryPositionIdAndNameVo> getPositionIdAndName(String keyWords, String appKey) {
        if (org.apache.commons.lang3.StringUtils.isBlank(keyWords)
                && org.apache.commons.lang3.StringUtils.isBlank(appKey)) {
            return Collections.emptyList();
        }
        return appEntranceMapper.getPositionIdAndName(keyWords, appKey);
    }

    @Override
    public List<AppEntranceCountByAppKeyVO> getAppEntranceCountGroupByAppKeys(List<String> appKeys) {
        return appEntranceMapper.getAppEntranceCountGroupByAppKeys(appKeys);
    }

    /**
     * Empty app keys return early, so the mapper never receives an empty IN list.
     */
    @Override
    public List<AppEntranceMinOnlineTimeByAppKeyVO> getAppEntranceMinOnlineTimeGroupByAppKey(QueryAppEntranceByMinOnlineTimeParamDTO paramDTO) {
        if (CollectionUtils.isEmpty(paramDTO.getAppKeys())) {
            return Collections.emptyList();
        }

        return appEntranceMapper.getAppEntranceMinOnlineTimeGroupByAppKeys(paramDTO);
    }

    @Override
    public List<AppEntranceAdRO> getListByPositionIds(List<String> positionIds) {
        if (CollectionUtils.isEmpty(positionIds)) {
            return Collections.emptyList();
        }

        List<AppEntranceAdRO> appEntranceAdROS = appEntranceMapper.getListByPositionIds(positionIds);
        if (CollectionUtils.isNotEmpty(appEntranceAdROS)) {
            buildMediaClassName(appEntranceAdROS);
        }

        return appEntranceAdROS;
    }

    @Override
    public List<AppEntranceAdRO> getPositionList(QueryAppAdPositionDTO appAdPositionDto) {
        List<AppEntranceAdRO> appEntranceAdROS = appEntranceMapper.getPositionList(appAdPositionDto);
        if (CollectionUtils.isNotEmpty(appEntranceAdROS)) {
            buildMediaClassName(appEntranceAdROS);
        }

        return appEntranceAdROS;
    }


    /**
     * The material type is stored in the entranceScene column and then pushed to the ad API. If
     * the remote call returns false, the method throws and the transaction rolls back the local
     * change, keeping both sides equal.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public Boolean updateMaterialType(String positionId, String materialType) {
        AppEntrance appEntrance = super.findOneByOneParamWithNotNull("position_id", positionId);
        AppEntrance updateEntity = new AppEntrance();
        updateEntity.setId(appEntrance.getId());
        updateEntity.setEntranceScene(materialType);
        boolean result = super.updateById(updateEntity);
        if (!result) {
            throw new BusinessException("修改失败！");
        }

        result = mediaAdPositionIntegration.updateMaterialType(appEntrance.getPositionId(), materialType);
        if (!result) {
            log.error("----------调用ad-api修改素材类型失败！");
            throw new BusinessException("修改失败！");
        }
        return true;
    }

    /**
     * Fills the class and child class names in place with one lookup for all rows. Null ids are
     * left out of the lookup; rows whose ids have no name get null names.
     */
    private void buildMediaClassName(List<AppEntranceAdRO> appEntranceAdROS) {
        Set<Long> mediaClassIds = Sets.newHashSetWithExpectedSize(appEntranceAdROS.size());
        for (AppEntranceAdRO appEntranceAdRO : appEntranceAdROS) {
            if (null != appEntranceAdRO.getMediaClassId()) {
                mediaClassIds.add(appEntranceAdRO.getMediaClassId());
            }
            if (null != appEntranceAdRO.getMediaChildClassId()) {
                mediaClassIds.add(appEntranceAdRO.getMediaChildClassId());
            }
        }
        Map<Long, String> mediaClassTypeNameMap = positionClassTypeService.queryPositionClassNameMap(mediaClassIds);
        for (AppEntranceAdRO appEntranceAdRO : appEntranceAdROS) {
            appEntranceAdRO.setMediaClassName(mediaClassTypeNameMap.get(appEntranceAdRO.getMediaClassId()));
            appEntranceAdRO.setMediaChildClassName(mediaClassTypeNameMap.get(appEntranceAdRO.getMediaChildClassId()));
        }
    }

    /**
     * Edits coupon settings only for entrances whose docking method is SDK_OPERATION and whose
     * media system type equals the APP code, ignoring case; any other entrance throws before the
     * lock is taken. Coupon fields that are null in the dto are left as stored.
     */
    @Override
    public Boolean updateCouponsInfo(UpdateAppEntranceDTO dto) {
        AppEntrance appEntrance = super.findOneByOneParamWithNotNull("position_id", dto.getPositionId());
        if (!(appEntrance.getDockingMethod() == DockingMethodEnum.SDK_OPERATION.getCode()
                && MediaTypeEnum.APP.getCode().equalsIgnoreCase(appEntrance.getMediaSysType()))){
            throw new BusinessException("广告位系统类型为App且投放方式为SDK对接的才能修改广告位票券信息。");
        }
        String lockKey = "APP_ENTRANCE_EDIT_" + appEntrance.getId();
        boolean lockResult = false;
        try {
            lockResult = DistributedLockUtil.tryLock(lockKey);
            if (!lockResult) {
                throw new BusinessException("操作过于频繁，请稍后再试！");
            }
            AppEntrance updateEntity = new AppEntrance();
            updateEntity.setId(appEntrance.getId());
            if (null != dto.getCouponsPutinFlag()) {
                updateEntity.setCouponsPutinFlag(dto.getCouponsPutinFlag());
            }
            if (null != dto.getCouponsIconSize()) {
                updateEntity.setCouponsIconSize(dto.getCouponsIconSize());
            }
            if (null != dto.getCouponsCreativeSize()) {
                updateEntity.setCouponsCreativeSize(dto.getCouponsCreativeSize());
            }
            updateEntity.setModifiedTime(new Date());
            updateEntity.setModifier(dto.getModifier());
            boolean result = super.updateById(updateEntity);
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

}
