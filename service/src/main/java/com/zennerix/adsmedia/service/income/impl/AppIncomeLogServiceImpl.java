/*
 * Loads an app's income row by app key, copies it into a profit view, and reports available income
 * as old plus current available income.
 */
package com.zennerix.adsmedia.service.income.impl;

import com.zennerix.adsmedia.dal.entity.AppIncomeLog;
import com.zennerix.adsmedia.dal.mapper.AppIncomeLogMapper;
import com.zennerix.adsmedia.model.vo.income.ProfitVO;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.income.AppIncomeLogService;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * App收入日志实体 服务实现类
 */
@Service
public class AppIncomeLogServiceImpl extends BaseServiceImpl<AppIncomeLogMapper, AppIncomeLog> implements AppIncomeLogService {

    @Override
    public ProfitVO getAllProfit(String appKey){
        // If no row matches, copyProperties receives null and throws.
        AppIncomeLog appIncomeLog = super.findOneByOneParam("app_key",appKey);
        ProfitVO profitVO = new ProfitVO();
        //完成仅是一个app收益的简单复制
        BeanUtils.copyProperties(appIncomeLog,profitVO);
        // Runs after the copy, since both addends come from copied fields; old 10 plus current 5
        // gives 15.
        profitVO.setAvailableIncome(profitVO.getOldAvailableIncome().add(profitVO.getAvailableIncome()));
        return  profitVO;
    }
}
