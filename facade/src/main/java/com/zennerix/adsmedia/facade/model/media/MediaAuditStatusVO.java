package com.zennerix.adsmedia.facade.model.media;

import java.io.Serializable;

import lombok.Data;

/**
 * 某开发者名下某一审核状态的媒体数量（按 status 分组统计）。
 */
@Data
public class MediaAuditStatusVO implements Serializable {

    private static final long serialVersionUID = 6131826383228232448L;

    /**
     * 审核状态，见 AuditResultsEnum：0 风控终审，1 终审通过，2 终审拒绝，3 媒介初审，4 初审拒绝
     */
    private Byte status;
    /**
     * 该状态的媒体数量
     */
    private Integer num;
}
