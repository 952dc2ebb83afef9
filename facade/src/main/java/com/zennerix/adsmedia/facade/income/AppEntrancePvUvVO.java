/*
 * Carries one entrance's pv, uv and profit together with its company, media and position labels,
 * as one row of the pv/uv query result.
 */
package com.zennerix.adsmedia.facade.income;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class AppEntrancePvUvVO implements Serializable {
    private static final long serialVersionUID = -10468641219627616L;


    private String appKey;
    // 公司名称
    private String companyName;
    // 广告位id
    private String positionId;
    // 广告位名称
    private String appEntranceName;
    // 媒体Id
    private String mediaId;
    // 媒体名称
    private String mediaName;
    // pv
    private Integer pv;
    // uv
    private Integer uv;
    // 收益
    private Double profit;
    //pvuv比率
    private BigDecimal pvuvRate = new BigDecimal("100");
}
