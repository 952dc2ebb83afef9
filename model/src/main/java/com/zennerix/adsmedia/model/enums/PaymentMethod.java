/*
 * Lists the payout methods for a withdrawal application, keyed by string codes "1" to "4", and
 * builds a code-to-name map.
 */
package com.zennerix.adsmedia.model.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现申请单打款方式
 *
 */
public enum  PaymentMethod {

    /**
     * The codes are strings, so a lookup in the map from getAllState must use "1", not the integer
     * 1.
     */
    ALIPAY("1", "支付宝支付"),
    PAY_WEIXIN("2", "微信支付"),
    LINE_DOWN_PAYMENT("3", "线下打款"),
    PROFIT_TRANSFORM("4", "收益转入");

    private String code;
    private String name;
    PaymentMethod(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a new HashMap on each call with one entry per method, four in all.
     */
    public static Map<String, String> getAllState() {
        PaymentMethod[] sts = PaymentMethod.values();
        Map<String, String> maps = new HashMap<>();
        for (PaymentMethod tmp: sts) {
            maps.put(tmp.code, tmp.name);
        }
        return maps;
    }
}
