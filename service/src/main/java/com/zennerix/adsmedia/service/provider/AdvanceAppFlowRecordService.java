package com.zennerix.adsmedia.service.provider;

import com.zennerix.adsmedia.dal.entity.AdvanceAppFlowRecord;
import com.zennerix.adsmedia.service.common.BaseService;

/**
 * <p>
 * 预付流量操作记录表 服务类
 * </p>
 */
public interface AdvanceAppFlowRecordService extends BaseService<AdvanceAppFlowRecord> {

}
