/*
 * Holds one row of a position id and name lookup. Lombok @Data supplies accessors and value
 * equality over both fields.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;

import lombok.Data;

/**
 * 按关键字（和 appKey）查到的广告位id与名称。
 */
@Data
public class QueryPositionIdAndNameVo implements Serializable {

    private static final long serialVersionUID = 8944485621115612369L;

    /**
     * 广告位id
     */
    private String positionId;
    /**
     * 广告位名称
     */
    private String positionName;
}
