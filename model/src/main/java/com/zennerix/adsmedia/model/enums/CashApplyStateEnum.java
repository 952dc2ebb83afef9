/*
 * Defines the four states of a cash withdrawal application, each keyed by a lowercase string code
 * with a Chinese label, and builds a code-to-label map on request.
 */
package com.zennerix.adsmedia.model.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现申请单状态
 *
 */
public enum  CashApplyStateEnum {

    WAIT_AUDIT("wait_audit", "等待审核"),
    AUDIT_FAILURE("audit_failure", "审核失败"),
    WAIT_PAYMENT("wait_payment", "等待打款"),
    CASH_SUCCESS("cash_success", "提现成功");
    private String code;
    private String name;
    CashApplyStateEnum(String code, String name) {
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
     * Returns a new HashMap on each call, keyed by the string code; for example, "wait_payment"
     * maps to "等待打款". HashMap order does not follow declaration order.
     */
    public static Map<String, String> getAllState() {
        CashApplyStateEnum[] sts = CashApplyStateEnum.values();
        Map<String, String> maps = new HashMap<>();
        for (CashApplyStateEnum tmp: sts) {
            maps.put(tmp.code, tmp.name);
        }
        return maps;
    }

}
