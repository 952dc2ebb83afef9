package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.zennerix.adsmedia.dal.entity.PositionClassType;
import com.zennerix.adsmedia.facade.model.positionclasstype.PositionClassTypeDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 广告位分类表mapper
 * </p>
 *
 */
public interface PositionClassTypeMapper extends BaseMapper<PositionClassType> {

    /**
     * 获取广告位分类，已经包含父子类类型
     * @param dto
     * @return
     */
    List<PositionClassType> selectListByParams(PositionClassTypeDto dto);

    /**
     * Returns the affected row count.
     */
    int deleteParentAndChild(@Param("id") Long id, @Param("typeCode") String typeCode);
}
