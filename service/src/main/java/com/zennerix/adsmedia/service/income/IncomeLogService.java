package com.zennerix.adsmedia.service.income;

import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.IncomeLog;
import com.zennerix.adsmedia.model.vo.income.IncomeLogRangeVO;
import com.zennerix.adsmedia.model.vo.income.IncomeLogVO;
import com.zennerix.adsmedia.service.common.BaseService;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 收入日志实体 服务类
 */
public interface IncomeLogService extends BaseService<IncomeLog> {

    /**
     * 获取产品收益消息
     * @param appKey app key
     * @param startTime 收益开始时间
     * @param endTime 收益结束时间
     * @param type 收益状态，见 ProfitStateEnum
     * @return key为产品，v为产品收入
     */
    Map<String, Double> getProductProfitMsg(String appKey, Date startTime, Date endTime, Integer type);

    /**
     * 获取用户的收入明细
     */
    Page<IncomeLogVO> getPage(Date beginDate, Date endDate, Byte status, Integer pageNum, Integer pageSize);

    /**
     * 查询app当前可证明的收入天数
     */
    IncomeLogRangeVO getIncomeLogSpecificRange();


    /**
     * Lists one app key's income log entries whose create time falls between the two dates.
     */
    List<IncomeLog> findAvailableIncomeLogListInTimeFrame(String appKey, Date beginDate, Date endDate);
}
