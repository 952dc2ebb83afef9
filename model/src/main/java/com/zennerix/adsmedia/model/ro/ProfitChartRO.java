/*
 * Holds one chart point with a date string, prepared income and income as doubles.
 */
package com.zennerix.adsmedia.model.ro;

import lombok.Data;

/**
 * @desc: 首页展示数据对象
 */
@Data
public class ProfitChartRO {

    private String dateTime;

    private double prepareIncome;

    private double income;


}
