/*
 * Export row for spreadsheet output: each @Excel field becomes a column headed by the annotation
 * name, and the delivery-method column shows a label computed from the numeric docking code.
 */
package com.zennerix.adsmedia.model.vo.operate;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EntranceMsgVo {
	@Excel(name ="广告位id")
	private String name;
	@Excel(name ="广告位名称")
	private String entranceName;
	@Excel(name ="日期")
	private String dateTime;
	@Excel(name ="UV")
	private Integer uv = 0;
	@Excel(name ="收益")
	private double income = 0.0;
	@Excel(name ="投放方式")
	private String dockingMethodName;
	private Integer dockingMethod;
	@Excel(name ="媒体分类")
	private String mediaClass;
	@Excel(name ="媒体子分类")
	private String mediaChildClass;

	// Derives the name from dockingMethod; unknown or null values keep the stored name
	public String getDockingMethodName() {
		if (dockingMethod != null) {
			if (dockingMethod == 0) {
				dockingMethodName = "获取链接";
			} else if (dockingMethod == 1) {
				dockingMethodName = "JS对接";
			} else if (dockingMethod == 2) {
				dockingMethodName = "API对接";
			} else if (dockingMethod == 3) {
				dockingMethodName = "SDK对接";
			}
		}
		return dockingMethodName;
	}

}
