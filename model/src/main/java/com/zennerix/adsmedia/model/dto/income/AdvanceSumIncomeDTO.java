/*
 * Holds one expected-income amount with its app key and order time, and Lombok's @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.zennerix.adsmedia.model.dto.income;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * @description: 预计收益汇总信息
 */
@Data
public class AdvanceSumIncomeDTO implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after recompiling, and changing it makes
     * older serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -8832357189180455126L;
    private String appKey;
    /** 预计收益金额 */
    private BigDecimal prepareIncome;
    private Date orderTime;
}
