/*
 * Groups the income amounts for one app key as BigDecimal values. Each amount starts at zero, so a
 * new instance has no null amount until a setter assigns one.
 */
package com.zennerix.adsmedia.model.vo.income;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class ProfitVO {

    private String appKey;

    private BigDecimal prepareIncome = new BigDecimal(0);

    private BigDecimal availableIncome = new BigDecimal(0);

    private BigDecimal oldAvailableIncome = new BigDecimal(0);

    private BigDecimal proceedIncome = new BigDecimal(0);

    private BigDecimal totalWithdrawIncome = new BigDecimal(0);

    /**
     * 总的媒体收益
     */
    private BigDecimal totalIncome = new BigDecimal(0);

}
