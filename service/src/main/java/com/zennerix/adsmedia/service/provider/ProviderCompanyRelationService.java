package com.zennerix.adsmedia.service.provider;

import com.zennerix.adsmedia.dal.entity.ProviderCompanyRelation;
import com.zennerix.adsmedia.service.common.BaseService;

/**
 * <p>
 * 主体与合作方关系表 服务类
 * </p>
 */
public interface ProviderCompanyRelationService extends BaseService<ProviderCompanyRelation> {

}
