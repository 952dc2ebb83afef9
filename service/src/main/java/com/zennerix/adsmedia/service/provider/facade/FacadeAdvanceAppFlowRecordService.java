package com.zennerix.adsmedia.service.provider.facade;

import com.zennerix.adsmedia.dal.entity.AdvanceAppFlowRecord;
import com.zennerix.adsmedia.facade.model.provider.advance.AdvanceAppFlowRecordRO;
import com.zennerix.adsmedia.facade.model.provider.advance.AdvanceAppFlowRecordTotalRO;
import com.zennerix.adsmedia.facade.model.provider.advance.QueryAdvanceAppParamsDTO;
import com.zennerix.adsmedia.service.common.BaseService;
import com.github.pagehelper.PageInfo;

import java.util.Date;

/**
 * <p>
 * 预付流量操作记录表 服务类
 * </p>
 */
public interface FacadeAdvanceAppFlowRecordService extends BaseService<AdvanceAppFlowRecord> {
    /**
     * 获取预付流量的汇总信息
     *
     * @param paramsDTO 查询预付流量页面参数
     * @return 预付流量的汇总信息
     */
    PageInfo<AdvanceAppFlowRecordTotalRO> getAdvanceAppSumFlowRecord(QueryAdvanceAppParamsDTO paramsDTO);

    /**
     * 根据入口appKey，获取对应的预付流量操作记录
     * @param appKey
     * @param onlyShowRechargeFlag
     * @param startTime
     * @param endTime
     * @param pageNum
     * @param pageSize
     * @return
     */
    PageInfo<AdvanceAppFlowRecordRO> getAdvanceAppFlowRecords(String appKey, Integer onlyShowRechargeFlag, Date startTime, Date endTime, Integer pageNum, Integer pageSize);
}
