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
     * @param userName    用户名  中文名字
     * @param appKey      应用key
     * @param roleId      角色id
     * @param auditStatus 审核状态
     * @param pageNum     起始页
     * @param pageSize    每页显示数量
     * @return 流量主的未审核信息
     */
    PageInfo<ProviderFinanceListRO> getAuditPage(String userName, String appKey, long roleId, Byte auditStatus, Integer pageNum, Integer pageSize);

    /**
     * 查询流量主审核状态信息
     * @param userName
     * @param appKey
     * @param state
     * @param f_state
     * @param audate
     * @param timeStart
     * @param timeEnd
     * @param daiDeal
     * @param searchKey
     * @param pageNum
     * @param pageSize
     * @return
     */
    PageInfo<ProviderStatusListRO> getAuditStatusPage(String userName, String appKey, Byte state, Byte f_state, Byte audate, String timeStart, String timeEnd, Boolean daiDeal, String searchKey, Integer pageNum, Integer pageSize);

    /**
     *
     * @param providerId
     * @param pass
     * @param audateMsg
     * @param internal
     * @return
     */
    FirstProviderAuditDto firstAudit(Long providerId, Boolean pass, String audateMsg, boolean internal);

    /**
     * Like firstAudit, but it also takes accountId and roleId, both as String, whereas
     * getAuditPage takes roleId as a primitive long. It returns only a Boolean outcome rather than
     * a FirstProviderAuditDto.
     */
    Boolean audit(Long providerId, Boolean pass, String audateMsg, String accountId,String roleId, boolean internal);
}
