/*
 * Copies a ProviderFinance entity into its view by name; a view field with no same-named entity
 * property, or with an incompatible type, is left unset.
 */
package com.zennerix.adsmedia.convert.provider;

import com.zennerix.adsmedia.dal.entity.ProviderFinance;
import com.zennerix.adsmedia.model.vo.provider.ProviderFinanceVO;

import org.springframework.beans.BeanUtils;

/**
 * 开发者财务信息的转换
 */
public final class ProviderFinanceConvert {

    private ProviderFinanceConvert() {
    }

    public static ProviderFinanceVO convertProviderFinanceVO(ProviderFinance providerFinance) {
        ProviderFinanceVO providerFinanceVO = new ProviderFinanceVO();
        BeanUtils.copyProperties(providerFinance, providerFinanceVO);
        return providerFinanceVO;
    }
}
