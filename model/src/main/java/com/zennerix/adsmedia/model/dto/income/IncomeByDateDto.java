package com.zennerix.adsmedia.model.dto.income;

import java.io.Serializable;

import lombok.Data;

/**
 * 按日期查询应用收益与 pv、uv 的条件
 */
@Data
public class IncomeByDateDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 应用的appKey
     */
    private String appKey;

    /**
     * 开始日期，如 2018-07-16；为空时默认昨天往前 14 天
     */
    private String startTime;

    /**
     * 结束日期，格式同 startTime；为空时默认昨天
     */
    private String endTime;

    /**
     * 收益类型：1 预估收益，2 可提现收益，3 已提现收益
     */
    private Integer type;

    /**
     * 媒体id，为空时不按媒体过滤
     */
    private String mediaId;

    /**
     * 入口id，为空时不按入口过滤
     */
    private String appEntranceId;
}
