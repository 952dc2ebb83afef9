package com.zennerix.adsmedia.service.stationMsg;

import com.zennerix.adsmedia.dal.entity.StationSysMsgStatus;
import com.zennerix.adsmedia.service.common.BaseService;

/**
 * 系统消息在每个开发者处的阅读与删除状态
 */
public interface StationSysMsgStatusService extends BaseService<StationSysMsgStatus> {
}
