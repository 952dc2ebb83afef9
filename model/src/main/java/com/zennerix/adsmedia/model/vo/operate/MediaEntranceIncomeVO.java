/*
 * Carries one media's name, its uv, pv and income totals, and a list of per-entrance rows, all set
 * and read through plain accessors. No method here derives one field from another, so the order of
 * setter calls doesn't matter. equals, hashCode and toString read every field through the getters:
 * income is compared with Double.compare and the list with its own equals.
 */
package com.zennerix.adsmedia.model.vo.operate;

import java.io.Serializable;
import java.util.List;

/**
 * Per-media totals together with the per-entrance rows behind them. Nothing here keeps the totals
 * in step with the list; callers set both.
 */
public class MediaEntranceIncomeVO implements Serializable{
   
	/**
	 * Changing this number stops objects serialized under the old value from being deserialized.
	 */
	private static final long serialVersionUID = -10468641219627616L;
	
	/**
	 * May be null; equals and hashCode handle null as an ordinary value rather than throwing.
	 */
	private String meidaName;
    /**
     * Counts and income start at zero, so a total that is never set reads as 0, not null.
     */
    private int totalUv=0;
    private int totalPv=0;
    private double totalIncome=0;
    /**
     * The setter stores the caller's list itself and the getter hands it back, so editing that
     * list later changes this object's equality and hash.
     */
    private List<AppEntranceIncomeVO> appEntranceIncomeVOList;
	public String getMeidaName() {
		return meidaName;
	}
	public int getTotalUv() {
		return totalUv;
	}
	public int getTotalPv() {
		return totalPv;
	}
	public double getTotalIncome() {
		return totalIncome;
	}
	public List<AppEntranceIncomeVO> getAppEntranceIncomeVOList() {
		return appEntranceIncomeVOList;
	}
	public void setMeidaName(String meidaName) {
		this.meidaName = meidaName;
	}
	public void setTotalUv(int totalUv) {
		this.totalUv = totalUv;
	}
	public void setTotalPv(int totalPv) {
		this.totalPv = totalPv;
	}
	public void setTotalIncome(double totalIncome) {
		this.totalIncome = totalIncome;
	}
	public void setAppEntranceIncomeVOList(List<AppEntranceIncomeVO> appEntranceIncomeVOList) {
		this.appEntranceIncomeVOList = appEntranceIncomeVOList;
	}
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof MediaEntranceIncomeVO)) return false;
		final MediaEntranceIncomeVO other = (MediaEntranceIncomeVO) o;
		// canEqual lets a subclass that overrides it refuse the match, so equals stays symmetric
		// when only one side is a subclass.
		if (!other.canEqual(this)) return false;
		final Object this$meidaName = this.getMeidaName();
		final Object other$meidaName = other.getMeidaName();
		if (this$meidaName == null ? other$meidaName != null : !this$meidaName.equals(other$meidaName)) return false;
		if (this.getTotalUv() != other.getTotalUv()) return false;
		if (this.getTotalPv() != other.getTotalPv()) return false;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This agrees
		// with hashCode, which hashes the raw bits.
		if (Double.compare(this.getTotalIncome(), other.getTotalIncome()) != 0) return false;
		final Object this$appEntranceIncomeVOList = this.getAppEntranceIncomeVOList();
		final Object other$appEntranceIncomeVOList = other.getAppEntranceIncomeVOList();
		if (this$appEntranceIncomeVOList == null ? other$appEntranceIncomeVOList != null : !this$appEntranceIncomeVOList.equals(other$appEntranceIncomeVOList)) return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof MediaEntranceIncomeVO;
	}
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $meidaName = this.getMeidaName();
		// A null name adds the fixed 43 instead of throwing, so two objects with null names still
		// hash alike.
		result = result * PRIME + ($meidaName == null ? 43 : $meidaName.hashCode());
		result = result * PRIME + this.getTotalUv();
		result = result * PRIME + this.getTotalPv();
		final long $totalIncome = Double.doubleToLongBits(this.getTotalIncome());
		// Folds the 64-bit pattern into an int by XOR-ing the high half onto the low half. For an
		// income of 0.0 every bit is zero, so this term adds 0.
		result = result * PRIME + (int) ($totalIncome >>> 32 ^ $totalIncome);
		final Object $appEntranceIncomeVOList = this.getAppEntranceIncomeVOList();
		result = result * PRIME + ($appEntranceIncomeVOList == null ? 43 : $appEntranceIncomeVOList.hashCode());
		return result;
	}
	@Override
	public String toString() {
		return "MediaEntranceIncomeVO(meidaName=" + this.getMeidaName() + ", totalUv=" + this.getTotalUv() + ", totalPv=" + this.getTotalPv() + ", totalIncome=" + this.getTotalIncome() + ", appEntranceIncomeVOList=" + this.getAppEntranceIncomeVOList() + ")";
	}
   
    
    
}
