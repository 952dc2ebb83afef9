package com.zennerix.adsmedia.service.provider.facade;

import com.zennerix.adsmedia.dal.entity.ProviderFinance;
import com.zennerix.adsmedia.facade.model.provider.FirstProviderAuditDto;
import com.zennerix.adsmedia.facade.model.provider.ProviderFinanceListRO;
import com.zennerix.adsmedia.facade.model.provider.ProviderStatusListRO;
import com.zennerix.adsmedia.service.common.BaseService;
import com.github.pagehelper.PageInfo;

/**
 * <p>
 * 流量主财务信息表 服务类
 * </p>
 */
public interface FacadeProviderFinanceService extends BaseService<ProviderFinance> {
    /**
     * 查询流量主的未审核信息
     *
     * @param keywords   关键字
     * @param mjCode
     * @param providerId 流量主id
     * @param status     审核状态
     * @param pageNum    起始页
     * @param pageSize   每页显示数量
     * @return 流量主的未审核信息
     */
    PageInfo<ProviderFinanceListRO> getAuditPage(String keywords, String mjCode, long providerId, Byte status, Integer pageNum, Integer pageSize);

    /**
     * 查询流量主审核状态信息
     * @param providerName
     * @param email
     * @param financeStatus
     * @param mediaStatus
     * @param appEntranceStatus
     * @param mjCode
     * @param bdCode
     * @param isOrderByDateDesc
     * @param code
     * @param pageNum
     * @param pageSize
     * @return
     */
    PageInfo<ProviderStatusListRO> getAuditStatusPage(String providerName, String email, Byte financeStatus, Byte mediaStatus, Byte appEntranceStatus, String mjCode, String bdCode, Boolean isOrderByDateDesc, String code, Integer pageNum, Integer pageSize);

    /**
     *
     * @param providerId
     * @param auditPass
     * @param modifier
     * @param isRiskController
     * @return
     */
    FirstProviderAuditDto firstAudit(Long providerId, Boolean auditPass, String modifier, boolean isRiskController);

    /**
     * Like firstAudit, but it also takes the refuse reason and refuse ids, and returns only a
     * Boolean outcome rather than a FirstProviderAuditDto.
     */
    Boolean audit(Long providerId, Boolean auditPass, String refuseReason, String reviewRefuseIds, String modifier, boolean isRiskController);
}
