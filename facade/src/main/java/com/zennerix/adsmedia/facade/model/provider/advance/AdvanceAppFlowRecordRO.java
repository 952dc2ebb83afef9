/*
 * Holds one day of an advance-settlement app's money flow: the date, plus balance, consumption and
 * recharge as BigDecimal, which keeps decimal amounts exact.
 */
package com.zennerix.adsmedia.facade.model.provider.advance;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 预付（垫资）应用某一天的资金流水
 */
@Data
public class AdvanceAppFlowRecordRO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 消耗日期
     */
    private Date orderTime;

    /**
     * 当日结余
     */
    private BigDecimal balance;

    /**
     * 当日消耗
     */
    private BigDecimal consume;

    /**
     * 当日充值
     */
    private BigDecimal recharge;
}
