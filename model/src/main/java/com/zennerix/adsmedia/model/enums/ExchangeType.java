/*
 * Lists how an item is obtained (free, cash, points, or cash plus points) under int codes 0 to 3.
 * Provides a code-to-name map and a name lookup with a fallback text.
 */
package com.zennerix.adsmedia.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum  ExchangeType {

    FREE(0, "免费领取"),
    CASH_PAYMENT(1, "现金支付"),
    POINTS_EXCHANGE(2, "积分兑换"),
    COMBINATION(3, "现金支付+积分兑换");

    private int code;
    private String name;

    ExchangeType(int code, String name) {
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
     * Creates a fresh HashMap on each call with four entries, from 0 to 3.
     */
    public static Map<Integer, String> getAllState() {
        ExchangeType[] sts = ExchangeType.values();
        Map<Integer, String> maps = new HashMap<Integer, String>();
        for (ExchangeType tmp : sts) {
            maps.put(tmp.code, tmp.name);
        }
        return maps;
    }
    /**
     * A code outside 0–3, such as 4, returns "状态异常". Any exception thrown inside the try gives an
     * empty string instead.
     */
    public static String getName(int code){
        try {
            for (ExchangeType state : ExchangeType.values()) {
                if (state.getCode() == code) {
                    return state.getName();
                }
            }
            return "状态异常";
        } catch (Exception e) {
            return "";
        }
    }
}
