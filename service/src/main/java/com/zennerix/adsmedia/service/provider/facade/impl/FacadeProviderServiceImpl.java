/*
 * Serves provider records to facade callers through paged and list queries and a set of partial
 * updates. Queries either build MyBatis-Plus wrappers or delegate to custom ProviderMapper SQL,
 * and blank input is normalised before it reaches the database. Each update method loads the
 * existing row, then writes a fresh Provider that carries only the id and the changed fields. When
 * no row is written it throws BusinessException, which the @Transactional methods roll back on.
 * update additionally holds a distributed lock keyed by the provider id, so concurrent edits of
 * one provider are refused rather than interleaved.
 */
package com.zennerix.adsmedia.service.provider.facade.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.dal.mapper.ProviderMapper;
import com.zennerix.adsmedia.facade.model.provider.ProviderAppAdDTO;
import com.zennerix.adsmedia.facade.model.provider.ProviderAppAdRO;
import com.zennerix.adsmedia.facade.model.provider.ProviderRO;
import com.zennerix.adsmedia.facade.model.provider.QueryProviderParamsDTO;
import com.zennerix.adsmedia.facade.model.provider.UpdateProviderAppParamDTO;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.provider.facade.FacadeProviderService;
import com.zennerix.adsmedia.service.util.DistributedLockUtil;
import com.zennerix.adsmedia.service.util.PageInfoUtil;
import com.github.pagehelper.PageInfo;
import com.google.common.base.Splitter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import jodd.util.StringUtil;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class FacadeProviderServiceImpl extends BaseServiceImpl<ProviderMapper, Provider> implements FacadeProviderService {

    private static final Logger log = LoggerFactory.getLogger(FacadeProviderServiceImpl.class);

    @Autowired
    private ProviderMapper providerMapper;

    @Override
    public PageInfo<ProviderRO> getPage(QueryProviderParamsDTO dto) {

        EntityWrapper<Provider> wrapper = buildWrapper(dto);

        // Filters from buildWrapper, together with the page number and size from the DTO, produce
        // a page of rows already converted to ProviderRO; PageInfoUtil then reshapes that page
        // into the PageInfo the facade returns.
        Page<ProviderRO> page = super.selectPageAndConvert(wrapper, dto.getPageNum(), dto.getPageSize(), ProviderRO.class);

        return PageInfoUtil.convert(page);
    }

    @Override
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public Boolean update(UpdateProviderAppParamDTO dto) {
        // 根据appKey找到开发者
        Provider provider = super.findOneByOneParamWithNotNull("app_key", dto.getAppKey());

        // The key is per provider, so edits to different providers never block each other; a
        // provider with id 42 locks "PROVIDER_UPDATE_42".
        String lockKey = "PROVIDER_UPDATE_" + provider.getId();
        boolean lockResult = false;

        try{
            lockResult = DistributedLockUtil.tryLock(lockKey);
            if (!lockResult) {
                throw new BusinessException("操作太频繁了！");
            }

            // A new entity holding only the id and the chosen fields is written instead of the
            // loaded row, so columns the caller left out keep their stored values.
            Provider updateEntity = new Provider();
            updateEntity.setId(provider.getId());

            // Null or blank DTO values leave the matching field unset; remark and modifier are
            // copied as given, including null.
            if (null != dto.getAccountType()) {
                updateEntity.setProviderTypeCode(dto.getAccountType());
            }

            if (StringUtils.isNotBlank(dto.getMjCode())) {
                updateEntity.setMjCode(dto.getMjCode());
            }

            if (StringUtils.isNotBlank(dto.getBdCode())) {
                updateEntity.setBdCode(dto.getBdCode());
            }

            if (StringUtils.isNotBlank(dto.getProviderAlias())) {
                updateEntity.setAppAlias(dto.getProviderAlias());
            }

            if (null != dto.getAdvanceFlag()) {
                updateEntity.setAdvanceTypeFlag(dto.getAdvanceFlag());
            }

            updateEntity.setModifyDate(new Date());
            updateEntity.setModifier(dto.getModifier());
            updateEntity.setRemark(dto.getRemark());

            boolean result = updateById(updateEntity);
            if (!result) {
                throw new BusinessException("修改失败！");
            }

        } finally {
            // Only a lock this call acquired is released, so a refused tryLock never unlocks a
            // lock held by another caller.
            if (lockResult) {
                DistributedLockUtil.unlock(lockKey);
            }
        }

        return true;
    }

    @Override
    public List<Provider> findByAppKeys(List<String> appKeys) {
        // An empty in() adds no condition, so a list with no key would match every provider.
        if (CollectionUtils.isEmpty(appKeys)) {
            return Collections.emptyList();
        }
        EntityWrapper<Provider> wrapper = new EntityWrapper<>();
        wrapper.in("app_key", appKeys);
        List<Provider> providers = super.selectList(wrapper);
        // Normalises a null or empty query result to an immutable empty list, so callers need no
        // null check.
        if (CollectionUtils.isEmpty(providers)) {
            return Collections.emptyList();
        } else {
            return providers;
        }
    }

    @Override
    public List<ProviderAppAdRO> getAppList(ProviderAppAdDTO providerAppAdDto) {
        return providerMapper.getAppList(providerAppAdDto);
    }

    @Override
    public List<String> getAppKeyList(ProviderAppAdDTO providerAppAdDto) {
        return providerMapper.getAppKeyList(providerAppAdDto);
    }

    @Override
    public ProviderAppAdRO getAppInfoByAppKey(String appKey) {
        return providerMapper.getAppInfoByAppKey(appKey);
    }

    @Override
    public List<ProviderAppAdRO> getList(String keywords) {
      // Only non-blank keywords are trimmed; null or blank values go to the mapper unchanged.
      if (StringUtil.isNotBlank(keywords)) {
          keywords = keywords.trim();
      }
        return providerMapper.getList(keywords);
    }

    @Override
    public List<ProviderAppAdRO> getListByAdvanceType(Integer advanceType, String keywords) {
        List<String> appKeys = null;
        if (StringUtils.isNotBlank(keywords)) {
            // Keywords are a comma-separated app key list: "a,,b" becomes [a, b], and blank
            // keywords pass null so the mapper gets no key list.
            appKeys = Splitter.on(",").omitEmptyStrings().splitToList(keywords);
        }
        return providerMapper.getListByAdvanceType(advanceType, appKeys);
    }

    @Override
    public List<Provider> findByFuzzyProviderAlias(String providerAlias) {
        // A blank alias returns nothing instead of running a LIKE on an empty pattern, which would
        // match every alias.
        if (StringUtils.isBlank(providerAlias)) {
            return Collections.emptyList();
        }

        EntityWrapper<Provider> wrapper = new EntityWrapper<>();
        wrapper.like("app_alias", providerAlias);
        return super.selectList(wrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public Boolean setMj(Long providerId, String mjCode, String modifier) {
        // The provider is loaded first and its id, not the argument, goes into the update; mjCode
        // is written as given, including null.
        Provider provider = super.findByIdWithNotNull(providerId);

        Provider updateEntity = new Provider();
        updateEntity.setId(provider.getId());
        updateEntity.setMjCode(mjCode);
        updateEntity.setModifier(modifier);
        updateEntity.setModifyDate(new Date());

        boolean result = super.updateById(updateEntity);

        if (!result) {
            throw new BusinessException("修改失败！");
        }
        return true;
    }

    @Override
    public Boolean updateAlias(String appKey, String alias, String modifier) {
        Provider provider = super.findOneByOneParamWithNotNull("app_key", appKey);
        Provider updateEntity = new Provider();
        updateEntity.setId(provider.getId());
        updateEntity.setAppAlias(alias);
        updateEntity.setModifyDate(new Date());
        updateEntity.setModifier(modifier);

        // updateById reports whether a row was written; false becomes a BusinessException. This
        // method carries no @Transactional.
        if (!super.updateById(updateEntity)) {
            throw new BusinessException("修改开发者别名失败！");
        }
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean updateBasic(Long providerId, String mjCode, String bdCode, String tags, String modifier) {
        Provider provider = super.findByIdWithNotNull(providerId);
        Provider updateEntity = new Provider();
        updateEntity.setId(provider.getId());
        updateEntity.setMjCode(mjCode);
        updateEntity.setBdCode(bdCode);
        updateEntity.setTags(tags);
        updateEntity.setModifier(modifier);
        updateEntity.setModifyDate(new Date());

        // The custom mapper statement returns an affected-row count, and anything below 1 means no
        // provider row changed.
        int result = providerMapper.updateBasic(updateEntity);

        if (result < 1) {
            throw new BusinessException("修改失败！");
        }
        return true;
    }

    @Override
    public List<ProviderAppAdRO> getListByAppNameOrAppkey(String keywords) {
        return providerMapper.getListByAppNameOrAppkey(keywords);
    }

    /**
     * Each non-blank filter adds one condition ANDed to the others, so an empty DTO yields no
     * condition and matches every provider.
     */
    private EntityWrapper<Provider> buildWrapper(QueryProviderParamsDTO dto) {
        EntityWrapper<Provider> wrapper = new EntityWrapper<>();

        // Keywords match either the exact app_key or any alias containing them; the two are
        // grouped so that the filters below still hold.
        if (StringUtils.isNotBlank(dto.getKeywords())) {
            // The {0} and {1} placeholders are bound as parameters; keywords "abc" give app_key =
            // 'abc' OR app_alias LIKE '%abc%'.
            wrapper.where("(app_key = {0} OR app_alias LIKE {1})", dto.getKeywords(), "%" + dto.getKeywords() + "%");
        }

        if (StringUtils.isNotBlank(dto.getMjCode())) {
            wrapper.eq("mj_code", dto.getMjCode());
        }

        if (StringUtils.isNotBlank(dto.getBdCode())) {
            wrapper.eq("bd_code", dto.getBdCode());
        }

        if (StringUtils.isNotBlank(dto.getEmail())) {
            wrapper.eq("email", dto.getEmail());
        }

        if (null != dto.getAdvanceTypeFlag()) {
            wrapper.eq("advance_type_flag", dto.getAdvanceTypeFlag());
        }

        return wrapper;
    }
}
