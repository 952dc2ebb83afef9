/*
 * Declares MyBatis-Plus queries for ProviderFinance rows on top of the generic CRUD inherited from
 * BaseMapper. The SQL for each added method comes from a mapped statement matched by method name,
 * and each @Param name is the key that SQL uses. The two list queries take a Page as their first
 * argument so the pagination plugin can page them.
 */
package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.ProviderFinance;
import com.zennerix.adsmedia.facade.model.provider.ProviderFinanceListRO;
import com.zennerix.adsmedia.facade.model.provider.ProviderStatusListRO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProviderFinanceMapper extends BaseMapper<ProviderFinance> {


    /**
     * providerId is a primitive long, so callers must always pass a value and null never reaches
     * the query, unlike the boxed filters.
     */
    List<ProviderFinanceListRO> getAuditList(Page<ProviderFinanceListRO> page, @Param("keywords") String keywords,
            @Param("mjCode") String mjCode, @Param("providerId") long providerId, @Param("status") Byte status);

    List<ProviderStatusListRO> getAuditStatusPage(Page<ProviderStatusListRO> page, @Param("providerName") String providerName,
                                                  @Param("email") String email, @Param("financeStatus") Byte financeStatus,
                                                  @Param("mediaStatus") Byte mediaStatus, @Param("appEntranceStatus") Byte appEntranceStatus,
                                                  @Param("mjCode") String mjCode, @Param("bdCode") String bdCode,
                                                  @Param("isOrderByDateDesc") Boolean isOrderByDateDesc, @Param("code") String code);


    int updateFirstAuditOnlyRiskController(ProviderFinance finance);

    int selectAuditFailCount(Long id);
}
