/*
 * Describes one row of a date-level income export, where the easypoi @Excel annotations name the
 * column each field is written to. A row carries a sequence number, a date string, three income
 * figures, pv and uv, all supplied by the caller through plain setters. equals, hashCode and
 * toString go through the getters and cover every field.
 */
package com.zennerix.adsmedia.model.vo.operate;

import cn.afterturn.easypoi.excel.annotation.Excel;

/**
 * There is no declared constructor, so rows come from the implicit no-argument one and then get
 * filled field by field through the setters.
 */
public class ProfitByDataVO {

    /**
     * Row number shown in the export. Nothing in this class assigns it, so the caller must fill it
     * for each row.
     */
    @Excel(name = "序号")
    private Integer number;
    /**
     * date
     */
    @Excel(name = "日期")
    private String dateTime;
    /**
     * 预估收益
     */
    @Excel(name = "预估收益")
    private Double prepareIncome;
    /**
     * 已提现收益
     */
    @Excel(name = "已提现收益")
    private Double drawIncome;
    /**
     * 可提现收益
     */
    @Excel(name = "可提现收益")
    private Double availableIncome;
    /**
     * pv
     */
    @Excel(name = "pv")
    private Integer pv;
    /**
     * uv
     */
    @Excel(name = "uv")
    private Integer uv;

	public Integer getNumber() {
		return number;
	}

	/**
	 * The date stays as text. The export writes whatever string the caller set, and no parsing or
	 * formatting happens here.
	 */
	public String getDateTime() {
		return dateTime;
	}

	/**
	 * All fields are wrapper types, so a missing value stays null instead of turning into 0. Null
	 * prints as "null" and hashes as 43.
	 */
	public Double getPrepareIncome() {
		return prepareIncome;
	}

	/**
	 * The three income figures are independent fields. Nothing here checks that the estimated,
	 * withdrawn and withdrawable amounts add up to one another.
	 */
	public Double getDrawIncome() {
		return drawIncome;
	}

	public Double getAvailableIncome() {
		return availableIncome;
	}

	/**
	 * pv and uv are stored as given. The class does not enforce uv being at most pv, or even
	 * non-negative.
	 */
	public Integer getPv() {
		return pv;
	}

	public Integer getUv() {
		return uv;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public void setPrepareIncome(Double prepareIncome) {
		this.prepareIncome = prepareIncome;
	}

	public void setDrawIncome(Double drawIncome) {
		this.drawIncome = drawIncome;
	}

	public void setAvailableIncome(Double availableIncome) {
		this.availableIncome = availableIncome;
	}

	public void setPv(Integer pv) {
		this.pv = pv;
	}

	public void setUv(Integer uv) {
		this.uv = uv;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ProfitByDataVO)) return false;
		final ProfitByDataVO other = (ProfitByDataVO) o;
		if (!other.canEqual(this)) return false;
		final Object this$number = this.getNumber();
		final Object other$number = other.getNumber();
		// The sequence number takes part in equality, so two rows with identical figures but
		// different numbers are not equal.
		if (this$number == null ? other$number != null : !this$number.equals(other$number)) return false;
		final Object this$dateTime = this.getDateTime();
		final Object other$dateTime = other.getDateTime();
		if (this$dateTime == null ? other$dateTime != null : !this$dateTime.equals(other$dateTime)) return false;
		final Object this$prepareIncome = this.getPrepareIncome();
		final Object other$prepareIncome = other.getPrepareIncome();
		// Double.equals compares bit patterns, so 0.0 and -0.0 count as different incomes here,
		// while NaN equals NaN.
		if (this$prepareIncome == null ? other$prepareIncome != null : !this$prepareIncome.equals(other$prepareIncome)) return false;
		final Object this$drawIncome = this.getDrawIncome();
		final Object other$drawIncome = other.getDrawIncome();
		if (this$drawIncome == null ? other$drawIncome != null : !this$drawIncome.equals(other$drawIncome)) return false;
		final Object this$availableIncome = this.getAvailableIncome();
		final Object other$availableIncome = other.getAvailableIncome();
		if (this$availableIncome == null ? other$availableIncome != null : !this$availableIncome.equals(other$availableIncome)) return false;
		final Object this$pv = this.getPv();
		final Object other$pv = other.getPv();
		if (this$pv == null ? other$pv != null : !this$pv.equals(other$pv)) return false;
		final Object this$uv = this.getUv();
		final Object other$uv = other.getUv();
		if (this$uv == null ? other$uv != null : !this$uv.equals(other$uv)) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof ProfitByDataVO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $number = this.getNumber();
		// Each step multiplies the running result by 59 before adding the next field's hash, so
		// field order matters. With a null number the first step gives 1 * 59 + 43 = 102. Later
		// steps wrap silently on int overflow.
		result = result * PRIME + ($number == null ? 43 : $number.hashCode());
		final Object $dateTime = this.getDateTime();
		result = result * PRIME + ($dateTime == null ? 43 : $dateTime.hashCode());
		final Object $prepareIncome = this.getPrepareIncome();
		result = result * PRIME + ($prepareIncome == null ? 43 : $prepareIncome.hashCode());
		final Object $drawIncome = this.getDrawIncome();
		result = result * PRIME + ($drawIncome == null ? 43 : $drawIncome.hashCode());
		final Object $availableIncome = this.getAvailableIncome();
		result = result * PRIME + ($availableIncome == null ? 43 : $availableIncome.hashCode());
		final Object $pv = this.getPv();
		result = result * PRIME + ($pv == null ? 43 : $pv.hashCode());
		final Object $uv = this.getUv();
		result = result * PRIME + ($uv == null ? 43 : $uv.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Doubles print through Double.toString, so an income of 10000000.0 appears as 1.0E7 in
		// this text.
		return "ProfitByDataVO(number=" + this.getNumber() + ", dateTime=" + this.getDateTime() + ", prepareIncome=" + this.getPrepareIncome() + ", drawIncome=" + this.getDrawIncome() + ", availableIncome=" + this.getAvailableIncome() + ", pv=" + this.getPv() + ", uv=" + this.getUv() + ")";
	}
}
