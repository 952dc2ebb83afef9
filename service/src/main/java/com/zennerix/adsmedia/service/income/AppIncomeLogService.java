package com.zennerix.adsmedia.service.income;

import com.zennerix.adsmedia.dal.entity.AppIncomeLog;
import com.zennerix.adsmedia.model.vo.income.ProfitVO;
import com.zennerix.adsmedia.service.common.BaseService;

/**
 * App收入日志实体 服务类
 */
public interface AppIncomeLogService extends BaseService<AppIncomeLog> {


    /**
     * 获取app的所有收入
     */
    ProfitVO getAllProfit(String appKey);
}
