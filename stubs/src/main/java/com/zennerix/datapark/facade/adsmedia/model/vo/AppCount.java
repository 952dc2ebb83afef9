// Stand-in for the traffic count row of the datapark service's client library, which no registry serves.
package com.zennerix.datapark.facade.adsmedia.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * One row of traffic counts of an app, or of one of its positions, over a day or a date range.
 */
@Data
public class AppCount implements Serializable {

    private static final long serialVersionUID = 1L;

    /** the app (media) key */
    private String appKey;

    /** the position id, {@code <appKey>-<appEntranceId>}; callers keep the text after the first '-' */
    private String business;

    /** the appEntranceId part of the position id; callers rebuild {@code appKey + "-" + number} */
    private String number;

    /** the day, yyyy-MM-dd (callers match it against their own yyyy-MM-dd dates) */
    private String datetime;

    /** the uv */
    private Integer indexUv;

    /** the pv, as decimal text (callers Integer.parseInt it) */
    private String midPagePv;
}
