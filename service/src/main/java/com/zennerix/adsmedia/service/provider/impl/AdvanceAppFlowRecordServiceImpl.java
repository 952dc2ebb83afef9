/*
 * Spring service for AdvanceAppFlowRecord rows; every operation is inherited from BaseServiceImpl
 * bound to AdvanceAppFlowRecordMapper and exposed through AdvanceAppFlowRecordService.
 */
package com.zennerix.adsmedia.service.provider.impl;

import com.zennerix.adsmedia.dal.entity.AdvanceAppFlowRecord;
import com.zennerix.adsmedia.dal.mapper.AdvanceAppFlowRecordMapper;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.provider.AdvanceAppFlowRecordService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class AdvanceAppFlowRecordServiceImpl extends BaseServiceImpl<AdvanceAppFlowRecordMapper, AdvanceAppFlowRecord> implements AdvanceAppFlowRecordService {

    private static final Logger log = LoggerFactory.getLogger(AdvanceAppFlowRecordServiceImpl.class);

}
