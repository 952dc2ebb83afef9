/*
 * Describes one ad-position row of an income export. The easypoi @Excel annotations mark the
 * exported columns, while the ids, the two codes and the raw click rate are left out of the sheet.
 * Three getters derive display text: putinType and dockingMethod become fixed labels, and
 * clickRate becomes a percentage string. The two label getters also write the label back into its
 * field, so the stored name depends on whether a getter has run since the last setter. equals,
 * hashCode and toString call these getters, so they see derived text rather than what the setters
 * stored.
 */
package com.zennerix.adsmedia.model.vo.operate.inspirevideo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.io.Serializable;
import java.text.DecimalFormat;

public class AppEntranceIncomeVO implements Serializable{

	private static final long serialVersionUID = -10468641219627616L;

	/**
	 * Not exported, but it takes part in equals, hashCode and toString like every other field.
	 */
	private String appEntranceId;
	
	@Excel(name = "广告位名称")
    private String appEntranceName;

	/**
	 * Carried alongside appEntranceId without any link checked between them. It is not exported.
	 */
	private String positionId;
	
    /**
     * Code read by getPutinTypeName: 1, 2 and 3 map to labels, and null maps to "-".
     */
    private Integer putinType;
    
    /**
     * A value passed to setPutinTypeName survives only while putinType lies outside null and 1 to
     * 3. Otherwise the next getPutinTypeName call overwrites it.
     */
    @Excel(name = "广告位类型")
    private String putinTypeName;
    
    /**
     * Code read by getDockingMethodName: 0 to 3 map to labels, and null maps to "-".
     */
    private Integer dockingMethod;
    
    /**
     * Same rule as putinTypeName: setDockingMethodName's value lasts only until
     * getDockingMethodName runs with dockingMethod null or 0 to 3.
     */
    @Excel(name = "接入方式")
    private String dockingMethodName;
    
    /**
     * Raw counts. Nothing here computes clickRate from totalClick and videoEnd, so the caller must
     * keep the three consistent.
     */
    @Excel(name = "展现量")
    private Integer videoEnd;
    
    @Excel(name = "点击量")
    private Integer totalClick;
    
    /**
     * A fraction, not a percentage. The formatter multiplies it by 100, so 0.0123 is shown as
     * "1.23%".
     */
    private Double clickRate;
    
    @Excel(name = "点击率")
    private String clickRateString;
    
    /**
     * Stored as given. No calculation from profit or videoEnd happens in this class.
     */
    @Excel(name = "ecpm")
    private Double ecpm;
    
    @Excel(name = "收益")
    private Double profit;

	/**
	 * Writes the label back into putinTypeName as a side effect. For any code other than null or 1
	 * to 3 the field is left alone, so this returns what setPutinTypeName last stored, or null.
	 */
	public String getPutinTypeName() {
		// Testing for null first keeps intValue() from unboxing a null and throwing.
		if(null == putinType){
			putinTypeName = "-";
		}else if(putinType.intValue() == 1){
			putinTypeName = "常规投放";
		}else if(putinType.intValue() == 2){
			putinTypeName = "券码类投放";
		}else if(putinType.intValue() ==3){
			// With putinType 2 the field becomes 券码类投放 and that label is returned. With putinType
			// 7 no branch matches and the old field value comes back.
			putinTypeName = "激励视频投放";
		}
		return putinTypeName;
	}

	/**
	 * Same pattern as getPutinTypeName. For codes outside 0 to 3 it returns what
	 * setDockingMethodName last stored, or null.
	 */
	public String getDockingMethodName() {
		if(null == dockingMethod){
			dockingMethodName = "-";
		}else if(dockingMethod.intValue() == 0){
			dockingMethodName = "H5对接";
		}else if(dockingMethod.intValue() == 1){
			dockingMethodName = "JS对接";
		}else if(dockingMethod.intValue() == 2){
			dockingMethodName = "API对接";
		}else if(dockingMethod.intValue() ==3){
			dockingMethodName = "SDK对接";
		}
		return dockingMethodName;
	}

	/**
	 * Always derived from clickRate; a value passed to setClickRateString is never returned. Null
	 * and zero give "0%" with no decimals, while any other rate gets two decimals.
	 */
	public String getClickRateString() {
		// clickRate == 0 unboxes the Double, and the null test ahead of it stops that from
		// throwing. -0.0 also equals 0 here, so it prints as "0%".
		if(null == clickRate || clickRate==0){
			return "0%";
		}else{
			// The % in the pattern multiplies by 100 and keeps two decimals, rounding half-even by
			// default: 0.012345 gives "1.23%". A new instance is made on each call because
			// DecimalFormat is not thread-safe.
			DecimalFormat  df   = new DecimalFormat("0.00%");
			return df.format(clickRate);
		}
	}

	public String getAppEntranceId() {
		return appEntranceId;
	}

	public String getAppEntranceName() {
		return appEntranceName;
	}

	public String getPositionId() {
		return positionId;
	}

	public Integer getPutinType() {
		return putinType;
	}

	public Integer getDockingMethod() {
		return dockingMethod;
	}

	public Integer getVideoEnd() {
		return videoEnd;
	}

	public Integer getTotalClick() {
		return totalClick;
	}

	public Double getClickRate() {
		return clickRate;
	}

	public Double getEcpm() {
		return ecpm;
	}

	public Double getProfit() {
		return profit;
	}

	public void setAppEntranceId(String appEntranceId) {
		this.appEntranceId = appEntranceId;
	}

	public void setAppEntranceName(String appEntranceName) {
		this.appEntranceName = appEntranceName;
	}

	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}

	public void setPutinType(Integer putinType) {
		this.putinType = putinType;
	}

	public void setPutinTypeName(String putinTypeName) {
		this.putinTypeName = putinTypeName;
	}

	public void setDockingMethod(Integer dockingMethod) {
		this.dockingMethod = dockingMethod;
	}

	public void setDockingMethodName(String dockingMethodName) {
		this.dockingMethodName = dockingMethodName;
	}

	public void setVideoEnd(Integer videoEnd) {
		this.videoEnd = videoEnd;
	}

	public void setTotalClick(Integer totalClick) {
		this.totalClick = totalClick;
	}

	public void setClickRate(Double clickRate) {
		this.clickRate = clickRate;
	}

	public void setClickRateString(String clickRateString) {
		this.clickRateString = clickRateString;
	}

	public void setEcpm(Double ecpm) {
		this.ecpm = ecpm;
	}

	public void setProfit(Double profit) {
		this.profit = profit;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AppEntranceIncomeVO)) return false;
		final AppEntranceIncomeVO other = (AppEntranceIncomeVO) o;
		if (!other.canEqual(this)) return false;
		final Object this$appEntranceId = this.getAppEntranceId();
		final Object other$appEntranceId = other.getAppEntranceId();
		if (this$appEntranceId == null ? other$appEntranceId != null : !this$appEntranceId.equals(other$appEntranceId)) return false;
		final Object this$appEntranceName = this.getAppEntranceName();
		final Object other$appEntranceName = other.getAppEntranceName();
		if (this$appEntranceName == null ? other$appEntranceName != null : !this$appEntranceName.equals(other$appEntranceName)) return false;
		final Object this$positionId = this.getPositionId();
		final Object other$positionId = other.getPositionId();
		if (this$positionId == null ? other$positionId != null : !this$positionId.equals(other$positionId)) return false;
		final Object this$putinType = this.getPutinType();
		final Object other$putinType = other.getPutinType();
		// putinType is compared before its label, so two rows with different codes fail here
		// before either label getter runs.
		if (this$putinType == null ? other$putinType != null : !this$putinType.equals(other$putinType)) return false;
		// Compares the derived getters, so labels are compared, not stored text. Calling equals,
		// hashCode or toString may rewrite putinTypeName and dockingMethodName.
		final Object this$putinTypeName = this.getPutinTypeName();
		final Object other$putinTypeName = other.getPutinTypeName();
		if (this$putinTypeName == null ? other$putinTypeName != null : !this$putinTypeName.equals(other$putinTypeName)) return false;
		final Object this$dockingMethod = this.getDockingMethod();
		final Object other$dockingMethod = other.getDockingMethod();
		if (this$dockingMethod == null ? other$dockingMethod != null : !this$dockingMethod.equals(other$dockingMethod)) return false;
		final Object this$dockingMethodName = this.getDockingMethodName();
		final Object other$dockingMethodName = other.getDockingMethodName();
		if (this$dockingMethodName == null ? other$dockingMethodName != null : !this$dockingMethodName.equals(other$dockingMethodName)) return false;
		final Object this$videoEnd = this.getVideoEnd();
		final Object other$videoEnd = other.getVideoEnd();
		if (this$videoEnd == null ? other$videoEnd != null : !this$videoEnd.equals(other$videoEnd)) return false;
		final Object this$totalClick = this.getTotalClick();
		final Object other$totalClick = other.getTotalClick();
		if (this$totalClick == null ? other$totalClick != null : !this$totalClick.equals(other$totalClick)) return false;
		final Object this$clickRate = this.getClickRate();
		final Object other$clickRate = other.getClickRate();
		// Double.equals tells 0.0 from -0.0, so two rows can differ here even though both rates
		// format as "0%" below.
		if (this$clickRate == null ? other$clickRate != null : !this$clickRate.equals(other$clickRate)) return false;
		// getClickRateString never returns null, so this compares formatted text. Rates 0.012341
		// and 0.012344 both format as "1.23%", yet the rows already differ on clickRate above.
		final Object this$clickRateString = this.getClickRateString();
		final Object other$clickRateString = other.getClickRateString();
		if (this$clickRateString == null ? other$clickRateString != null : !this$clickRateString.equals(other$clickRateString)) return false;
		final Object this$ecpm = this.getEcpm();
		final Object other$ecpm = other.getEcpm();
		if (this$ecpm == null ? other$ecpm != null : !this$ecpm.equals(other$ecpm)) return false;
		final Object this$profit = this.getProfit();
		final Object other$profit = other.getProfit();
		if (this$profit == null ? other$profit != null : !this$profit.equals(other$profit)) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof AppEntranceIncomeVO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $appEntranceId = this.getAppEntranceId();
		result = result * PRIME + ($appEntranceId == null ? 43 : $appEntranceId.hashCode());
		final Object $appEntranceName = this.getAppEntranceName();
		result = result * PRIME + ($appEntranceName == null ? 43 : $appEntranceName.hashCode());
		final Object $positionId = this.getPositionId();
		result = result * PRIME + ($positionId == null ? 43 : $positionId.hashCode());
		final Object $putinType = this.getPutinType();
		result = result * PRIME + ($putinType == null ? 43 : $putinType.hashCode());
		// When putinType is null or 1 to 3, this term depends only on the code, because the getter
		// overwrites whatever name was stored before it is hashed.
		final Object $putinTypeName = this.getPutinTypeName();
		result = result * PRIME + ($putinTypeName == null ? 43 : $putinTypeName.hashCode());
		final Object $dockingMethod = this.getDockingMethod();
		result = result * PRIME + ($dockingMethod == null ? 43 : $dockingMethod.hashCode());
		final Object $dockingMethodName = this.getDockingMethodName();
		result = result * PRIME + ($dockingMethodName == null ? 43 : $dockingMethodName.hashCode());
		final Object $videoEnd = this.getVideoEnd();
		result = result * PRIME + ($videoEnd == null ? 43 : $videoEnd.hashCode());
		final Object $totalClick = this.getTotalClick();
		result = result * PRIME + ($totalClick == null ? 43 : $totalClick.hashCode());
		final Object $clickRate = this.getClickRate();
		result = result * PRIME + ($clickRate == null ? 43 : $clickRate.hashCode());
		// The formatted string is hashed as well as the raw rate, so hashing a row runs the
		// DecimalFormat path once per call.
		final Object $clickRateString = this.getClickRateString();
		result = result * PRIME + ($clickRateString == null ? 43 : $clickRateString.hashCode());
		final Object $ecpm = this.getEcpm();
		result = result * PRIME + ($ecpm == null ? 43 : $ecpm.hashCode());
		final Object $profit = this.getProfit();
		result = result * PRIME + ($profit == null ? 43 : $profit.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// The raw and formatted rates print side by side, for example clickRate=0.0123 and
		// clickRateString=1.23%.
		return "AppEntranceIncomeVO(appEntranceId=" + this.getAppEntranceId() + ", appEntranceName=" + this.getAppEntranceName() + ", positionId=" + this.getPositionId() + ", putinType=" + this.getPutinType() + ", putinTypeName=" + this.getPutinTypeName() + ", dockingMethod=" + this.getDockingMethod() + ", dockingMethodName=" + this.getDockingMethodName() + ", videoEnd=" + this.getVideoEnd() + ", totalClick=" + this.getTotalClick() + ", clickRate=" + this.getClickRate() + ", clickRateString=" + this.getClickRateString() + ", ecpm=" + this.getEcpm() + ", profit=" + this.getProfit() + ")";
	}


}
