/*
 * Lists benefit categories under int codes 0 to 9 with Chinese names. Builds a code-to-name map,
 * and looks up a name with a fallback text for codes not listed.
 */
package com.zennerix.adsmedia.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum  SortType {

    NONE(0, "未分类"),
    KFC(1, "肯德基"),
    TRAVEL(2, "出行"),
    TAKE_OUT(3, "外卖"),
    CINEMA_TICKET(4, "电影票"),
    FLOW_CHARGE(5, "流量话费"),
    AV_MEMBER(6, "影音会员"),
    FINANCIAL_WELFARE(7, "金融福利"),
    GRAB_A_RED_ENVELOPE(8, "抢红包"),
    OTHER(9, "其他");

    private int code;
    private String name;

    SortType(int code, String name) {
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
     * Returns a new HashMap on each call, with ten entries, one for each code from 0 to 9.
     */
    public static Map<Integer, String> getAllState() {
        SortType[] sts = SortType.values();
        Map<Integer, String> maps = new HashMap<>();
        for (SortType tmp : sts) {
            maps.put(tmp.code, tmp.name);
        }
        return maps;
    }

    /**
     * Unlike the other enums here, a miss returns "未找到分类"; for example, getName(10) gives that
     * text. An exception in the try gives an empty string.
     */
    public static String getName(int code){
        try {
            for (SortType state : SortType.values()) {
                if (state.getCode() == code) {
                    return state.getName();
                }
            }
            return "未找到分类";
        } catch (Exception e) {
            return "";
        }
    }
}
