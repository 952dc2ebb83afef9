/*
 * Holds paging values and optional filters for the advance-app funds summary query. The start and
 * end times are plain strings, so nothing here checks their format or that the start comes before
 * the end.
 */
package com.zennerix.adsmedia.facade.model.provider.advance;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 查询预付（垫资）应用资金使用汇总的条件；为空的条件不参与查询
 */
@Data
public class QueryAdvanceAppParamsDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 页码，从 1 开始；服务层会拆箱，不能为 null
     */
    private Integer pageNum = 1;

    /**
     * 每页条数；服务层会拆箱，不能为 null
     */
    private Integer pageSize = 20;

    /**
     * 只查这些应用
     */
    private List<String> appKeys;

    /**
     * 开发者别名，模糊匹配
     */
    private String providerAlias;

    /**
     * 统计开始时间，按 SQL 比较的格式传字符串
     */
    private String startTime;

    /**
     * 统计结束时间，格式同 startTime
     */
    private String endTime;
}
