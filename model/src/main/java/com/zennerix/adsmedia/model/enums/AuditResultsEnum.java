/*
 * Pairs each audit outcome with the byte saved in status columns (0 to 4) and its display text;
 * stored rows depend on these bytes.
 */
package com.zennerix.adsmedia.model.enums;

import lombok.Getter;

/**
 * 审核状态：提交后待媒介初审，初审通过后待风控终审，终审通过或拒绝。
 */
@Getter
public enum AuditResultsEnum {
    WAITING((byte) 0, "风控终审"),
    PASS((byte) 1, "终审通过"),
    REFUSE((byte) 2, "终审拒绝"),
    FIRST_PASS((byte) 3, "媒介初审"),
    FIRST_REFUSE((byte) 4, "初审拒绝");

    private final Byte status;
    private final String desc;

    AuditResultsEnum(Byte status, String desc) {
        this.status = status;
        this.desc = desc;
    }
}
