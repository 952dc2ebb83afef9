/*
 * Holds one day of rewarded-video figures for Excel export. Click rate is kept as a Double and is
 * written to the sheet as a percentage string that the getter builds from it.
 */
package com.zennerix.adsmedia.model.vo.operate.inspirevideo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

import java.text.DecimalFormat;

@Data
public class ProfitByDataVO {
    @Excel(name = "日期")
    private String dateTime;
    @Excel(name = "展现量")
    private Integer videoEnd;
    @Excel(name = "点击量")
    private Integer totalClick;
    private Double clickRate;
    @Excel(name = "点击率")
    private String clickRateString;
    @Excel(name = "ecpm")
    private Double ecpm;
    @Excel(name = "收益")
    private Double profit;

    /**
     * Overrides the Lombok getter and computes the value from clickRate each call, ignoring
     * whatever clickRateString holds. For example, 0.1234 gives "12.34%", while null or exactly
     * 0.0 gives "0%".
     */
    public String getClickRateString() {
        if (clickRate != null && clickRate != 0.0) {
            DecimalFormat df = new DecimalFormat("0.00%");//格式化小数
            return df.format(clickRate);
        }
        return "0%";
    }

}
