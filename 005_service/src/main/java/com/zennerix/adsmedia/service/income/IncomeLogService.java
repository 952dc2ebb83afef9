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
     * @param beginTime 收益开始时间
     * @param endTime 收益结束时间
     * @param missionType 任务类型
     * @return key为产品，v为产品收入
     */
    Map<String, Double> getProductProfitMsg(String appKey, Date beginTime, Date endTime, Integer missionType);

    /**
     * 获取用户的收入明细
     */
    Page<IncomeLogVO> getPage(Date startTime, Date endTime, Byte missionType, Integer pageNo, Integer pageSize);

    /**
     * 查询app当前可证明的收入天数
     */
    IncomeLogRangeVO getIncomeLogSpecificRange();


    /**
     * Lists one app key's income log entries whose create time falls between the two dates. Pass
     * the start date first and the end date second.
     */
    List<IncomeLog> findAvailableIncomeLogListInTimeFrame(String appKey, Date createTimeStart, Date create_time_end);
}
