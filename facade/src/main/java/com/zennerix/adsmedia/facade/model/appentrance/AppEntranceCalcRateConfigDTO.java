/*
 * Input for setting one ad position's own PV/UV ratio. It carries both the new and the previous
 * ratio along with the creator.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 广告位单独配置入参
 */
@Data
public class AppEntranceCalcRateConfigDTO implements Serializable {

    private static final long serialVersionUID = -10468641219627616L;

	//广告位id
    private String positionId;
    //广告位展示pv和uv的比率
    private BigDecimal pvuvRate;
    //原广告位展示pv和uv的比率
    private BigDecimal pvuvRateOld;
    //创建者
    private String createUser;

}
