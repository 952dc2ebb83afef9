/*
 * Spring service for StationSysMsgStatus rows, taking all its operations from BaseServiceImpl over
 * StationSysMsgStatusMapper. StationMsgServiceImpl uses its selectOne, insert and updateById to
 * keep each provider's read and deleted state for system messages.
 */
package com.zennerix.adsmedia.service.stationMsg.impl;

import com.zennerix.adsmedia.dal.entity.StationSysMsgStatus;
import com.zennerix.adsmedia.dal.mapper.StationSysMsgStatusMapper;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.stationMsg.StationSysMsgStatusService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 系统消息状态表实现类
 **/
@Service
public class StationSysMsgStatusServiceImpl extends BaseServiceImpl<StationSysMsgStatusMapper, StationSysMsgStatus> implements StationSysMsgStatusService {

    private static final Logger log = LoggerFactory.getLogger(StationSysMsgStatusServiceImpl.class);

}
