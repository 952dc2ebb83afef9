package com.zennerix.adsmedia.service.provider;

import com.zennerix.adsmedia.dal.entity.ProviderFinance;
import com.zennerix.adsmedia.model.dto.provider.UpdateProviderFinanceDTO;
import com.zennerix.adsmedia.model.vo.provider.ProviderFinanceVO;
import com.zennerix.adsmedia.service.common.BaseService;

/**
 * <p>
 * 流量主财务信息表 服务类
 * </p>
 */
public interface ProviderFinanceService extends BaseService<ProviderFinance> {
    /**
     * 查询是否配置了财务信息
     *
     * @param providerId
     * @return
     */
    ProviderFinanceVO findByProviderId(Long providerId);

    /**
     * 创建财务信息
     * @param providerId
     * @param dto
     * @return
     */
    Boolean create(Long providerId, UpdateProviderFinanceDTO dto);

    /**
     * 更新财务信息
     *
     * @param dto
     * @return
     */
    Boolean update(UpdateProviderFinanceDTO dto);
}
