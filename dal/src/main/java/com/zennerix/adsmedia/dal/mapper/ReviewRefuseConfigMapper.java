/*
 * Adds one lookup by a list of ids to the generic CRUD that BaseMapper provides for
 * ReviewRefuseConfig.
 */
package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.zennerix.adsmedia.dal.entity.ReviewRefuseConfig;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ReviewRefuseConfigMapper extends BaseMapper<ReviewRefuseConfig> {
    List<ReviewRefuseConfig> getListByIds(@Param("ids") List<Long> ids);
}
