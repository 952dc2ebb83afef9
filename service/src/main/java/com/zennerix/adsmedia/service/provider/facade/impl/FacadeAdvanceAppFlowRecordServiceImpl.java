/*
 * Builds paged reports of prepaid traffic for providers. The summary query pages providers whose
 * advance_type_flag is 1 through FacadeProviderService. It then fetches per-appKey totals for only
 * that page's keys within the time frame and joins them back by appKey, so paging follows
 * providers, not records. The detail query pages the record table directly and maps each row to a
 * response object.
 */
package com.zennerix.adsmedia.service.provider.facade.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.AdvanceAppFlowRecord;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.dal.mapper.AdvanceAppFlowRecordMapper;
import com.zennerix.adsmedia.facade.model.provider.advance.AdvanceAppFlowRecordRO;
import com.zennerix.adsmedia.facade.model.provider.advance.AdvanceAppFlowRecordTotalRO;
import com.zennerix.adsmedia.facade.model.provider.advance.QueryAdvanceAppParamsDTO;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.provider.facade.FacadeAdvanceAppFlowRecordService;
import com.zennerix.adsmedia.service.provider.facade.FacadeProviderService;
import com.zennerix.adsmedia.service.util.PageInfoUtil;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 预付流量操作记录表 服务实现类
 * </p>
 */
@Service
public class FacadeAdvanceAppFlowRecordServiceImpl extends BaseServiceImpl<AdvanceAppFlowRecordMapper, AdvanceAppFlowRecord>
        implements FacadeAdvanceAppFlowRecordService {
    private static final Logger log = LoggerFactory.getLogger(FacadeAdvanceAppFlowRecordServiceImpl.class);

    /**
     * Supplies the inherited selectPage used to page Provider rows for the summary report.
     */
    @Autowired
    private FacadeProviderService facadeProviderService;

    @Override
    public PageInfo<AdvanceAppFlowRecordTotalRO> getAdvanceAppSumFlowRecord(QueryAdvanceAppParamsDTO paramsDTO) {
        // The appKeys and alias filters are optional and add no condition when empty or blank, so
        // only the prepaid flag always applies.
        EntityWrapper<Provider> providerWrapper = new EntityWrapper<>();
        if (CollectionUtils.isNotEmpty(paramsDTO.getAppKeys())) {
            providerWrapper.in("app_key", paramsDTO.getAppKeys());
        }
        if (StringUtils.isNotBlank(paramsDTO.getProviderAlias())) {
            providerWrapper.like("app_alias", paramsDTO.getProviderAlias());
        }
        providerWrapper.eq("advance_type_flag", 1);

        // Paging values come straight from the DTO, and this page object is passed again to
        // PageInfoUtil.convert at the end.
        Page<Provider> page = new Page<>(paramsDTO.getPageNum(), paramsDTO.getPageSize());
        List<Provider> providers = facadeProviderService.selectPage(page, providerWrapper).getRecords();
        // An empty provider page returns early, so the totals query never runs with an empty key
        // list.
        if (CollectionUtils.isEmpty(providers)) {
            return PageInfoUtil.noneDataPage();
        }

        List<String> appKeys = providers.stream().map(Provider::getAppKey).collect(Collectors.toList());
        // Totals are fetched for the current page's keys only, giving one aggregate query per page
        // whatever the page size.
        List<AdvanceAppFlowRecordTotalRO> list = this.baseMapper.getAdvanceAppSumFlowRecordInTimeFrame(appKeys, paramsDTO.getStartTime(), paramsDTO.getEndTime());
        Map<String, AdvanceAppFlowRecordTotalRO> map;
        if (CollectionUtils.isEmpty(list)) {
            map = Collections.emptyMap();
        } else {
            // If two aggregate rows share an appKey, the later one replaces the earlier in the
            // map.
            map = list.stream()
                    .collect(HashMap::new, (k, v) -> k.put(v.getAppKey(), v), HashMap::putAll);
        }
        // Walking the providers, not the totals, keeps the provider page order and keeps providers
        // that have no records in the time frame.
        List<AdvanceAppFlowRecordTotalRO> recordVos = Lists.newArrayListWithExpectedSize(providers.size());
        for (Provider provider : providers) {
            AdvanceAppFlowRecordTotalRO entity = map.get(provider.getAppKey());
            if (null != entity) {
                // Alias and creation time come from the provider. The balance set below is
                // recharge minus consume, so recharge 500 and consume 120 gives 380.
                entity.setProviderAlias(provider.getAppAlias());
                entity.setProviderCreateTime(provider.getCreateDate());
                //当前余额设置
                entity.setCurrentlyBalance(entity.getTotalRecharge().subtract(entity.getTotalConsume()));
            } else {
                // A provider with no totals still gets a row, holding only alias, appKey and
                // creation date.
                entity = new AdvanceAppFlowRecordTotalRO(provider.getAppAlias(), provider.getAppKey(), provider.getCreateDate());
            }
            recordVos.add(entity);
        }
        // The provider page supplies the paging data and recordVos the content.
        return PageInfoUtil.convert(page, recordVos);
    }

    @Override
    public PageInfo<AdvanceAppFlowRecordRO> getAdvanceAppFlowRecords(String appKey, Integer onlyShowRechargeFlag, Date startTime, Date endTime, Integer pageNum, Integer pageSize) {
        // The mapper receives the page along with the appKey, recharge-only flag and time bounds.
        Page<AdvanceAppFlowRecord> page = new Page<>(pageNum, pageSize);
        List<AdvanceAppFlowRecord> advanceAppFlowRecords = this.baseMapper.getAdvanceAppFlowRecords(page, appKey, onlyShowRechargeFlag, startTime, endTime);
        // With no records in range, an empty page is returned and no mapping is done.
        if (CollectionUtils.isEmpty(advanceAppFlowRecords)) {
            return PageInfoUtil.noneDataPage();
        }
        List<AdvanceAppFlowRecordRO> advanceAppFlowRecordROS = Lists.newArrayListWithExpectedSize(advanceAppFlowRecords.size());
        for (AdvanceAppFlowRecord advanceAppFlowRecord : advanceAppFlowRecords) {
            // Only order time, balance, consume and recharge are copied into each response row.
            AdvanceAppFlowRecordRO advanceAppFlowRecordRO = new AdvanceAppFlowRecordRO();
            advanceAppFlowRecordRO.setOrderTime(advanceAppFlowRecord.getOrderTime());
            advanceAppFlowRecordRO.setBalance(advanceAppFlowRecord.getBalance());
            advanceAppFlowRecordRO.setConsume(advanceAppFlowRecord.getConsume());
            advanceAppFlowRecordRO.setRecharge(advanceAppFlowRecord.getRecharge());
            advanceAppFlowRecordROS.add(advanceAppFlowRecordRO);
        }
        // The page holds the entity rows and is passed to convert together with the mapped
        // response list.
        page.setRecords(advanceAppFlowRecords);
        return PageInfoUtil.convert(page, advanceAppFlowRecordROS);
    }
}
