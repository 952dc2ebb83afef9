/*
 * Serializable row of per-entrance traffic and income, tagged with media, classification and
 * docking details. Lombok @Data generates the accessors, apart from the hand-written docking name
 * getter, which derives its label from dockingMethod.
 */
package com.zennerix.adsmedia.model.vo.operate;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppEntranceIncomeVO implements Serializable {
    private static final long serialVersionUID = -10468641219627616L;

    private String appEntranceId;        //入口ID

    private String appEntranceName;    //入口名称

    private String mediaId;        //媒体ID

    private Integer dockingMethod;    //对接方式

    private String dockingMethodName;    //对接名称

    private String mediaClass;        //媒体分类

    private String mediaChildClass;        //媒体子分类

    /**
     * Primitive counters and income default to zero, so a row with no recorded traffic reports 0
     * rather than an empty value.
     */
    private int uv = 0;                //uv

    private int pv = 0;                //pv

    private double income = 0.0;                //收益

    private String name;

    private String totalProfit;                //总收益

    /**
     * Overwrites the stored name on every call. Null gives an empty string, and codes 0 to 3 give
     * their labels, so 2 gives API对接. Any other code returns whatever name was last set.
     */
    public String getDockingMethodName() {
        if (null == dockingMethod) {
            dockingMethodName = "";
        } else if (dockingMethod == 0) {
            dockingMethodName = "获取链接";
        } else if (dockingMethod == 1) {
            dockingMethodName = "JS对接";
        } else if (dockingMethod == 2) {
            dockingMethodName = "API对接";
        } else if (dockingMethod == 3) {
            dockingMethodName = "SDK对接";
        }
        return dockingMethodName;
    }

}
