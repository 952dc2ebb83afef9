package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.zennerix.adsmedia.dal.entity.ProviderCompanyRelation;

/**
 * <p>
 * 供应商与公司之间关联表mapper
 * </p>
 *
 */
public interface ProviderCompanyRelationMapper extends BaseMapper<ProviderCompanyRelation> {

}
