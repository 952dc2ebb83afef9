/*
 * Lists product categories, each with an int code from 1 to 12 and a Chinese name. Offers two
 * lookups: a freshly built code-to-name map, and a linear search that returns fixed fallback text
 * for unknown codes.
 */
package com.zennerix.adsmedia.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum  BxmProductEnum {

    DUO_BAO(1,"其他"),
    LIVE(2,"直播"),
    BUY(3,"爆款特卖"),
    AD(4,"广告"),
    BOOK(5,"书城"),
    GAME(6,"娃娃机"),
    JOKE(7,"搞笑段子"),
    FU_LI(8,"福利社"),
    JI_FEN(9,"积分商城"),
    LOANSHOP(10,"借贷超市"),
    NEWS(11,"本地头条"),
    GUESS(12,"灵机测算");

    private int code;
    private String name;

    BxmProductEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a new HashMap on each call, so callers may change it without affecting others. Codes
     * are unique, so it holds twelve entries.
     */
    public static Map<Integer, String> getAllState() {
        BxmProductEnum[] sts = BxmProductEnum.values();
        Map<Integer, String> maps = new HashMap<Integer, String>();
        for (BxmProductEnum tmp : sts) {
            maps.put(tmp.code, tmp.name);
        }
        return maps;
    }
    /**
     * Scans the constants in order. A code outside 1–12, such as 0, returns "状态异常" rather than
     * null, so a miss looks like an ordinary name.
     */
    public static String getName(int code){
        for (BxmProductEnum state : BxmProductEnum.values()) {
            if (state.getCode() == code) {
                return state.getName();
            }
        }
        return "状态异常";
    }
}
