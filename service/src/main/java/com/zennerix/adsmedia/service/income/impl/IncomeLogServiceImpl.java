/*
 * Serves income_log queries for the current app: a per-day profit series, a paged income list, the
 * range and total of income not yet applied for, and the available logs in a date span. Dates
 * passed in are widened to whole days through DateUtil before the mapper runs. getPage and
 * getIncomeLogSpecificRange take the app key from UserSessionContext rather than from a parameter.
 * getIncomeLogSpecificRange also adds the old available income held by AppIncomeLogService to the
 * mapper total.
 */
package com.zennerix.adsmedia.service.income.impl;

import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.common.context.user.UserSessionContext;
import com.zennerix.adsmedia.common.util.DateUtil;
import com.zennerix.adsmedia.dal.entity.AppIncomeLog;
import com.zennerix.adsmedia.dal.entity.IncomeLog;
import com.zennerix.adsmedia.dal.mapper.IncomeLogMapper;
import com.zennerix.adsmedia.model.enums.IncomeLogStatusEnum;
import com.zennerix.adsmedia.model.enums.ProfitStateEnum;
import com.zennerix.adsmedia.model.ro.ProfitChartRO;
import com.zennerix.adsmedia.model.vo.income.IncomeLogRangeVO;
import com.zennerix.adsmedia.model.vo.income.IncomeLogVO;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.income.AppIncomeLogService;
import com.zennerix.adsmedia.service.income.IncomeLogService;
import com.zennerix.adsmedia.service.provider.ProviderFinanceService;
import com.zennerix.adsmedia.service.provider.ProviderService;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * income_log表的服务类
 *
 */
@Service
public class IncomeLogServiceImpl extends BaseServiceImpl<IncomeLogMapper, IncomeLog> implements IncomeLogService {
    private static final Logger log = LoggerFactory.getLogger(IncomeLogServiceImpl.class);

    @Autowired
    private AppIncomeLogService appIncomeLogService;

    @Autowired
    private ProviderFinanceService providerFinanceService;

    @Autowired
    private ProviderService providerService;

    @Override
    public Map<String, Double> getProductProfitMsg(String appKey, Date startTime, Date endTime, Integer type) {
        // Query parameters for getPreProfitChartByProduct; type is passed as a string.
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("startTime",startTime);
        mapParams.put("endTime",endTime);
        mapParams.put("appKey",appKey);
        mapParams.put("productId",4);//积分墙
        mapParams.put("type",String.valueOf(type));


        List<ProfitChartRO> profitChartROS = super.baseMapper.getPreProfitChartByProduct(mapParams);
        // Rows are indexed by their dateTime, which must match DateUtil.dateTo8String output for
        // the lookup below to find them; a later row with the same dateTime replaces an earlier
        // one.
        Map<String, ProfitChartRO> profitChartRoMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(profitChartROS)) {
            for (ProfitChartRO profitChartRO : profitChartROS) {
                profitChartRoMap.put(profitChartRO.getDateTime(), profitChartRO);
            }
        }

        Map<String, Double> returnMap = new HashMap<>();
        // Writes one entry per day for days days from startTime; days missing from the query
        // result get 0.0, so every day has a key even when the query returns nothing.
        int days = DateUtil.countDiffDateDays(startTime, endTime);
        String dateTimeStr;
        for (int i = 0; i < days; i ++){
            dateTimeStr = DateUtil.dateTo8String(DateUtil.increaseDate(startTime, i));
            //现在要补足为0的
            if (!profitChartRoMap.containsKey(dateTimeStr)) {
                returnMap.put(dateTimeStr, 0.0);
            } else {
                // When type equals the SEVEN code the prepared income is reported, otherwise the
                // income value.
                if (type == ProfitStateEnum.SEVEN.getCode()){
                    returnMap.put(dateTimeStr, profitChartRoMap.get(dateTimeStr).getPrepareIncome());
                } else {
                    returnMap.put(dateTimeStr, profitChartRoMap.get(dateTimeStr).getIncome());
                }
            }
        }
        return returnMap;
    }

    @Override
    public Page<IncomeLogVO> getPage(Date beginDate, Date endDate, Byte status, Integer pageNum, Integer pageSize) {
        /*beginDate为当天的0:00:00，endDate为当天的23:59:59*/
        beginDate = DateUtil.resetHourMinuteSecondToStart(beginDate);
        endDate = DateUtil.resetHourMinuteSecondToEnd(endDate);

        // The page object is passed into the mapper query and then receives its records.
        Page<IncomeLogVO> page = new Page<>(pageNum,pageSize);
        page.setRecords(super.baseMapper.getIncomeLogPage(page, UserSessionContext.getAppKey(), status, beginDate, endDate));
        return page;
    }

    @Override
    public  IncomeLogRangeVO  getIncomeLogSpecificRange() {
        // Totals the logs in UN_APPLY status for the session app; the app's old available income
        // comes from its AppIncomeLog row.
        IncomeLogRangeVO  incomeLogRangeVO = super.baseMapper.getTotalIncomeInRange(UserSessionContext.getAppKey(), IncomeLogStatusEnum.UN_APPLY.getCode());
        AppIncomeLog appIncomeLog = appIncomeLogService.findOneByOneParamWithNotNull("app_key", UserSessionContext.getAppKey());
        incomeLogRangeVO.setTotalOldAmount(appIncomeLog.getOldAvailableIncome());
        // totalAmount becomes current plus old income, for example 100.00 + 20.00 = 120.00, and
        // this combined value decides whether the dates are normalised.
        incomeLogRangeVO.setTotalAmount(incomeLogRangeVO.getTotalAmount().add(incomeLogRangeVO.getTotalOldAmount()));
        //存在可结算累计收益的情况下，才去计算开始结束结算时间的大小
        if (incomeLogRangeVO.getTotalAmount().compareTo(BigDecimal.ZERO) > 0) {
            //存在历史累计收益的开发者，表示在2018年7月16日前有过收益
            if (incomeLogRangeVO.getTotalOldAmount().compareTo(BigDecimal.ZERO) > 0) {
                incomeLogRangeVO.setBeingDate(DateUtil.convertStr2Date("2018-07-16"));
            }
            //没有正常月累计收益的，可结算区间为历史累计收益
            if (incomeLogRangeVO.getEndDate() == null && incomeLogRangeVO.getBeingDate() != null) {
                incomeLogRangeVO.setEndDate(DateUtil.convertStr2Date("2018-07-30"));
            }
            // The begin date is moved to 00:00:00.000 on the first of its month, so 2018-07-16
            // becomes 2018-07-01.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(incomeLogRangeVO.getBeingDate());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            //重置每个月开始日期为1
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            incomeLogRangeVO.setBeingDate(calendar.getTime());

            calendar.setTime(incomeLogRangeVO.getEndDate());
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            //重置每个月结束日期为月最后一天
            calendar.add(Calendar.MONTH, 1);
            // Adding a month and then setting day 0 rolls back to the last day of the original
            // month: 2018-07-30 goes to 2018-08-30, then to 2018-07-31 23:59:59.999.
            calendar.set(Calendar.DAY_OF_MONTH, 0);
            incomeLogRangeVO.setEndDate(calendar.getTime());
        }
        // With a total of zero or less, the dates come back exactly as the mapper returned them.
        return incomeLogRangeVO;
    }

    @Override
    public List<IncomeLog> findAvailableIncomeLogListInTimeFrame(String appKey, Date beginDate, Date endDate) {
        // Widens the span to whole days before querying, the same way getPage does.
        beginDate = DateUtil.resetHourMinuteSecondToStart(beginDate);
        endDate = DateUtil.resetHourMinuteSecondToEnd(endDate);
        return super.baseMapper.findAvailableIncomeLogListInTimeFrame(appKey, beginDate, endDate);
    }

}
