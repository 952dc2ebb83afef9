/*
 * Gives the byte codes 0 and 2 for the two income_log settlement states it names; getCode returns
 * the boxed byte.
 */
package com.zennerix.adsmedia.model.enums;

/**
 * 业务结算单(income_log)的状态；取值与 ProfitStateEnum 中同义的状态一致
 */
public enum IncomeLogStatusEnum {

    /**
     * 可提现，尚未申请提现
     */
    UN_APPLY((byte) 0),
    /**
     * 已申请提现，审核中
     */
    IN_AUDIT((byte) 2);

    private Byte code;

    IncomeLogStatusEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
