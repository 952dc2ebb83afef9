/*
 * Answers the AdApiService query in three steps. It checks the app key and secret against Provider
 * rows, picks a single income date from the current time of day, and then asks OperateService for
 * that day's entrance income for the key. The returned VO carries the list and the date.
 */
package com.zennerix.adsmedia.service.third.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.dal.mapper.ProviderMapper;
import com.zennerix.adsmedia.model.dto.income.IncomeByDateDto;
import com.zennerix.adsmedia.model.vo.operate.AppEntranceIncomeVO;
import com.zennerix.adsmedia.model.vo.third.AppProductIncomeVo;
import com.zennerix.adsmedia.service.operate.OperateService;
import com.zennerix.adsmedia.service.third.AdApiService;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdApiServiceImpl implements AdApiService {

    @Autowired
    private ProviderMapper providerMapper;

    @Autowired
    private OperateService operateService;

    @Override
    public AppProductIncomeVo getAppEntranceIncomeInfo(String appKey, String appSecret) {
        //先校验key和secret是否正确
        EntityWrapper<Provider> entityWrapper = new EntityWrapper<>();
        entityWrapper.eq("app_key", appKey);
        entityWrapper.eq("app_secret", appSecret);

        // Counts the Provider rows that match both key and secret. With zero matches it returns an
        // empty AppProductIncomeVo whose list and date are unset.
        int count = providerMapper.selectCount(entityWrapper);
        if(count < 1) {
            //无法根据key 秘钥 在系统中获取相应媒体主，返回空结果
            return new AppProductIncomeVo();
        }
        //key和secret校验通过 根据时间获取相应产品的收益信息
        LocalDate incomeDate;
        // Uses the system clock and default zone. At 19:59 on day D the date is D-2; at exactly
        // 20:00 isBefore is false, so the date is D-1.
        if(LocalTime.now().isBefore(LocalTime.parse("20:00:00"))) {
            //当前时间20点前
            incomeDate = LocalDate.now().minusDays(2);
        } else {
            incomeDate = LocalDate.now().minusDays(1);
        }
        IncomeByDateDto incomeByDateDto = new IncomeByDateDto();
        // Start and end are the same ISO yyyy-MM-dd string, so the query covers that one day only.
        incomeByDateDto.setStartTime(incomeDate.toString());
        incomeByDateDto.setEndTime(incomeDate.toString());
        incomeByDateDto.setAppKey(appKey);
        List<AppEntranceIncomeVO> list = operateService.getAppEntrancePrepareIncomeInfo(incomeByDateDto);
        //去掉总计数据
        if(CollectionUtils.isNotEmpty(list)) {
            // Drops element 0, so the returned list must be mutable. A one-element result becomes
            // an empty list.
            list.remove(0);
        }
        AppProductIncomeVo appProductIncomeVo = new AppProductIncomeVo();
        appProductIncomeVo.setAppProductIncomeVos(list);
        appProductIncomeVo.setIncomeDate(incomeDate.toString());
        return appProductIncomeVo;
    }
}
