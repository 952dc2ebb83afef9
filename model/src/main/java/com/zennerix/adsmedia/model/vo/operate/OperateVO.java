/*
 * Holds four parallel arrays for a date-based series: income, dates, pv and uv. Nothing here
 * checks that the arrays have equal lengths. Whoever fills them must keep index i of each array on
 * the same date. equals, hashCode and toString use the Arrays deep helpers, so array contents
 * decide the result, not array identity.
 */
package com.zennerix.adsmedia.model.vo.operate;

import java.io.Serializable;

/**
 * 运营date数据
 * @Title: OperateVO
 */
public class OperateVO implements Serializable {

	private static final long serialVersionUID = 6896386547879827569L;
	/**
     * 收益
     */
    private Double[] profitArray;
    /**
     * 日期
     */
    private String[] dateArray;
    /**
     * pv
     */
    private Integer[] pvArray;
    /**
     * uv
     */
    private Integer[] uvArray;

	/**
	 * Getters and setters hand over the stored arrays themselves. Changing an element afterwards
	 * changes this object's equality and hash.
	 */
	public Double[] getProfitArray() {
		return profitArray;
	}

	public String[] getDateArray() {
		return dateArray;
	}

	public Integer[] getPvArray() {
		return pvArray;
	}

	public Integer[] getUvArray() {
		return uvArray;
	}

	public void setProfitArray(Double[] profitArray) {
		this.profitArray = profitArray;
	}

	public void setDateArray(String[] dateArray) {
		this.dateArray = dateArray;
	}

	public void setPvArray(Integer[] pvArray) {
		this.pvArray = pvArray;
	}

	public void setUvArray(Integer[] uvArray) {
		this.uvArray = uvArray;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof OperateVO)) return false;
		final OperateVO other = (OperateVO) o;
		if (!other.canEqual(this)) return false;
		// deepEquals compares element by element and treats two null arrays as equal, so an unset
		// array matches only another unset one.
		if (!java.util.Arrays.deepEquals(this.getProfitArray(), other.getProfitArray())) return false;
		if (!java.util.Arrays.deepEquals(this.getDateArray(), other.getDateArray())) return false;
		if (!java.util.Arrays.deepEquals(this.getPvArray(), other.getPvArray())) return false;
		if (!java.util.Arrays.deepEquals(this.getUvArray(), other.getUvArray())) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof OperateVO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		// deepHashCode gives 0 for a null array, so an unset array adds nothing to this term
		// beyond the multiply by 59.
		result = result * PRIME + java.util.Arrays.deepHashCode(this.getProfitArray());
		result = result * PRIME + java.util.Arrays.deepHashCode(this.getDateArray());
		result = result * PRIME + java.util.Arrays.deepHashCode(this.getPvArray());
		result = result * PRIME + java.util.Arrays.deepHashCode(this.getUvArray());
		return result;
	}

	@Override
	public String toString() {
		// deepToString prints a null array as "null" instead of throwing, and prints null elements
		// the same way.
		return "OperateVO(profitArray=" + java.util.Arrays.deepToString(this.getProfitArray()) + ", dateArray=" + java.util.Arrays.deepToString(this.getDateArray()) + ", pvArray=" + java.util.Arrays.deepToString(this.getPvArray()) + ", uvArray=" + java.util.Arrays.deepToString(this.getUvArray()) + ")";
	}
}
