/*
 * Declares the operating-data queries for apps and their ad entrances. Four methods take an
 * IncomeByDateDto condition and return lists of profit rows, entrance income summaries or per-date
 * income details. The export query takes an appKey plus start and end dates as strings rather than
 * the DTO, and returns entrance message rows.
 */
package com.zennerix.adsmedia.service.operate;

import com.zennerix.adsmedia.model.dto.income.IncomeByDateDto;
import com.zennerix.adsmedia.model.vo.operate.AppEntranceIncomeVO;
import com.zennerix.adsmedia.model.vo.operate.AppEntranceTodateVO;
import com.zennerix.adsmedia.model.vo.operate.EntranceMsgVo;
import com.zennerix.adsmedia.model.vo.operate.ProfitByDataVO;

import java.util.List;

public interface OperateService {
    /**
     * 根据appKey和时间，获取应用主数据
     *
     * @param incomeByDateDto
     * @return
     */
    List<ProfitByDataVO> getOperateDataByAppKeyAndTime(IncomeByDateDto incomeByDateDto);

    /**
     * 获取广告位汇总信息
     *
     * @param incomeByDateDto
     * @return
     */
    List<AppEntranceIncomeVO> getAppMediaEntranceIncomeInfo(IncomeByDateDto incomeByDateDto);

    /**
     * 获取准备入口汇总信息
     *
     * @param condition
     * @return
     */
    List<AppEntranceIncomeVO> getAppEntrancePrepareIncomeInfo(IncomeByDateDto condition);

    /**
     * 获取明细
     *
     * @param condition
     * @return
     */
    List<AppEntranceTodateVO> getIncomeInfoByParams(IncomeByDateDto condition);

    /**
     * 获取导出明细
     *
     * @param appKey
     * @param startDate
     * @param endDate
     * @return
     */
    List<EntranceMsgVo> getExportExcelApiInfo(String appKey, String startDate, String endDate);
}
