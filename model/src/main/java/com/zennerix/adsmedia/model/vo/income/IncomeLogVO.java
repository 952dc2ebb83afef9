/*
 * One income_log row in a provider's income list; income is a BigDecimal so amounts keep exact
 * decimals, and status holds the raw byte.
 */
package com.zennerix.adsmedia.model.vo.income;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 开发者收入明细的一行，取自业务结算单 income_log
 */
@Data
public class IncomeLogVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 收益日期
     */
    private Date orderTime;

    /**
     * 收益金额
     */
    private BigDecimal income;

    /**
     * 状态，见 IncomeLogStatusEnum
     */
    private Byte status;
}
