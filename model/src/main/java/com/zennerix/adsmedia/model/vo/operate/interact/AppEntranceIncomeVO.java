/*
 * Holds per-ad-position PV, UV and profit for JSON responses and Excel export. Only the annotated
 * fields become sheet columns.
 */
package com.zennerix.adsmedia.model.vo.operate.interact;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.Data;

import java.io.Serializable;

/**
 * 广告位数据统计对象
 */
@Data
public class AppEntranceIncomeVO implements Serializable {

    private static final long serialVersionUID = -10468641219627616L;
    private String positionId;
    @Excel(name = "广告位名称")
    private String appEntranceName;
    private String mediaId;
    private String mediaName;
    @Excel(name = "PV")
    private Integer pv;
    @Excel(name = "UV")
    private Integer uv;
    @Excel(name = "收益")
    private Double profit;

    @JsonIgnore
    private Integer rateIndexUv;
    @JsonIgnore
    private Integer rateMidPagePv;

}
