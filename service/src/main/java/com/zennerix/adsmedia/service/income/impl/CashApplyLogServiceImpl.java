/*
 * Handles a provider's cash-out requests: paging past requests, a read-only eligibility check, and
 * the transactional apply flow. applyIncomeCash takes a per-provider distributed lock and
 * validates finance audit, amount limits, contract and balance. It then moves the amount out of
 * the app's AppIncomeLog row, inserts one CashApplyLog, and writes one CashApplyLogSnapshot per
 * month key that buildCashApplyMapAmountDetail returns. Finally it marks the covered IncomeLog
 * rows as in audit under the generated order number. The per-month split pairs groupByYearMonth,
 * which lists yyyyMM integers across the range, with incomeLogGroupByMonth, which sums income by
 * order month.
 */
package com.zennerix.adsmedia.service.income.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.common.context.user.UserSessionContext;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.common.util.DateUtil;
import com.zennerix.adsmedia.common.util.RandomUtil;
import com.zennerix.adsmedia.dal.entity.AppIncomeLog;
import com.zennerix.adsmedia.dal.entity.CashApplyLog;
import com.zennerix.adsmedia.dal.entity.CashApplyLogSnapshot;
import com.zennerix.adsmedia.dal.entity.IncomeLog;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.dal.entity.ProviderCompanyRelation;
import com.zennerix.adsmedia.dal.entity.ProviderFinance;
import com.zennerix.adsmedia.dal.mapper.CashApplyLogMapper;
import com.zennerix.adsmedia.model.constant.Constant;
import com.zennerix.adsmedia.model.enums.AuditResultsEnum;
import com.zennerix.adsmedia.model.enums.CashApplyStateEnum;
import com.zennerix.adsmedia.model.enums.IncomeLogStatusEnum;
import com.zennerix.adsmedia.model.vo.income.CashApplyLogVO;
import com.zennerix.adsmedia.model.vo.income.IncomeLogRangeVO;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.income.AppIncomeLogService;
import com.zennerix.adsmedia.service.income.CashApplyLogService;
import com.zennerix.adsmedia.service.income.CashApplyLogSnapshotService;
import com.zennerix.adsmedia.service.income.IncomeLogService;
import com.zennerix.adsmedia.service.provider.ProviderCompanyRelationService;
import com.zennerix.adsmedia.service.provider.ProviderFinanceService;
import com.zennerix.adsmedia.service.provider.ProviderService;
import com.zennerix.adsmedia.service.util.DistributedLockUtil;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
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
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CashApplyLogServiceImpl extends BaseServiceImpl<CashApplyLogMapper, CashApplyLog> implements CashApplyLogService {
    private static final Logger log = LoggerFactory.getLogger(CashApplyLogServiceImpl.class);
    
    @Autowired
    private IncomeLogService incomeLogService;
    @Autowired
    private ProviderService providerService;
    @Autowired
    private ProviderFinanceService providerFinanceService;
    @Autowired
    private AppIncomeLogService appIncomeLogService;
    @Autowired
    private CashApplyLogSnapshotService cashApplyLogSnapshotService;
    @Autowired
    private ProviderCompanyRelationService providerCompanyRelationService;


    /**
     * Returns the given provider's requests newest first (descending id), and selectPageAndConvert
     * turns each row into a CashApplyLogVO for the page.
     */
    @Override
    public Page<CashApplyLogVO> getPage(Long providerId, Integer pageNum, Integer pageSize) {
        EntityWrapper<CashApplyLog> wrapper = new EntityWrapper<>();
        wrapper.eq("creator", providerId);
        wrapper.orderBy("id", false);

        return super.selectPageAndConvert(wrapper, pageNum, pageSize, CashApplyLogVO.class);
    }

    /**
     * Returns the id of the inserted CashApplyLog. Any exception rolls the whole transaction back,
     * so a failure after the balance update also undoes that update; the transaction has a
     * 30-second timeout.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public Long applyIncomeCash() {
        // 获取当前登陆用户
        Long providerId = UserSessionContext.getProviderId();
        // The key holds one provider id, so two requests from the same provider cannot run at
        // once, while different providers never block each other.
        final String lockKey = "APPLY_INCOME_CASH_" + providerId;
        boolean lockResult = false;
        try {
            // lockResult stays false if tryLock throws or refuses, so the finally block releases
            // only a lock this call actually acquired.
            lockResult = DistributedLockUtil.tryLock(lockKey);
            if (!lockResult) {
                throw new BusinessException("操作过于频繁，请稍后再试！");
            }
            // 查询用户财务信息
            ProviderFinance providerFinance = providerFinanceService.findOneByOneParamWithNotNull("provider_id",
                    providerId);
            // Only the PASS status goes on; a pending or rejected finance record stops the request
            // before any amount is read.
            if (!AuditResultsEnum.PASS.getStatus().equals(providerFinance.getStatus())) {
                throw new BusinessException("财务信息未审核通过！");
            }

            // 获取当前可以提现的收益及所在时间范围
            IncomeLogRangeVO incomeLogRangeVO = incomeLogService.getIncomeLogSpecificRange();
            // 提现金额不大于零则无法申请提现
            if (incomeLogRangeVO.getTotalAmount().compareTo(BigDecimal.ZERO) <= 0) {
                throw new BusinessException("当前没有可提现的收益！");
            }
            // 最小提现金额不能小于五百
            if (incomeLogRangeVO.getTotalAmount().compareTo(new BigDecimal(500)) < 0) {
                throw new BusinessException("最低提现金额不能小于五百！");
            }

            // 获取可提现的金额
            BigDecimal applyCashAmount = incomeLogRangeVO.getTotalAmount();

            // 查询媒体的基本信息
            Provider provider = providerService.findByIdWithNotNull(providerId);
            // Fetched here because both the contract check below and every per-month snapshot need
            // it.
            ProviderCompanyRelation providerCompanyRelation = providerCompanyRelationService
                    .findOneByOneParamWithNotNull("provider_id", provider.getId());

            // 查询媒体当前的余额信息
            AppIncomeLog appIncomeLog = appIncomeLogService.findOneByOneParamWithNotNull("app_key",
                    UserSessionContext.getAppKey());
            // 媒体累计在这次提现金额之前已提现金额
            // 判断是否需要上传合同实体
            if (appIncomeLog.getTotalWithdrawIncome().add(applyCashAmount).compareTo(Constant.Limit.NEED_CHECK_PROVIDER_HAS_CONTRACT_AMOUNT) > 0
                    && StringUtils.isBlank(providerCompanyRelation.getContractNo())) {
                // Raised when earlier withdrawals plus this amount exceed the contract limit and
                // the relation has no contract number; below the limit a blank contract number is
                // allowed.
                throw new BusinessException("提现失败，请联系商务补充合同信息！");
            }
            // Withdrawable funds are the current plus the old available income; e.g. available
            // 300, old 250 and request 500 gives 550, which passes and leaves a balance of 50.
            if (appIncomeLog.getAvailableIncome().add(appIncomeLog.getOldAvailableIncome()).compareTo(applyCashAmount) < 0) {
                throw new BusinessException("可提现的金额不足！您的金额正在结算中，请一个小时后重试");
            }
            // 生成余额计算提现后最新余额
            BigDecimal balance = appIncomeLog.getAvailableIncome()
                    .add(appIncomeLog.getOldAvailableIncome()).subtract(applyCashAmount);

            // 更新用户的余额信息（清空旧收益）
            AppIncomeLog appIncomeLogUpdateEntity = new AppIncomeLog();
            // A fresh entity carrying only the id and the changed amounts is built rather than
            // reusing the loaded row.
            appIncomeLogUpdateEntity.setId(appIncomeLog.getId());
            // The new balance already folds the old income in, so a positive old amount is reset
            // to zero; a zero or negative one is left as it is.
            if (appIncomeLog.getOldAvailableIncome().compareTo(BigDecimal.ZERO) > 0) {
                appIncomeLogUpdateEntity.setOldAvailableIncome(BigDecimal.ZERO);
            }
            appIncomeLogUpdateEntity.setAvailableIncome(balance);
            appIncomeLogUpdateEntity.setTotalWithdrawIncome(appIncomeLog.getTotalWithdrawIncome().add(applyCashAmount));
            appIncomeLogUpdateEntity.setProceedIncome(appIncomeLog.getProceedIncome().add(applyCashAmount));
            // A false result throws, and the rollback leaves the balance untouched.
            boolean result = appIncomeLogService.updateById(appIncomeLogUpdateEntity);
            if (!result) {
                throw new BusinessException("申请提现失败！");
            }

            // 生成订单编号
            String orderNum = "TX" + providerId
                    + DateUtil.dateToFormat(new Date(), "yyyyMMddHHmmss") + RandomUtil.getRandom(5);
            // 生成提现申请日志
            CashApplyLog cashApplyLog = insertCashApplyLog(applyCashAmount, balance, orderNum,
                    incomeLogRangeVO.getBeingDate(), incomeLogRangeVO.getEndDate(), providerFinance, provider,
                    incomeLogRangeVO.getTotalOldAmount());
            // 生成对应月份的提现日志及流水
            Map<String, String> map = buildCashApplyMapAmountDetail(provider.getAppKey(), incomeLogRangeVO.getBeingDate(), incomeLogRangeVO.getEndDate(),
                    applyCashAmount, incomeLogRangeVO.getTotalOldAmount());
            // Each month key gets a copy of the main log, with start and end set to the yyyyMM key
            // and cash money and remark both set to that month's amount. HashMap gives no month
            // order, and an empty map writes no snapshot at all.
            for (String month : map.keySet()) {
                CashApplyLog cashApplyLogBak = new CashApplyLog();
                // The copy carries the main log's id, which the snapshot stores as cashApplyLogId,
                // so the main log must already be inserted at this point.
                BeanUtils.copyProperties(cashApplyLog, cashApplyLogBak);
                cashApplyLogBak.setStartTime(month);
                cashApplyLogBak.setEndTime(month);
                cashApplyLogBak.setCashMoney(new BigDecimal(map.get(month)));
                cashApplyLogBak.setRemark(map.get(month));
                insertCashApplyLogSnapshot(cashApplyLogBak, provider, providerCompanyRelation);
            }
            // 只有存在旧收益之外的收益，才需要更新收益的审核状态
            EntityWrapper<IncomeLog> incomeLogEntityWrapper = new EntityWrapper<>();
            // Skipped when the total equals the old amount, e.g. total 800 with old 800 means
            // every unit came from old income and no IncomeLog row needs a new status.
            if (incomeLogRangeVO.getTotalAmount().compareTo(incomeLogRangeVO.getTotalOldAmount()) > 0
                    && StringUtils.isNotBlank(incomeLogRangeVO.getIncomeLogIdsStr())) {
                // Empty pieces are dropped, so "12,,15," gives [12, 15]; a non-numeric piece makes
                // Long.valueOf throw, which rolls everything back.
                List<Long> updateIncomeLogIds = Splitter.on(",").omitEmptyStrings()
                        .splitToList(incomeLogRangeVO.getIncomeLogIdsStr())
                        .stream().map(Long::valueOf).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(updateIncomeLogIds)) {
                    // Restricting the update to rows of this app that are still UN_APPLY with
                    // positive income leaves rows another order already claimed untouched.
                    incomeLogEntityWrapper.in("id", updateIncomeLogIds).eq("app_key", provider.getAppKey()).eq("status",
                            IncomeLogStatusEnum.UN_APPLY.getCode()).gt("income", 0);
                    // 更新已申请的收益状态
                    IncomeLog incomeLogUpdateEntity = new IncomeLog();
                    incomeLogUpdateEntity.setStatus(IncomeLogStatusEnum.IN_AUDIT.getCode());
                    incomeLogUpdateEntity.setCashAplayOrderNum(orderNum);
                    // A false result throws and undoes the balance update, the log and the
                    // snapshots written above.
                    result = incomeLogService.update(incomeLogUpdateEntity, incomeLogEntityWrapper);
                    if (!result) {
                        throw new BusinessException("申请提现失败！");
                    }
                }
            }
            // The id was set on the entity by the insert inside insertCashApplyLog.
            return cashApplyLog.getId();
        } finally {
            // Released once the transaction has committed or rolled back, so a second request
            // reads the balance and income rows this one wrote.
            if (lockResult) {
                DistributedLockUtil.unlockAfterTransaction(lockKey);
            }
        }
    }

    /**
     * Returns true or throws, and writes nothing. The checks run in this order: positive income,
     * contract, finance present, finance audited. There is no 500 minimum here, and the contract
     * check fires only when no relation row exists at all rather than when its contract number is
     * blank.
     */
    @Override
    public Boolean checkApplyIncomeCashQualifications(Long providerId) {
        // 查询媒体基本信息
        Provider provider = providerService.findByIdWithNotNull(providerId);
        // 获取当前可以提现的收益及所在时间范围
        IncomeLogRangeVO incomeLogRangeVO = incomeLogService.getIncomeLogSpecificRange();
        // 提现金额不大于零则无法申请提现
        if (incomeLogRangeVO.getTotalAmount().compareTo(BigDecimal.ZERO) <= 0) {
            throw new BusinessException("当前没有可提现的收益！");
        }
        // Looks up the balance row by the session's app key, not by the providerId argument.
        AppIncomeLog appIncomeLog = appIncomeLogService.findOneByOneParamWithNotNull("app_key",
                UserSessionContext.getAppKey());
        BigDecimal applyCashAmount = incomeLogRangeVO.getTotalAmount();
        ProviderCompanyRelation providerCompanyRelation = providerCompanyRelationService
                .findOneByOneParam("provider_id", provider.getId());
        // 查询媒体计算达到某个金额时，上传合同实体
        if (null == providerCompanyRelation
                && appIncomeLog.getTotalWithdrawIncome().add(applyCashAmount)
                .compareTo(Constant.Limit.NEED_CHECK_PROVIDER_HAS_CONTRACT_AMOUNT) > 0) {
            // Cumulative withdrawals plus the current total are compared with the same limit that
            // applyIncomeCash uses.
            throw new BusinessException("请联系商务补充合同信息！");
        }

        ProviderFinance providerFinance = providerFinanceService
                .findOneByOneParam("provider_id", providerId);
        // findOneByOneParam is used here, so a provider without a finance record gets a specific
        // message instead of the audit check.
        if (null == providerFinance) {
            throw new BusinessException("请填写财务信息！");
        }
        if (!AuditResultsEnum.PASS.getStatus().equals(providerFinance.getStatus())) {
            throw new BusinessException("财务信息未审核通过！");
        }
        return true;
    }

    /**
     * 生成提现日志
     *
     * @param applyCashAmount 申请提现金额
     * @param availableIncome 可用余额
     * @param orderNum        申请提现订单编号
     * @param providerFinance 媒体财务信息
     * @param provider        媒体基本信息
     */
    private CashApplyLog insertCashApplyLog(BigDecimal applyCashAmount, BigDecimal availableIncome, String orderNum,
                                            Date beginDate, Date endDate, ProviderFinance providerFinance,
                                            Provider provider, BigDecimal totalOldMoney) {
        // The formatter is created per call; the main log stores yyyy-MM-dd dates, while the
        // monthly copies use yyyyMM keys.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        CashApplyLog insertEntity = new CashApplyLog();
        insertEntity.setOrderNum(orderNum);
        insertEntity.setStartTime(simpleDateFormat.format(beginDate));
        insertEntity.setEndTime(simpleDateFormat.format(endDate));
        insertEntity.setBankName(providerFinance.getBankName());
        insertEntity.setBranchName(providerFinance.getBankBranchName());
        insertEntity.setAccountName(providerFinance.getAccountName());
        insertEntity.setAccount(providerFinance.getAccountNumber());
        insertEntity.setBalance(availableIncome);
        insertEntity.setCashMoney(applyCashAmount);
        insertEntity.setOldMoney(BigDecimal.ZERO);
        insertEntity.setFinanceType("企业");
        insertEntity.setOldMoney(totalOldMoney);
        insertEntity.setPayee(provider.getCompanyName());
        insertEntity.setCredentialNo(providerFinance.getLicenseNo());
        insertEntity.setCredentialImgOne(providerFinance.getLicensePicUrl());
        insertEntity.setCredentialImgTwo(providerFinance.getOpeningPermitPicUrl());
        // Every new request starts in WAIT_AUDIT, and its remark holds the comma-separated
        // per-month breakdown from buildCashApplyAmountDetail.
        insertEntity.setState(CashApplyStateEnum.WAIT_AUDIT.getCode());
        insertEntity.setCreator(provider.getId());
        insertEntity.setCreated(new Date());
        insertEntity.setRemark(buildCashApplyAmountDetail(provider.getAppKey(), beginDate, endDate, applyCashAmount,
                totalOldMoney));
        // A false result throws, so applyIncomeCash rolls back its balance update.
        boolean result = super.insert(insertEntity);
        if (!result) {
            throw new BusinessException("申请提现失败！");

        }
        // The same instance is returned, so the caller reads the id that the insert set.
        return insertEntity;
    }

    /**
     * 生成提现打款流水
     *
     * @param cashApplyLog              生成的提现详情信息
     * @param provider                  媒体基本信息
     * @param providerCompanyRelation   专属的公司代码
     */
    private void insertCashApplyLogSnapshot(CashApplyLog cashApplyLog, Provider provider,
                                            ProviderCompanyRelation providerCompanyRelation) {
        // Combines the per-month log copy, the provider's app key, name and phone, and the
        // relation's company code into one snapshot row.
        CashApplyLogSnapshot cashApplyLogSnapshot = new CashApplyLogSnapshot();
        cashApplyLogSnapshot.setStartTime(cashApplyLog.getStartTime());
        cashApplyLogSnapshot.setEndTime(cashApplyLog.getEndTime());
        cashApplyLogSnapshot.setRemark(cashApplyLog.getRemark());
        cashApplyLogSnapshot.setPayee(cashApplyLog.getPayee());
        cashApplyLogSnapshot.setCredentialNo(cashApplyLog.getCredentialNo());
        cashApplyLogSnapshot.setBranchName(cashApplyLog.getBranchName());
        cashApplyLogSnapshot.setAccount(cashApplyLog.getAccount());
        cashApplyLogSnapshot.setCreated(new Date());
        cashApplyLogSnapshot.setAccountCompanyCode(providerCompanyRelation.getRelationCompanyCode());
        cashApplyLogSnapshot.setFinanceType(cashApplyLog.getFinanceType());
        cashApplyLogSnapshot.setCashMoney(cashApplyLog.getCashMoney());
        // Needs a non-null id on the copy; toString stores it as text.
        cashApplyLogSnapshot.setCashApplyLogId(cashApplyLog.getId().toString());

        cashApplyLogSnapshot.setAppKey(provider.getAppKey());
        cashApplyLogSnapshot.setAppName(provider.getProviderName());
        cashApplyLogSnapshot.setMobile(provider.getPhoneNum());
        cashApplyLogSnapshot.setBankName(cashApplyLog.getBankName());
        cashApplyLogSnapshot.setAccountName(cashApplyLog.getAccountName());

        // A failed insert throws, and applyIncomeCash rolls back all earlier writes.
        boolean result = cashApplyLogSnapshotService.insert(cashApplyLogSnapshot);
        if (!result) {
            throw new BusinessException("申请提现失败！");
        }
    }

    /**
     * 拼装各个月的提现金额明细（逗号分隔），201807 之前的月份记为 0，201807 含旧收益
     */
    private String buildCashApplyAmountDetail(String appKey, Date startTimeDate, Date endTimeDate,
                                              BigDecimal applyCashAmount, BigDecimal totalOldMoney) {
        // A range within one month gives just the plain amount with no breakdown.
        List<Integer> groupByMonthList = groupByYearMonth(startTimeDate, endTimeDate);
        if (groupByMonthList.size() == 1) {
            return applyCashAmount.toPlainString();
        } else {
            try {
                List<IncomeLog> incomeLogs = incomeLogService.findAvailableIncomeLogListInTimeFrame(appKey, startTimeDate, endTimeDate);
                Map<Integer, BigDecimal> incomeLogMap = incomeLogGroupByMonth(incomeLogs);
                // Months before 201807 are written as 0, 201807 adds totalOldMoney to its income,
                // and later months show their own summed income. E.g. June to August 2018 with old
                // 100, July income 200, August 300 and request 600 gives "0,300,300" followed by
                // the total label and 600.
                int specialMonth = 201807;
                StringBuilder stringBuilder = new StringBuilder();
                for (Integer month : groupByMonthList) {
                    if (month < specialMonth) {
                        stringBuilder.append("0").append(",");
                    } else if (month == specialMonth) {
                        stringBuilder.append(
                                BigDecimal.ZERO.add(totalOldMoney).add(incomeLogMap.getOrDefault(month, BigDecimal.ZERO)).toPlainString())
                                .append(",");
                    } else {
                        stringBuilder.append(incomeLogMap.getOrDefault(month, BigDecimal.ZERO)).append(",");
                    }
                }
                // Drops the comma left after the last month, before the total is appended.
                stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
                stringBuilder.append("总计为:").append(applyCashAmount);
                return stringBuilder.toString();
            } catch (Exception e) {
                log.error("【拼装申请提现金额中，各个月的提现金额】异常：", e);
                return applyCashAmount.toPlainString();
            }
        }
    }


    /**
     * 按月份拆分提现金额，201807 含旧收益，其它月份只保留金额大于零的
     */
    private Map<String, String> buildCashApplyMapAmountDetail(String appKey, Date startTimeDate, Date endTimeDate,
                                                              BigDecimal applyCashAmount, BigDecimal totalOldMoney) {
        // A one-month range maps that single yyyyMM key to the full amount.
        List<Integer> groupByMonthList = groupByYearMonth(startTimeDate, endTimeDate);
        Map<String, String> map = new HashMap<>();
        if (groupByMonthList.size() == 1) {
            map.put(groupByMonthList.get(0).toString(), applyCashAmount.toPlainString());
            return map;
        } else {
            try {
                List<IncomeLog> incomeLogs = incomeLogService.findAvailableIncomeLogListInTimeFrame(appKey, startTimeDate, endTimeDate);
                Map<Integer, BigDecimal> incomeLogMap = incomeLogGroupByMonth(incomeLogs);
                int specialMonth = 201807;
                StringBuilder stringBuilder = new StringBuilder();
                for (Integer month : groupByMonthList) {
                    // 201807 is always included, even at zero, with old income added. Other months
                    // appear only with positive income; unlike the remark string, this includes
                    // months before 201807 that have income. E.g. the June to August example gives
                    // {201807: 300, 201808: 300}.
                    if (month == specialMonth) {
                        map.put(month.toString(),
                                incomeLogMap.getOrDefault(month, BigDecimal.ZERO).add(totalOldMoney).toString());
                    } else if (incomeLogMap.getOrDefault(month, BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0) {
                        map.put(month.toString(), incomeLogMap.getOrDefault(month, BigDecimal.ZERO).toString());
                    }
                }
                return map;
            } catch (Exception e) {
                // Returns whatever was collected before the failure, possibly empty, so fewer or
                // no snapshots are written while the main log still stands.
                log.error("【拼装申请提现金额中，各个月的提现金额】异常：", e);
                return map;
            }
        }
    }

    /**
     * 按年月分组
     */
    private static List<Integer> groupByYearMonth(Date startTime, Date endTime) {
        // Both dates are required, and an inverted range is rejected rather than swapped.
        if (null == startTime || null == endTime) {
            throw new NullPointerException();
        }
        if (startTime.after(endTime)) {
            throw new IllegalArgumentException("startTime must before endTime！");
        }

        // Reads year and month in the default time zone; MONTH is zero-based, hence the +1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTime);
        Integer startMonth = calendar.get(Calendar.MONTH) + 1;
        Integer startYear = calendar.get(Calendar.YEAR);

        List<Integer> list = Lists.newArrayList();
        // The count is DateUtil.compareMonth plus one; if it returns 3 for 2018-11-20 to
        // 2019-02-03, the list is 201811, 201812, 201901, 201902.
        int size = DateUtil.compareMonth(startTime, endTime) + 1;
        for (int i = 0; i < size; i++) {
            // Pads single-digit months so year 2019 month 2 becomes 201902, not 20192, which keeps
            // every key six digits long.
            if (startMonth < 10) {
                list.add(Integer.parseInt(String.valueOf(startYear) + "0" + String.valueOf(startMonth)));
            } else {
                list.add(Integer.parseInt(String.valueOf(startYear) + String.valueOf(startMonth)));
            }
            // December rolls over to January of the next year.
            if (startMonth == 12) {
                startMonth = 1;
                startYear++;
            } else {
                startMonth++;
            }
        }
        return list;
    }

    /**
     * 按月汇总收益
     */
    private Map<Integer, BigDecimal> incomeLogGroupByMonth(List<IncomeLog> incomeLogs) {
        // Null or empty input gives an immutable empty map; callers only read it through
        // getOrDefault.
        if (CollectionUtils.isEmpty(incomeLogs)) {
            return Collections.emptyMap();
        }

        Map<Integer, BigDecimal> map = Maps.newHashMap();
        for (IncomeLog incomeLog : incomeLogs) {
            int yearMonth;
            // These keys match those from groupByYearMonth only when DateUtil.getMonth returns 1
            // to 12, since the same zero padding is applied.
            if (DateUtil.getMonth(incomeLog.getOrderTime()) < 10) {
                yearMonth = Integer.parseInt(DateUtil.getYear(incomeLog.getOrderTime()) + "0"
                        + DateUtil.getMonth(incomeLog.getOrderTime()));
            } else {
                yearMonth = Integer
                        .parseInt(DateUtil.getYear(incomeLog.getOrderTime()) + "" + DateUtil.getMonth(incomeLog.getOrderTime()));
            }
            // Sums income per month, e.g. two July 2018 rows of 120 and 80 give 201807 mapped to
            // 200.
            BigDecimal amount = map.get(yearMonth);
            if (null == amount) {
                amount = BigDecimal.ZERO;
            }
            map.put(yearMonth, amount.add(incomeLog.getIncome()));
        }
        return map;
    }
}
