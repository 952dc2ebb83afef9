/*
 * Lists profit states under int codes 0, 1, 2 and 7, each with a Chinese label. Offers a fresh
 * code-to-label map and a lookup that returns "状态异常" for codes not listed.
 */
package com.zennerix.adsmedia.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum  ProfitStateEnum {

    ZERO(0, "可体现收益"),
    ONE(1, "已提现收益"),
    TWO(2, "审核中收益"),
    /**
     * Codes 3 to 6 are not used. SEVEN is 7, so getName(3) falls through to the fallback text.
     */
    SEVEN(7, "其他，比如预估收益");

    private int code;
    private String name;

    ProfitStateEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static Map<Integer, String> getAllState() {
        ProfitStateEnum[] sts = ProfitStateEnum.values();
        Map<Integer, String> maps = new HashMap<Integer, String>();
        for (ProfitStateEnum tmp : sts) {
            maps.put(tmp.code, tmp.name);
        }
        return maps;
    }
    /**
     * A linear scan compares primitive ints with ==; for example, getName(2) returns the label of
     * TWO.
     */
    public static String getName(int code){
        for (ProfitStateEnum state : ProfitStateEnum.values()) {
            if (state.getCode() == code) {
                return state.getName();
            }
        }
        return "状态异常";
    }
}
