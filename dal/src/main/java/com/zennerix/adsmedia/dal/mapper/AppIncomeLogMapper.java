package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.zennerix.adsmedia.dal.entity.AppIncomeLog;

/**
 * 媒体收益账单表，根据AdIncomeLog 中的AppKey聚合后生成的表(AppIncomeLog)表数据库访问层
 *
 */
public interface AppIncomeLogMapper extends BaseMapper<AppIncomeLog> {


}
