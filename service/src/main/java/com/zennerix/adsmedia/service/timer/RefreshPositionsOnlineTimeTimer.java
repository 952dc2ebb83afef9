/*
 * Two scheduled jobs copy ad-position lifecycle data from the data platform onto AppEntrance rows,
 * both keyed on yesterday's date as yyyyMMdd. execute takes the position ids the platform returns
 * for that date, pages through entrances with no online time, and sets the online time of those
 * whose positionId is in that set to yesterday at midnight. downTimeExecute fetches two id sets by
 * type "1" and "2", pages through all entrances, and then writes down-time changes by id. Each job
 * gathers its changes in memory across all pages and writes them once at the end.
 */
package com.zennerix.adsmedia.service.timer;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.AppEntrance;
import com.zennerix.adsmedia.dal.mapper.AppEntranceMapper;
import com.zennerix.adsmedia.integration.datapark.DataparkServiceIntegration;
import com.zennerix.adsmedia.service.media.AppEntranceService;
import com.google.common.collect.Lists;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 根据数据平台昨日的数据，录入本平台广告位的上线时间，并刷新广告位的下线时间
 *
 */
@Component
public class RefreshPositionsOnlineTimeTimer {

    private static final Logger log = LoggerFactory.getLogger(RefreshPositionsOnlineTimeTimer.class);

    private final DataparkServiceIntegration dataparkServiceIntegration;

    private final AppEntranceService appEntranceService;

    @Autowired
    private AppEntranceMapper appEntranceMapper;

    @Autowired
    public RefreshPositionsOnlineTimeTimer(
            final DataparkServiceIntegration dataparkServiceIntegration,
            final AppEntranceService appEntranceService
    ) {
        this.dataparkServiceIntegration = dataparkServiceIntegration;
        this.appEntranceService = appEntranceService;
    }

    @Scheduled(cron = "${timer.refreshPositionsOnlineTime.cron}")
    public void execute() throws Exception {
        LocalDate localDate = LocalDate.now();
        localDate = localDate.plusDays(-1);
        // Removing the dashes from the ISO date gives an eight-digit yyyyMMdd string.
        String dateStr = localDate.toString().replaceAll("-", "");
        Set<String> positionIds = dataparkServiceIntegration.getRefreshOnlineTimePositionIds(dateStr);
        if(CollectionUtils.isEmpty(positionIds)) {
            return ;
        }
        EntityWrapper<AppEntrance> wrapper = new EntityWrapper<>();
        // The null-online_time filter stays stable across pages only because no update runs until
        // the loop ends. Updating page by page would shrink the result set and skip rows.
        wrapper.isNull("online_time");
        // 查询出还没有设置上线时间的广告位
        int pageNum = 1;
        int pageSize = 500;
        //上线时间设置为昨天零点
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date yesterday = calendar.getTime();
        List<AppEntrance> updateEntities = Lists.newArrayList();
        Page<AppEntrance> page = null;
        // Requests pages of 500 until a page comes back null or empty.
        while (true){
            page = appEntranceService.findPage(wrapper, pageNum, pageSize);
            if(null == page || CollectionUtils.isEmpty(page.getRecords())) {
                break;
            }
            for (AppEntrance appEntrance : page.getRecords()) {
                if(positionIds.contains(appEntrance.getPositionId())) {
                    AppEntrance updateEntity = new AppEntrance();
                    updateEntity.setId(appEntrance.getId());
                    updateEntity.setOnlineTime(yesterday);
                    updateEntities.add(updateEntity);
                }
            }
            pageNum += 1;
        }

        if(CollectionUtils.isNotEmpty(updateEntities)) {
            log.info("============================================");
            log.info("============================================");
            log.info("本次录入上线时间的广告位个数：{}, 分别是：{}", updateEntities.size(), updateEntities);
            // One batch update that sets only the online time on each matched id.
            appEntranceService.updateBatchById(updateEntities);
        }
    }
    //更新数据平台的所有下线的广告位
    @Scheduled(cron = "${timer.refreshPositionsDownTime.cron}")
    public void downTimeExecute() throws Exception {
        LocalDate localDate = LocalDate.now();
        localDate = localDate.plusDays(-1);
        String dateStr = localDate.toString().replaceAll("-", "");
        Set<String> positionIdsBygt = dataparkServiceIntegration.getRefreshOnlineTimePositionIdsByType(dateStr, "1");
        Set<String> positionIdsBylt = dataparkServiceIntegration.getRefreshOnlineTimePositionIdsByType(dateStr, "2");
        if(CollectionUtils.isEmpty(positionIdsBygt)&&CollectionUtils.isEmpty(positionIdsBylt)) {
            return ;
        }
        // 查询出全部入口
        int pageNum = 1;
        int pageSize = 500;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date yesterday = calendar.getTime();
        List<Long> idBygt=Lists.newArrayList();
        List<Long> idBylt=Lists.newArrayList();
        Page<AppEntrance> page = null;
        while (true){
            // A null wrapper puts no filter on the page query, so every entrance is scanned.
            page = appEntranceService.findPage(null, pageNum, pageSize);
            if(null == page || CollectionUtils.isEmpty(page.getRecords())) {
                break;
            }
            for (AppEntrance appEntrance : page.getRecords()) {
                if(positionIdsBygt.contains(appEntrance.getPositionId())) {//大于1天的下线广告位
                    //更新下线时间
                    if(appEntrance.getDownTime()!=null){
                        idBygt.add(appEntrance.getId());
                    }
                }else if(positionIdsBylt.contains(appEntrance.getPositionId())) {//小于一天的下线广告位
                    if(appEntrance.getDownTime()==null){
                        idBylt.add(appEntrance.getId());
                    }
                }
                // 正常的广告位不记下线时间
            }
            pageNum += 1;
        }

        if(CollectionUtils.isNotEmpty(idBygt)) {
            // Passes null as the down time for every collected type "1" id.
            appEntranceMapper.updateDownTimeById(idBygt,null);
        }
        if(CollectionUtils.isNotEmpty(idBylt)) {
            appEntranceMapper.updateDownTimeById(idBylt,yesterday);
        }
    }
}
