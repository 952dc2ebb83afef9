/*
 * Holds a date range from beingDate to endDate together with two BigDecimal totals and a string of
 * income log ids, as a serializable value object with plain getters and setters. No method
 * validates or derives anything, so the range order, null totals and the id string's format are
 * left entirely to callers.
 */
package com.zennerix.adsmedia.model.vo.income;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class IncomeLogRangeVO implements Serializable {


    /**
     * Fixed version id; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -4287135536632177396L;

    private Date beingDate;

    private Date endDate;

    private BigDecimal totalAmount;

    private BigDecimal totalOldAmount;

    /**
     * Kept as one string; nothing here parses or checks it.
     */
    private String incomeLogIdsStr;

    /**
     * incomeLogIdsStr is left null here and must be set separately.
     */
    public IncomeLogRangeVO(Date beingDate, Date endDate, BigDecimal totalAmount, BigDecimal totalOldAmount) {
        this.beingDate = beingDate;
        this.endDate = endDate;
        this.totalAmount = totalAmount;
        this.totalOldAmount = totalOldAmount;
    }

    public Date getBeingDate() {
        return beingDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getTotalOldAmount() {
        return totalOldAmount;
    }

    public String getIncomeLogIdsStr() {
        return incomeLogIdsStr;
    }

    public void setBeingDate(Date beingDate) {
        this.beingDate = beingDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalOldAmount(BigDecimal totalOldAmount) {
        this.totalOldAmount = totalOldAmount;
    }

    public void setIncomeLogIdsStr(String incomeLogIdsStr) {
        this.incomeLogIdsStr = incomeLogIdsStr;
    }

    /**
     * Leaves every field null, including both totals.
     */
    public IncomeLogRangeVO() {
    }
}
