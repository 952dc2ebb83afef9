/*
 * Declares no methods of its own, so all access to StationSysMsgStatus goes through BaseMapper's
 * generic CRUD.
 */
package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.zennerix.adsmedia.dal.entity.StationSysMsgStatus;

public interface StationSysMsgStatusMapper extends BaseMapper<StationSysMsgStatus> {
}
