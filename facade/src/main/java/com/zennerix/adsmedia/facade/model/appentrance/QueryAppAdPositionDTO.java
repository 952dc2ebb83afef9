/*
 * Carries the single appKey used as a query condition. Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;

import lombok.Data;

/**
 * 广告位对接查询条件：获取某个 appKey 下的广告位列表。
 */
@Data
public class QueryAppAdPositionDTO implements Serializable {

    private static final long serialVersionUID = 9052989158764958658L;

    /**
     * 开发者应用的 appKey
     */
    private String appKey;
}
