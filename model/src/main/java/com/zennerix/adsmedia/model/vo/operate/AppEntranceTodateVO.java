/*
 * One row of a date-based pv, uv and income report; the numeric fields are primitives that start
 * at zero, so a date without data shows zeros, never null.
 */
package com.zennerix.adsmedia.model.vo.operate;

import java.io.Serializable;

import lombok.Data;

/**
 * 按日期统计的 pv、uv 与收益；首行为合计
 */
@Data
public class AppEntranceTodateVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 日期，合计行为“总计”或“合计”
     */
    private String dateTime;

    private int uv = 0;

    private int pv = 0;

    /**
     * 收益
     */
    private double income = 0.0;

    /**
     * 收益类型，同查询条件 IncomeByDateDto.type
     */
    private Integer type;
}
