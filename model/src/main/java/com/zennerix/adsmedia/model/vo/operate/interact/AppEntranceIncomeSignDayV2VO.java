/*
 * Groups sign-in income statistics as one total plus a list of per-day rows. Each row reuses
 * AppEntranceIncomeSignDayVO and adds position fields.
 */
package com.zennerix.adsmedia.model.vo.operate.interact;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 签到数据统计对象，含总收益与按天明细
 */
@Data
public class AppEntranceIncomeSignDayV2VO implements Serializable {

    /**
     * Starts at zero rather than null, so a result with no days still reports a total.
     */
    private Double totalProfit = 0D;

    private List<AppEntranceIncomeSignDayDetailVO> detail;

    /**
     * Because callSuper is false, equals, hashCode and toString compare and print only positionId
     * and positionCode, not the inherited day fields.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    @ToString(callSuper = false)
    public static class AppEntranceIncomeSignDayDetailVO extends AppEntranceIncomeSignDayVO implements Serializable {
        private static final long serialVersionUID = -10468641219627616L;
        /**
         * Dropped from JSON output, so clients see only positionCode.
         */
        @JsonIgnore
        private String positionId;

        private String positionCode;
    }

}
