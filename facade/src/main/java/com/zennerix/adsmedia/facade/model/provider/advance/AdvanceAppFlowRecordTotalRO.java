/*
 * Holds one provider's fund summary: its identity (alias, appKey, creation time) and three amounts
 * for current balance, total consumption and total recharge. Both constructors set the three
 * amounts to BigDecimal.ZERO, so a new instance can be added to without null checks. The accessors
 * are written by hand, and the class does not override equals, hashCode or toString.
 */
package com.zennerix.adsmedia.facade.model.provider.advance;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 资金使用情况
 *
 */
public class AdvanceAppFlowRecordTotalRO implements Serializable {

    /**
     * Fixed so that serialized instances stay compatible across recompiles.
     */
    private static final long serialVersionUID = -3972159900761831044L;

    /**
     * 媒体方别名
     */
    private String providerAlias;

    /**
     * 标识
     */
    private String appKey;

    /**
     * 媒体方创建时间
     */
    private Date providerCreateTime;

    /**
     * 截止到当前的余额结余
     */
    private BigDecimal currentlyBalance;

    /**
     * 总消耗
     */
    private BigDecimal totalConsume;

    /**
     * 总充值
     */
    private BigDecimal totalRecharge;

    public String getProviderAlias() {
        return providerAlias;
    }

    public void setProviderAlias(String providerAlias) {
        this.providerAlias = providerAlias;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Date getProviderCreateTime() {
        return providerCreateTime;
    }

    /**
     * Stores the given Date object itself, so later changes made to that object through another
     * reference also show here.
     */
    public void setProviderCreateTime(Date providerCreateTime) {
        this.providerCreateTime = providerCreateTime;
    }

    public BigDecimal getCurrentlyBalance() {
        return currentlyBalance;
    }

    /**
     * The setters for the amounts accept null, which replaces the zero that the constructor set.
     */
    public void setCurrentlyBalance(BigDecimal currentlyBalance) {
        this.currentlyBalance = currentlyBalance;
    }

    public BigDecimal getTotalConsume() {
        return totalConsume;
    }

    public void setTotalConsume(BigDecimal totalConsume) {
        this.totalConsume = totalConsume;
    }

    public BigDecimal getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(BigDecimal totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    /**
     * Leaves the identity fields null but sets every amount to zero.
     */
    public AdvanceAppFlowRecordTotalRO() {
        this.currentlyBalance = BigDecimal.ZERO;
        this.totalConsume = BigDecimal.ZERO;
        this.totalRecharge = BigDecimal.ZERO;
    }

    /**
     * Sets the identity fields from the arguments and starts every amount at zero, like the
     * no-argument constructor.
     */
    public AdvanceAppFlowRecordTotalRO(String providerAlias, String appKey, Date providerCreateTime) {
        this.providerAlias = providerAlias;
        this.appKey = appKey;
        this.providerCreateTime = providerCreateTime;
        this.currentlyBalance = BigDecimal.ZERO;
        this.totalConsume = BigDecimal.ZERO;
        this.totalRecharge = BigDecimal.ZERO;
    }

}
