/*
 * Holds one date's PV, UV and profit as an Excel export row. The two rate fields travel with it
 * but are hidden from JSON.
 */
package com.zennerix.adsmedia.model.vo.operate.interact;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.Data;

/**
 * 按日期的数据导出对象
 */
@Data
public class ProfitByDataVO {
    @Excel(name = "日期")
    private String dateTime;
    @Excel(name = "PV")
    private Integer pv;
    @Excel(name = "UV")
    private Integer uv;
    @Excel(name = "收益")
    private Double profit;

    /**
     * Neither rate field is a sheet column, and both are skipped by JSON.
     */
    @JsonIgnore
    private Integer rateIndexUv;
    @JsonIgnore
    private Integer rateMidPagePv;

}
