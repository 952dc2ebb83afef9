/*
 * Defines a two-value success/fail outcome keyed by the lowercase strings "success" and "fail",
 * with Chinese labels, and builds a code-to-label map.
 */
package com.zennerix.adsmedia.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum  SuccessOrFail {

    SUCCESS("success", "成功"), FAIL("fail", "失败");

    private String code;
    private String name;

    SuccessOrFail(String code, String name) {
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
     * Returns a new two-entry HashMap on each call, keyed by the string codes.
     */
    public static Map<String, String> getAllState() {
        SuccessOrFail[] sts = SuccessOrFail.values();
        Map<String, String> maps = new HashMap<>();
        for (SuccessOrFail tmp : sts) {
            maps.put(tmp.code, tmp.name);
        }
        return maps;
    }
}
