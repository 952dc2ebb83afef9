/*
 * Groups a list of per-entrance income records with the date string they belong to.
 */
package com.zennerix.adsmedia.model.vo.third;

import com.zennerix.adsmedia.model.vo.operate.AppEntranceIncomeVO;
import lombok.Data;

import java.util.List;

@Data
public class AppProductIncomeVo {

    private List<AppEntranceIncomeVO> appProductIncomeVos;

    /**
     * 收益时间
     */
    private String incomeDate;
}
