/*
 * Spring service for ProviderCompanyRelation rows; every operation is inherited from
 * BaseServiceImpl bound to ProviderCompanyRelationMapper and exposed through
 * ProviderCompanyRelationService.
 */
package com.zennerix.adsmedia.service.provider.impl;

import com.zennerix.adsmedia.dal.entity.ProviderCompanyRelation;
import com.zennerix.adsmedia.dal.mapper.ProviderCompanyRelationMapper;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.provider.ProviderCompanyRelationService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ProviderCompanyRelationServiceImpl extends BaseServiceImpl<ProviderCompanyRelationMapper, ProviderCompanyRelation> implements ProviderCompanyRelationService {

    private static final Logger log = LoggerFactory.getLogger(ProviderCompanyRelationServiceImpl.class);
}
