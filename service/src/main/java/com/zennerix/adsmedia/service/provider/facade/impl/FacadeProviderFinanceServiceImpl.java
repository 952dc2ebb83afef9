/*
 * Runs the two-stage audit of a provider's single finance record and builds paged views of audit
 * progress. The list queries hand a MyBatis-Plus Page to the base mapper, and the status page then
 * adds a summary of each provider's media and app entrance audit counts. audit and firstAudit each
 * take the same per-provider distributed lock before reading the record by provider_id, and
 * release it once the transaction ends. Non-risk callers move records into first-stage states,
 * while risk-controller callers write the final PASS or REFUSE. firstAudit also carries the
 * decision over to the provider's media and app entrances.
 */
package com.zennerix.adsmedia.service.provider.facade.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.dal.entity.AppEntrance;
import com.zennerix.adsmedia.dal.entity.Media;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.dal.entity.ProviderFinance;
import com.zennerix.adsmedia.dal.mapper.AppEntranceMapper;
import com.zennerix.adsmedia.dal.mapper.MediaMapper;
import com.zennerix.adsmedia.dal.mapper.ProviderFinanceMapper;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAuditStatusVO;
import com.zennerix.adsmedia.facade.model.media.MediaAuditStatusVO;
import com.zennerix.adsmedia.facade.model.provider.FirstProviderAuditDto;
import com.zennerix.adsmedia.facade.model.provider.ProviderFinanceListRO;
import com.zennerix.adsmedia.facade.model.provider.ProviderStatusListRO;
import com.zennerix.adsmedia.model.enums.AuditResultsEnum;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.media.facade.FacadeAppEntranceService;
import com.zennerix.adsmedia.service.media.facade.FacadeMediaService;
import com.zennerix.adsmedia.service.provider.facade.FacadeProviderFinanceService;
import com.zennerix.adsmedia.service.provider.facade.FacadeProviderService;
import com.zennerix.adsmedia.service.stationMsg.facade.FacadeStationMsgService;
import com.zennerix.adsmedia.service.util.DistributedLockUtil;
import com.zennerix.adsmedia.service.util.PageInfoUtil;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service built on BaseServiceImpl, so baseMapper, updateById and
 * findOneByOneParamWithNotNull all work on the ProviderFinance table. The other services and
 * mappers are used to reach providers, media, app entrances and station messages.
 */
@Service
public class FacadeProviderFinanceServiceImpl  extends BaseServiceImpl<ProviderFinanceMapper, ProviderFinance> implements FacadeProviderFinanceService {

    private static final Logger log = LoggerFactory.getLogger(FacadeProviderFinanceServiceImpl.class);

    @Autowired
    private FacadeStationMsgService facadeStationMsgService;

    @Autowired
    private FacadeProviderService facadeProviderService;

    @Autowired
    private MediaMapper mediaMapper;

    @Autowired
    private AppEntranceMapper appEntranceMapper;

    @Autowired
    private ProviderFinanceMapper providerFinanceMapper;

    @Autowired
    private FacadeMediaService facadeMediaService;

    @Autowired
    private FacadeAppEntranceService facadeAppEntranceService;

    /**
     * The Page object is passed into the mapper so the query works on pageNum and pageSize. The
     * rows it returns are stored back into that Page before PageInfoUtil converts it.
     */
    @Override
    public PageInfo<ProviderFinanceListRO> getAuditPage(String keywords, String mjCode, long providerId, Byte status, Integer pageNum, Integer pageSize) {
        Page<ProviderFinanceListRO> page = new Page<>(pageNum, pageSize);
        page.setRecords(baseMapper.getAuditList(page, keywords, mjCode, providerId, status));
        return PageInfoUtil.convert(page);
    }

    @Override
    public PageInfo<ProviderStatusListRO> getAuditStatusPage(String providerName, String email, Byte financeStatus, Byte mediaStatus, Byte appEntranceStatus, String mjCode, String bdCode, Boolean isOrderByDateDesc, String code, Integer pageNum, Integer pageSize) {
        // A null ordering flag means newest first, so callers may leave it out.
        if (isOrderByDateDesc == null) {
            isOrderByDateDesc = Boolean.TRUE;
        }
        Page<ProviderStatusListRO> page = new Page<>(pageNum, pageSize);
        List<ProviderStatusListRO> auditStatusPage = baseMapper.getAuditStatusPage(page, providerName, email, financeStatus, mediaStatus, appEntranceStatus, mjCode, bdCode, isOrderByDateDesc, code);
        // Each row on the page runs two more queries, one for media and one for app entrances,
        // both keyed by the provider id. Page size therefore sets how many queries this method
        // issues.
        for (ProviderStatusListRO providerStatusListRO : auditStatusPage) {
            List<MediaAuditStatusVO> mediaAuditStatusList = mediaMapper.getAuditStatusList(providerStatusListRO.getId());
            StringBuffer mediaAuditStatDescBuffer = new StringBuffer();
            for (MediaAuditStatusVO auditStatusVO : mediaAuditStatusList) {
                // Rows with a null status are skipped. Status values outside 0 to 4 match no case
                // and add nothing, so they do not show up in the summary.
                if(auditStatusVO.getStatus()  == null){
                    continue;
                }
                // Each known status code adds a label, its count and the separator " ，". For
                // example, status 1 with count 3 and status 2 with count 1 give "label1: 3
                // ，label2: 1 ，".
                switch (auditStatusVO.getStatus()) {
                    case 0:
                        mediaAuditStatDescBuffer.append("风控终审: ").append(auditStatusVO.getNum()).append(" ，");
                        break;
                    case 1:
                        mediaAuditStatDescBuffer.append("终审通过: ").append(auditStatusVO.getNum()).append(" ，");
                        break;
                    case 2:
                        mediaAuditStatDescBuffer.append("终审拒绝: ").append(auditStatusVO.getNum()).append(" ，");
                        break;
                    case 3:
                        mediaAuditStatDescBuffer.append("媒介初审: ").append(auditStatusVO.getNum()).append(" ，");
                        break;
                    case 4:
                        mediaAuditStatDescBuffer.append("初审拒绝: ").append(auditStatusVO.getNum()).append(" ，");
                        break;
                }
            }
            // The text is cut at the last full-width comma, which removes the trailing separator,
            // so the example becomes "label1: 3 ，label2: 1 ". If no known status was found, the
            // field keeps whatever value the mapper set.
            if (mediaAuditStatDescBuffer.length() > 0) {
                providerStatusListRO.setMediaStatus(mediaAuditStatDescBuffer.substring(0, mediaAuditStatDescBuffer.lastIndexOf("，")));
            }
            List<AppEntranceAuditStatusVO> appEntranceAuditStatusList = appEntranceMapper.getAuditStatusList(providerStatusListRO.getId());
            // Same summary as above, for the app entrances of the same provider id.
            StringBuffer appEntranceAuditStatDescBuffer = new StringBuffer("");
            for (AppEntranceAuditStatusVO auditStatusVO : appEntranceAuditStatusList) {
                if(auditStatusVO.getStatus()  == null){
                    continue;
                }
                switch (auditStatusVO.getStatus()) {
                    case 0:
                        appEntranceAuditStatDescBuffer.append("风控终审: ").append(auditStatusVO.getNum()).append(" ，");
                        break;
                    case 1:
                        appEntranceAuditStatDescBuffer.append("终审通过: ").append(auditStatusVO.getNum()).append(" ，");
                        break;
                    case 2:
                        appEntranceAuditStatDescBuffer.append("终审拒绝: ").append(auditStatusVO.getNum()).append(" ，");
                        break;
                    case 3:
                        appEntranceAuditStatDescBuffer.append("媒介初审: ").append(auditStatusVO.getNum()).append(" ，");
                        break;
                    case 4:
                        appEntranceAuditStatDescBuffer.append("初审拒绝: ").append(auditStatusVO.getNum()).append(" ，");
                        break;
                }
            }
            if (appEntranceAuditStatDescBuffer.length() > 0) {
                providerStatusListRO.setAppEntranceStatus(appEntranceAuditStatDescBuffer.substring(0, appEntranceAuditStatDescBuffer.lastIndexOf("，")));
            }

        }
        // The rows were changed in place, so the same list goes back into the page.
        page.setRecords(auditStatusPage);
        return PageInfoUtil.convert(page);
    }

    /**
     * Returns false without writing anything when the record has already passed, or when a
     * non-risk caller finds it outside the first stage. Returns TRUE after a write. A failed lock
     * or an update that changes nothing throws, and the throw rolls the transaction back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public Boolean audit(Long providerId, Boolean auditPass, String refuseReason, String reviewRefuseIds, String modifier, boolean isRiskController) {
        // The key is per provider, whose one finance record it guards, and matches the key
        // firstAudit uses, so the two methods cannot edit the same record at once. It is taken
        // before the record is read and released once the transaction has ended, so a second call
        // reads the status the first one committed.
        String lockKey = "PROVIDER_FINANCE_EDIT_" + providerId;
        boolean lockResult = false;
        try {
            lockResult = DistributedLockUtil.tryLock(lockKey);
            if (!lockResult) {
                throw new BusinessException("操作过于频繁，请稍后再试！");
            }
            ProviderFinance providerFinance = super.findOneByOneParamWithNotNull("provider_id", providerId);

            Byte currentFinanceStatus = providerFinance.getStatus();
            // A record that passed the final audit is final, so neither kind of caller can change
            // it.
            if (AuditResultsEnum.PASS.getStatus().equals(currentFinanceStatus)){
                return false;
            }

            // A fresh entity carrying only the id and the audit fields is written, rather than the
            // record that was loaded.
            ProviderFinance updateStatus = new ProviderFinance();
            updateStatus.setId(providerFinance.getId());
            updateStatus.setModifiedTime(new Date());
            updateStatus.setRefuseReason(refuseReason);
            updateStatus.setReviewRefuseIds(reviewRefuseIds);
            updateStatus.setModifier(modifier);

            // A risk controller writes the final result from any status other than PASS, including
            // null, WAITING and REFUSE.
            if(isRiskController){
                updateStatus.setStatus(auditPass ? AuditResultsEnum.PASS.getStatus() : AuditResultsEnum.REFUSE.getStatus());
            } else {
                // Non-risk callers act only when there is no status yet or the status is
                // FIRST_PASS or FIRST_REFUSE. A WAITING record, for example, returns false here. A
                // pass moves the record to WAITING and a refusal moves it to FIRST_REFUSE.
                if (!AuditResultsEnum.FIRST_PASS.getStatus().equals(currentFinanceStatus)
                        && !AuditResultsEnum.FIRST_REFUSE.getStatus().equals(currentFinanceStatus)
                        && currentFinanceStatus != null) {
                    return false;
                }
                updateStatus.setStatus(auditPass ? AuditResultsEnum.WAITING.getStatus() : AuditResultsEnum.FIRST_REFUSE.getStatus());
            }

            boolean result = super.updateById(updateStatus);
            if (!result) {
                throw new BusinessException("审核失败！");
            }

            // This condition comes down to isRiskController || !auditPass. A message goes out for
            // every final decision and every first-stage refusal, but not for a first-stage pass
            // to WAITING.
            if(isRiskController || (!isRiskController && !auditPass)){
                Provider provider = facadeProviderService.findByIdWithNotNull(providerId);
                if(provider!=null){
                    sendStationMsg(provider.getId(),provider.getProviderName(),auditPass,refuseReason);
                }
            }

        } finally {
            if (lockResult) {
                DistributedLockUtil.unlockAfterTransaction(lockKey);
            }
        }
        return Boolean.TRUE;
    }

    /**
     * The message text holds the provider name and, on refusal, the refusal reason. Errors are
     * logged and swallowed, so a failed message never rolls back an audit that was already
     * written.
     */
    private void sendStationMsg(Long providerId,String providerName,Boolean auditPass,String refuseReason) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("名为\"").append(providerName).append("\"的财务信息审核");
            if (auditPass) {
                stringBuilder.append("已经通过！");
            } else {
                stringBuilder.append("没有通过，拒绝理由为：").append(refuseReason);
            }
            facadeStationMsgService.send("系统通知", providerId, "财务信息审核", stringBuilder.toString());
        } catch (Exception e) {
            log.error("审核开发者财务信息后，发送站内消息失败！",e);
        }
    }

    /**
     * First-stage refusal notice with fixed wording and no reason. Errors are logged the same way
     * as in sendStationMsg.
     */
    private void sendFirstAuditFailMsg(Long providerId,String providerName) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("名为\"").append(providerName).append("\"的信息审核");
            stringBuilder.append("没有通过，请联系工作人员。");
            facadeStationMsgService.send("系统通知", providerId, "信息审核", stringBuilder.toString());
        } catch (Exception e) {
            log.error("审核开发者信息后，发送站内消息失败！",e);
        }
    }

    /**
     * Non-risk callers get a status worked out from auditPass. Risk-controller callers are handed
     * to handleFirstAuditByRiskCon. When no exception is thrown, the returned DTO reports result
     * true for both kinds of caller.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public FirstProviderAuditDto firstAudit(Long providerId, Boolean auditPass, String modifier, boolean isRiskController) {
        FirstProviderAuditDto returnDto = new FirstProviderAuditDto();
        returnDto.setResult(false);

        // Taken before anything is read and released after the transaction, as in audit.
        String lockKey = "PROVIDER_FINANCE_EDIT_" + providerId;
        boolean lockResult = false;
        try {
            lockResult = DistributedLockUtil.tryLock(lockKey);
            if (!lockResult) {
                throw new BusinessException("操作过于频繁，请稍后再试！");
            }
            // The provider is loaded first because media are keyed by its id and app entrances by
            // its app key.
            Provider provider = facadeProviderService.findByIdWithNotNull(providerId);
            ProviderFinance providerFinance = super.findOneByOneParamWithNotNull("provider_id", providerId);

            Date modifiedDate = new Date();
            if(!isRiskController){//非风控
                Byte status;
                if (auditPass) {
                    status = AuditResultsEnum.WAITING.getStatus();
                } else {
                    status = AuditResultsEnum.FIRST_REFUSE.getStatus();
                }
                // Unlike audit, only a FIRST_PASS or null record is updated here. A FIRST_REFUSE
                // or WAITING record is left unchanged, but the media and entrance updates below
                // still run.
                if (AuditResultsEnum.FIRST_PASS.getStatus().equals(providerFinance.getStatus())
                        || providerFinance.getStatus() == null ) {
                    ProviderFinance updateEntity = new ProviderFinance();
                    updateEntity.setId(providerFinance.getId());
                    updateEntity.setStatus(status);
                    updateEntity.setModifiedTime(modifiedDate);
                    updateEntity.setModifier(modifier);
                    boolean result = updateById(updateEntity);
                    if (!result) {
                        throw new BusinessException("审核失败！");
                    }
                }

                // Media and app entrances get the same status, timestamp and modifier as the
                // finance record. Which rows change is decided by the mapper statements.
                mediaMapper.updateFirstAudit(provider.getId(),status,modifiedDate,modifier);
                appEntranceMapper.updateFirstAudit(provider.getAppKey(),status,modifiedDate,modifier);

                returnDto.setResult(true);
            } else {//风控
                handleFirstAuditByRiskCon(providerFinance, modifier, modifiedDate, provider, auditPass,providerId,returnDto);
            }

            // Only first-stage refusals send a notice here. Messages for the risk-controller path
            // are sent inside handleFirstAuditByRiskCon.
            if(!isRiskController && !auditPass){
                sendFirstAuditFailMsg(provider.getId(),provider.getProviderName());
            }
        } finally {
            if (lockResult) {
                DistributedLockUtil.unlockAfterTransaction(lockKey);
            }
        }
        // Reached whenever no exception was thrown, so result is true on both branches.
        returnDto.setResult(true);
        return returnDto;
    }

    /**
     * Applies the final decision in order: first the finance record, then each media, then each
     * app entrance, recording in returnDto what changed. isFinanceStatus is true when this call
     * changed the finance row, or when the provider's audit-fail count is zero. It is later used
     * to decide whether entrances may pass.
     */
    private void handleFirstAuditByRiskCon(ProviderFinance providerFinance, String modifier,
                                           Date modifiedDate, Provider provider, boolean auditPass,Long providerId,FirstProviderAuditDto returnDto) {
        ProviderFinance updateEntity = new ProviderFinance();
        updateEntity.setId(providerFinance.getId());
        updateEntity.setStatus(auditPass ? AuditResultsEnum.PASS.getStatus() : AuditResultsEnum.REFUSE.getStatus());
        updateEntity.setModifiedTime(modifiedDate);
        updateEntity.setModifier(modifier);

        boolean isFinanceStatus = false;
        // The mapper statement decides which rows are eligible. A count above zero means this call
        // changed the record, so the notice is sent with an empty reason.
        int affectedFinanceCount = providerFinanceMapper.updateFirstAuditOnlyRiskController(updateEntity);
        if (affectedFinanceCount > 0) {
            returnDto.setProviderFinanceStatus(true);
            isFinanceStatus = true;
            sendStationMsg(provider.getId(),provider.getProviderName(),auditPass,"");
        } else {
            int auditFailCount = providerFinanceMapper.selectAuditFailCount(provider.getId());
            if(auditFailCount == 0){
                isFinanceStatus= true;
            }
        }
        // Media are updated one at a time so each affected count shows whether that media changed.
        // Only the ids of media that changed are reported.
        List<Media> mediaList = mediaMapper.selectByProvideIdAndStatus(providerId);
        if(mediaList != null && mediaList.size()>0){
            List<Long> mediaSuccessIds = new ArrayList<>();
            for(Media media : mediaList){
                int affectedMediaCount = mediaMapper.updateFirstAuditOnlyRiskController(media.getId(),
                        auditPass ? AuditResultsEnum.PASS.getStatus() : AuditResultsEnum.REFUSE.getStatus(),
                        modifiedDate, modifier);
                if (affectedMediaCount > 0) {
                    mediaSuccessIds.add(media.getId());
                    // Each message failure is caught on its own, so one failure neither stops the
                    // remaining media nor rolls back the transaction.
                    try{
                        facadeMediaService.sendStationMsg(providerId,media.getMediaName(),false,auditPass,"","");
                    }catch (Exception e){
                        log.error("send 媒体 站内信 error",e);
                    }
                }
            }
            returnDto.setMediaSuccessIds(mediaSuccessIds);
        }
        List<AppEntrance> appEntrances = appEntranceMapper.selectByFirstAuditOnlyRiskController(provider.getAppKey());
        if(appEntrances != null && appEntrances.size()>0){
            // One lock key per entrance, built from its id. If the set cannot be locked, the throw
            // rolls back the finance and media updates already made in this transaction.
            List<String> mutexKeys=Lists.newArrayListWithExpectedSize(appEntrances.size());
            for(AppEntrance appEntrance : appEntrances){
                mutexKeys.add("APP_ENTRANCE_EDIT_" + appEntrance.getId());
            }
            List<AppEntrance> toSendMsgList;
            boolean lockEntranceResult = false;
            try {
                lockEntranceResult = DistributedLockUtil.multiLock(mutexKeys,0L,0L, TimeUnit.SECONDS);
                if (!lockEntranceResult) {
                    throw new BusinessException("操作过于频繁，请稍后再试！");
                }
                // Holds only the entrances this call actually changed; they decide the messages,
                // the reported ids and the review flag update below.
                toSendMsgList = new ArrayList<>();
                for(AppEntrance appEntrance  : appEntrances){
                    // On a pass, an entrance is updated only if its media has passed and
                    // isFinanceStatus is true. For example, an entrance whose media is still
                    // FIRST_PASS is skipped. Refusals are applied to every entrance returned by
                    // the select.
                    if(auditPass){
                        boolean relate = checkEntranceRelate(appEntrance,isFinanceStatus);
                        if(!relate){
                            continue;
                        }
                    }
                    int affectedCount = appEntranceMapper.updateFirstAuditOnlyRiskController(appEntrance.getId(),
                            auditPass ? AuditResultsEnum.PASS.getStatus() : AuditResultsEnum.REFUSE.getStatus(),
                            modifiedDate, modifier);
                    if(affectedCount > 0){
                        toSendMsgList.add(appEntrance);
                    }
                }
            } finally {
                if (lockEntranceResult) {
                    DistributedLockUtil.multiUnLock(mutexKeys);
                }
            }
            if(toSendMsgList != null && toSendMsgList.size()>0){
                // Distinct ids, so an entrance appears only once even if the list contains it more
                // than once.
                returnDto.setAppEntranceSuccessIds(toSendMsgList.stream().map(AppEntrance::getId).distinct().collect(Collectors.toList()));
                facadeAppEntranceService.sendStationMsg(toSendMsgList,false,auditPass,"","");
                // On a pass, the providers that own the changed entrances' app keys get
                // review_flag set to true. The ne filter skips providers already flagged, and the
                // update entity sets no other field.
                if(auditPass){
                    List<String> appKeys = toSendMsgList.stream().map(AppEntrance::getAppKey).distinct().collect(Collectors.toList());
                    EntityWrapper<Provider> providerEntityWrapper = new EntityWrapper<>();
                    providerEntityWrapper.in("app_key",appKeys);
                    providerEntityWrapper.ne("review_flag",Boolean.TRUE);
                    Provider updateProvider = new Provider();
                    updateProvider.setReviewFlag(Boolean.TRUE);
                    facadeProviderService.update(updateProvider,providerEntityWrapper);
                }
            }
        }
    }

    /**
     * True only when the entrance's media exists with PASS status and the finance flag from
     * handleFirstAuditByRiskCon is true. Any other case returns false, and that entrance is left
     * out of a pass.
     */
    private boolean checkEntranceRelate(AppEntrance appEntrance,boolean providerFinanceStatus){
        Long mediaId = appEntrance.getMediaId();
        Media media = facadeMediaService.selectById(mediaId);
        if(media == null || (media != null && !AuditResultsEnum.PASS.getStatus().equals(media.getStatus()))){
            return false;
        }
        if(!providerFinanceStatus){
            return false;
        }
        return true;
    }

}
