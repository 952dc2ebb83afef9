/*
 * Query result for an ad position's own configuration: the position id and its PV/UV ratio.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 广告位单独配置查询返回
 */
@Data
public class AppEntranceCalcRateConfigSimpleVO implements Serializable {

    private static final long serialVersionUID = -10468641219627616L;

	//广告位id
    private String positionId;
    //广告位展示pv和uv的比率
    private BigDecimal pvuvRate;

}
