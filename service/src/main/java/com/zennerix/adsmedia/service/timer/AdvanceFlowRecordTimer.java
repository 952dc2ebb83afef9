/*
 * Scheduled job that books each app entrance's ad consumption, for the day two days back, into
 * advance-account flow records. It reads per-appKey income sums from the ad income log for that
 * date. For each key it either inserts a new record for that date, carrying the balance from the
 * latest earlier record, or adds to the existing record's consume and subtracts from its balance.
 * Every processed key and amount is then passed to updateBalanceBatch with the same date. All
 * three batch writes share one transaction, so an exception rolls them all back.
 */
package com.zennerix.adsmedia.service.timer;

import com.zennerix.adsmedia.dal.entity.AdvanceAppFlowRecord;
import com.zennerix.adsmedia.dal.mapper.AdIncomeLogMapper;
import com.zennerix.adsmedia.dal.mapper.AdvanceAppFlowRecordMapper;
import com.zennerix.adsmedia.model.dto.income.AdvanceSumIncomeDTO;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 垫资充值账户每天统计每个入口的消耗流水，并记录日志
 * 统计的是前天的消耗数据
 *
 */
@Component
public class AdvanceFlowRecordTimer {

    private static final Logger log = LoggerFactory.getLogger(AdvanceFlowRecordTimer.class);

    @Autowired
    private AdIncomeLogMapper adIncomeLogMapper;

    @Autowired
    private AdvanceAppFlowRecordMapper advanceAppFlowRecordMapper;

    /**
     * 垫资账户流水记录人
     */
    private static final String TIMER_ID = "Timer automatic execution";

    /**
     * 获取统计时间，统计两天前系统的广告收益
     *
     * @return java.util.Date
     */
    private Date getQueryTime() {
        // Adding -2 to DAY_OF_WEEK moves back two calendar days, crossing month ends. Run on a
        // Wednesday at 03:15, it returns Monday 00:00:00.000. It is computed again on each call.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        //找到前天的
        calendar.add(Calendar.DAY_OF_WEEK, -2);
        //时 分 秒 毫秒 全部置零，从零点开始
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Turns a null or empty mapper result into an empty list, so callers need only check isEmpty.
     */
    private List<AdvanceSumIncomeDTO> getAdIncomeLog() {
        List<AdvanceSumIncomeDTO> advanceSumIncomeDTOS = adIncomeLogMapper.getAdvanceAppRevenueAmount(getQueryTime());
        if(CollectionUtils.isEmpty(advanceSumIncomeDTOS)) {
            return Collections.emptyList();
        }
        return advanceSumIncomeDTOS;
    }
    @Scheduled(cron = "${timer.advanceFlowRecord.cron}")
    @Transactional(rollbackFor = Exception.class)
    public void execute() throws Exception {
        List<AdvanceSumIncomeDTO> advanceSumIncomeDTOS = getAdIncomeLog();
        if(CollectionUtils.isEmpty(advanceSumIncomeDTOS)) {
            return ;
        }
        // 统计的时间
        Date orderTime = getQueryTime();
        // 入口id，要统计的对象
        List<String> appKeys = advanceSumIncomeDTOS.stream().map(b -> b.getAppKey()).collect(Collectors.toList());
        // 当前统计在t_advance_app_flow_record 已存的
        List<AdvanceAppFlowRecord> advanceAppFlowRecords = advanceAppFlowRecordMapper.findListByAppKeysAndOrderTime(appKeys,orderTime);
        // Indexes this date's existing records by appKey; when two records share a key, the one
        // collected later replaces the earlier one.
        Map<String, AdvanceAppFlowRecord> existedRecordsMap = advanceAppFlowRecords.stream().collect(HashMap::new, (k, v) -> k.put(v.getAppKey(), v), HashMap::putAll);
        //获取到统计时间之前的最近的一条记录
        List<AdvanceAppFlowRecord> lastRecordBeforeOrderTimeList = advanceAppFlowRecordMapper.findListByAppKeysBeforeOrderTimeGroupByAppKey(appKeys,orderTime);
        // Latest record before the date for each key, the source of the opening balance for keys
        // with no record yet.
        Map<String, AdvanceAppFlowRecord> lastRecordBeforeOrderTimeMap = lastRecordBeforeOrderTimeList.stream().collect(HashMap::new, (k, v) -> k.put(v.getAppKey(), v), HashMap::putAll);

        Date operationTime = new Date();
        //插入入口id
        List<AdvanceAppFlowRecord> insertEntities = Lists.newArrayListWithCapacity(advanceSumIncomeDTOS.size());
        //更改消耗
        List<AdvanceAppFlowRecord> updateConsumeEntities = Lists.newArrayListWithCapacity(advanceSumIncomeDTOS.size());
        List<AdvanceAppFlowRecord> updateBalanceEntities = Lists.newArrayListWithCapacity(advanceSumIncomeDTOS.size());
        for (AdvanceSumIncomeDTO dto : advanceSumIncomeDTOS) {
            String appKey = dto.getAppKey();
            BigDecimal prepareIncome = dto.getPrepareIncome();
            // Skips blank keys and null or zero income; compareTo treats 0.00 as zero, where
            // equals would not.
            if (StringUtils.isBlank(appKey) || (null == prepareIncome) || (BigDecimal.ZERO.compareTo(prepareIncome) == 0)){
                continue;
            }
            //判断是否有该入口id，有就直接更改，
            AdvanceAppFlowRecord advanceAppFlowRecord = existedRecordsMap.get(appKey);
            // New record: with a last balance of 100 and income of 30, it stores consume 30,
            // recharge 0 and balance 70. With no earlier record it starts from 0, giving balance
            // -30.
            if (null == advanceAppFlowRecord) {//无该入口id， 新增，先查看最近的记录，然后追加
                //先把余额设置为0
                BigDecimal lastBalance = BigDecimal.ZERO;
                AdvanceAppFlowRecord lastRecordBeforeCurrent = lastRecordBeforeOrderTimeMap.get(appKey);
                if(null != lastRecordBeforeCurrent) {
                    lastBalance = lastBalance.add(lastRecordBeforeCurrent.getBalance());
                }
                AdvanceAppFlowRecord insertEntity = new AdvanceAppFlowRecord();
                insertEntity.setOrderTime(orderTime);
                insertEntity.setAppKey(appKey);
                insertEntity.setConsume(prepareIncome);
                insertEntity.setRecharge(BigDecimal.ZERO);
                insertEntity.setBalance(lastBalance.subtract(prepareIncome));
                insertEntity.setCreator(TIMER_ID);
                insertEntity.setCreatedTime(operationTime);
                insertEntity.setLastConsumeTime(operationTime);

                insertEntities.add(insertEntity);
            } else {//更改
                // Existing record: with consume 50, balance 20 and income 30, the update sets
                // consume 80 and balance -10.
                AdvanceAppFlowRecord updateEntity = new AdvanceAppFlowRecord();
                updateEntity.setId(advanceAppFlowRecord.getId());
                updateEntity.setConsume(advanceAppFlowRecord.getConsume().add(prepareIncome));
                updateEntity.setBalance(advanceAppFlowRecord.getBalance().subtract(prepareIncome));
                updateConsumeEntities.add(updateEntity);
            }
            // Each key that passed the filter, new or existing, is added here with its consumption
            // for this date.
            AdvanceAppFlowRecord entity = new AdvanceAppFlowRecord();
            entity.setAppKey(appKey);
            entity.setConsume(prepareIncome);

            updateBalanceEntities.add(entity);
        }
        // Inserts run first, then consume updates, then the balance batch, all in the same
        // transaction; each batch call is skipped when its list is empty.
        if (CollectionUtils.isNotEmpty(insertEntities)) {
            advanceAppFlowRecordMapper.insertBatch(insertEntities);
        }
        if(CollectionUtils.isNotEmpty(updateConsumeEntities)) {
            advanceAppFlowRecordMapper.updateConsumeBatch(updateConsumeEntities, TIMER_ID);
        }
        if(CollectionUtils.isNotEmpty(updateBalanceEntities)) {
            advanceAppFlowRecordMapper.updateBalanceBatch(updateBalanceEntities, orderTime, TIMER_ID);
        }
    }
}
