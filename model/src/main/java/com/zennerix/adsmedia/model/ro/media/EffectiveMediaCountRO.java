/*
 * Result row of a count grouped by provider id; count is the number of that provider's media in
 * the queried status.
 */
package com.zennerix.adsmedia.model.ro.media;

import java.io.Serializable;

import lombok.Data;

/**
 * 按开发者分组统计的指定状态（如审核通过）的媒体数量。
 */
@Data
public class EffectiveMediaCountRO implements Serializable {

    private static final long serialVersionUID = -5947339749368103878L;

    /**
     * 开发者（服务商）id
     */
    private Long providerId;
    /**
     * 该开发者名下指定状态的媒体数量
     */
    private Integer count;
}
