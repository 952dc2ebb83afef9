/*
 * Manages a provider's finance record, which holds licence and bank account data together with its
 * review outcome. findByProviderId reads the record, or flags that one must be created, then adds
 * the provider's current names and turns stored refusal ids into readable reasons. create and
 * update first make the provider's company and provider names match the request, then write the
 * submitted data with status FIRST_PASS. Both run inside a transaction that rolls back on any
 * exception, so a failed finance write also undoes the name change, and both carry @UseLock keyed
 * by a prefix plus the provider id.
 */
package com.zennerix.adsmedia.service.provider.impl;

import com.zennerix.adsmedia.common.context.user.UserSessionContext;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.convert.provider.ProviderFinanceConvert;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.dal.entity.ProviderFinance;
import com.zennerix.adsmedia.dal.entity.ReviewRefuseConfig;
import com.zennerix.adsmedia.dal.mapper.ProviderFinanceMapper;
import com.zennerix.adsmedia.dal.mapper.ReviewRefuseConfigMapper;
import com.zennerix.adsmedia.model.dto.provider.UpdateProviderFinanceDTO;
import com.zennerix.adsmedia.model.enums.AuditResultsEnum;
import com.zennerix.adsmedia.model.vo.provider.ProviderFinanceVO;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.provider.ProviderFinanceService;
import com.zennerix.adsmedia.service.provider.ProviderService;
import com.zennerix.adsmedia.service.redisson.UseLock;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProviderFinanceServiceImpl extends BaseServiceImpl<ProviderFinanceMapper, ProviderFinance> implements ProviderFinanceService {

    @Autowired
    private ProviderService providerService;

    @Autowired
    private ReviewRefuseConfigMapper reviewRefuseConfigMapper;

    @Override
    public ProviderFinanceVO findByProviderId(Long providerId) {

        // A missing record is not an error here: the caller gets an empty VO with createFlag true,
        // telling it to create rather than edit.
        ProviderFinance providerFinance = super.findOneByOneParam("provider_id", providerId);

        ProviderFinanceVO providerFinanceVO;
        if (null == providerFinance) {
            providerFinanceVO = new ProviderFinanceVO();
            providerFinanceVO.setCreateFlag(true);
        } else {
            providerFinanceVO = ProviderFinanceConvert.convertProviderFinanceVO(providerFinance);
            providerFinanceVO.setCreateFlag(false);
        }

        // The names shown come from the Provider row, not the finance record, so they reflect the
        // latest company and provider names.
        Provider provider = providerService.findByIdWithNotNull(providerId);
        providerFinanceVO.setCollectionCompanyName(provider.getCompanyName());
        providerFinanceVO.setProviderName(provider.getProviderName());

        if(null != providerFinanceVO.getStatus()){
            //设置财务具体拒绝原因
            if(!providerFinanceVO.getStatus().equals(AuditResultsEnum.PASS.getStatus()) && StringUtils.isNotBlank(providerFinanceVO.getReviewRefuseIds())){
                // The stored ids are a comma-separated string: "3, 5" splits into "3" and " 5" and
                // is trimmed to [3, 5]. Each piece must parse as a long, otherwise Long.parseLong
                // throws NumberFormatException.
                List<Long> ids = Arrays.asList(providerFinance.getReviewRefuseIds().split(",")).stream().map(s->Long.parseLong(s.trim())).collect(Collectors.toList());
                List<ReviewRefuseConfig> reviewRefuseConfigList = reviewRefuseConfigMapper.getListByIds(ids);
                if(CollectionUtils.isNotEmpty(reviewRefuseConfigList)){
                    StringBuffer refuseReason = new StringBuffer();
                    for(ReviewRefuseConfig reviewRefuseConfig:reviewRefuseConfigList){
                        // Each refusal config adds one line, its media reason and advice separated
                        // by a tab and a full-width comma, so two configs give two lines.
                        refuseReason.append("财务信息：").append(reviewRefuseConfig.getMediaShowReason()).append("\t，").append(reviewRefuseConfig.getAdvise()).append("\n");
                    }
                    providerFinanceVO.setRefuseReason(refuseReason.toString());
                }
            }

            // A passed review drops any refusal text and ids, so a refusal from an earlier round
            // is never shown next to a pass.
            if(AuditResultsEnum.PASS.getStatus().equals(providerFinanceVO.getStatus())){
                providerFinanceVO.setRefuseReason(null);
                providerFinanceVO.setReviewRefuseIds(null);
            }
        }
        // Whitespace-only values are turned into null so that callers only need a null check.
        if(null!= providerFinanceVO.getReviewRefuseIds() && StringUtils.isBlank(providerFinanceVO.getReviewRefuseIds().trim())){
            providerFinanceVO.setReviewRefuseIds(null);
        }
        if(null!= providerFinanceVO.getRefuseReason() && StringUtils.isBlank(providerFinanceVO.getRefuseReason().trim())){
            providerFinanceVO.setRefuseReason(null);
        }
        return providerFinanceVO;
    }

    @Override
    @UseLock(key = "#providerId", prefix = "PROVIDER_FINANCE_ADD_")
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public Boolean create(Long providerId, UpdateProviderFinanceDTO dto) {

        ProviderFinance providerFinance = super.findOneByOneParam("provider_id", providerId);

        // At most one finance record per provider: a second create is refused, and changes go
        // through update instead.
        if (null != providerFinance) {
            throw new BusinessException("已经存在财务信息了！");
        }

        Provider provider = providerService.findByIdWithNotNull(UserSessionContext.getProviderId());
        // && binds tighter than ||, so when both names already match, no provider update runs.
        // Otherwise updateProviderCompanyName is called and its result decides; for example, a new
        // provider name with an unchanged company name triggers the update, and a false result
        // ends in "修改失败！".
        if (provider.getCompanyName().equals(dto.getCompanyName()) && provider.getProviderName().equals(dto.getProviderName()) || updateProviderCompanyName(provider.getId(), dto.getCompanyName(), dto.getProviderName())) {
            ProviderFinance insertEntity = new ProviderFinance();
            insertEntity.setProviderId(UserSessionContext.getProviderId());
            // New records start at FIRST_PASS, the same status update resets to.
            insertEntity.setStatus(AuditResultsEnum.FIRST_PASS.getStatus());
            insertEntity.setLicenseNo(dto.getLicenseNo());
            insertEntity.setLicensePicUrl(dto.getLicensePicUrl());
            insertEntity.setOpeningPermitPicUrl(dto.getOpeningPermitPicUrl());
            insertEntity.setBankName(dto.getBankName());
            insertEntity.setBankBranchName(dto.getBankBranchName());
            insertEntity.setAccountName(dto.getAccountName());
            insertEntity.setAccountNumber(dto.getAccountNumber());
            insertEntity.setCreateTime(new Date());

            boolean result = super.insert(insertEntity);
            if (!result) {
                throw new BusinessException("新增失败！");
            }
            return true;
        } else {
            throw new BusinessException("修改失败！");
        }

    }

    /**
     * The alias is overwritten with the new provider name, so the displayed alias follows the
     * name; the modifier is the session provider id as text. Returns updateById's result, which
     * the callers use to decide between proceeding and throwing.
     */
    private Boolean updateProviderCompanyName(Long providerId, String companyName, String providerName) {
        Provider providerUpdateEntity = new Provider();
        providerUpdateEntity.setId(providerId);
        providerUpdateEntity.setCompanyName(companyName);
        providerUpdateEntity.setProviderName(providerName);
        providerUpdateEntity.setAppAlias(providerName);
        providerUpdateEntity.setModifyDate(new Date());
        providerUpdateEntity.setModifier(UserSessionContext.getProviderId().toString());
        return providerService.updateById(providerUpdateEntity);
    }

    @Override
    @UseLock(key = "#dto.providerId", prefix = "PROVIDER_FINANCE_EDIT_")
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public Boolean update(UpdateProviderFinanceDTO dto) {

        // Unlike create, this method needs an existing record and loads it by the session provider
        // id.
        ProviderFinance providerFinance = super.findOneByOneParamWithNotNull("provider_id", UserSessionContext.getProviderId());

        Provider provider = providerService.findByIdWithNotNull(UserSessionContext.getProviderId());
        if (provider.getCompanyName().equals(dto.getCompanyName()) && provider.getProviderName().equals(dto.getProviderName()) || updateProviderCompanyName(provider.getId(), dto.getCompanyName(), dto.getProviderName())) {

            Date operationDate = new Date();
            // Every edit sends the record back to FIRST_PASS and clears the earlier refusal, so
            // changed data is reviewed again.
            providerFinance.setStatus(AuditResultsEnum.FIRST_PASS.getStatus());
            providerFinance.setReviewRefuseIds(null);
            providerFinance.setRefuseReason(null);
            providerFinance.setLicenseNo(dto.getLicenseNo());
            providerFinance.setLicensePicUrl(dto.getLicensePicUrl());
            providerFinance.setOpeningPermitPicUrl(dto.getOpeningPermitPicUrl());
            providerFinance.setBankName(dto.getBankName());
            providerFinance.setBankBranchName(dto.getBankBranchName());
            providerFinance.setAccountName(dto.getAccountName());
            providerFinance.setAccountNumber(dto.getAccountNumber());
            providerFinance.setModifiedTime(operationDate);
            providerFinance.setModifier(UserSessionContext.getProviderId().toString());

            // Writes every column, nulls included, which is how the cleared review refuse ids and
            // refuse reason above reach the stored row.
            boolean result = super.updateAllColumnById(providerFinance);
            if (!result) {
                throw new BusinessException("修改失败！");
            }
            return true;
        } else {
            throw new BusinessException("修改失败！");
        }

    }
}
