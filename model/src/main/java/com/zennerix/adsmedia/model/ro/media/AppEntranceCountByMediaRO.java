/*
 * Result row of a count grouped by media id; the caller matches rows to media by mediaId to fill
 * each media's slot count.
 */
package com.zennerix.adsmedia.model.ro.media;

import java.io.Serializable;

import lombok.Data;

/**
 * 按媒体分组统计的审核通过的广告位数量。
 */
@Data
public class AppEntranceCountByMediaRO implements Serializable {

    private static final long serialVersionUID = -1538544903161843767L;

    /**
     * 媒体id
     */
    private Long mediaId;
    /**
     * 该媒体下审核通过的广告位数量
     */
    private Integer count;
}
