package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.zennerix.adsmedia.dal.entity.CashApplyLogSnapshot;

/**
 * (CashApplyLogSnapshot)表数据库访问层
 *
 */
public interface CashApplyLogSnapshotMapper extends BaseMapper<CashApplyLogSnapshot> {

}
