/*
 * Inherits every field and Lombok method from ProviderFinance, so an instance equals a
 * ProviderFinance holding the same values.
 */
package com.zennerix.adsmedia.facade.ssp.sync;

import com.zennerix.adsmedia.facade.ssp.ProviderFinance;

/**
 * SSP方流量提供方财务信息，与ProviderFinance相同
 */
public class SyncProviderFinanceDTO extends ProviderFinance {
    private static final long serialVersionUID = 1L;
}
