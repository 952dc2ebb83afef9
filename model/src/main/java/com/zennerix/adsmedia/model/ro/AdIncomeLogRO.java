/*
 * Holds one income log entry: order time, position id and a profit that starts at zero.
 */
package com.zennerix.adsmedia.model.ro;

import com.zennerix.adsmedia.common.util.DateUtil;
import lombok.Data;

import java.util.Date;

@Data
public class AdIncomeLogRO {

    private Date orderTime;
    private String positionId;

    private  String datetime;

    private double profit=0;

    /**
     * Replaces the Lombok getter: a non-null orderTime overwrites datetime with its
     * DateUtil.dateTo8String form, otherwise the stored value comes back.
     */
    public String getDatetime() {
        if(orderTime!=null){
            datetime= DateUtil.dateTo8String(orderTime);
        }
        return datetime;
    }
}
