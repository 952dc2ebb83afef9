package com.zennerix.adsmedia.service.provider.facade;

import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.facade.model.provider.ProviderAppAdDTO;
import com.zennerix.adsmedia.facade.model.provider.ProviderAppAdRO;
import com.zennerix.adsmedia.facade.model.provider.ProviderRO;
import com.zennerix.adsmedia.facade.model.provider.QueryProviderParamsDTO;
import com.zennerix.adsmedia.facade.model.provider.UpdateProviderAppParamDTO;
import com.zennerix.adsmedia.service.common.BaseService;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * <p>
 * 合作方表 服务类
 * </p>
 */
public interface FacadeProviderService extends BaseService<Provider> {

    /**
     * 更加限定查询条件，分页查询流量主信息
     *
     * @param paramsDTO 查询流量主信息的参数
     * @return 流量主信息
     */
    PageInfo<ProviderRO> getPage(QueryProviderParamsDTO paramsDTO);

    Boolean update(UpdateProviderAppParamDTO updateProviderAppParam);

    /**
     * Takes a list of app keys and may return any number of Provider rows for them.
     */
    List<Provider> findByAppKeys(List<String> appKeys);


    /**
     * 根据条件获取所有app的信息列表
     *
     * @param providerAppAdDTO
     * @return
     */
    List<ProviderAppAdRO> getAppList(ProviderAppAdDTO providerAppAdDTO);

    /**
     * 根据条件获取所有app的id列表
     *
     * @param providerAppAdDTO
     * @return
     */
    List<String> getAppKeyList(ProviderAppAdDTO providerAppAdDTO);

    /**
     * 根据appkey获取app信息
     *
     * @param appKey
     * @return
     */
    ProviderAppAdRO getAppInfoByAppKey(String appKey);


    /**
     * 获取列表
     *
     * @return
     */
    List<ProviderAppAdRO> getList(String keywords);

    /**
     * 根据预付类型和关键字，获取预付app
     * @param advanceType
     * @param keywords
     * @return
     */
    List<ProviderAppAdRO> getListByAdvanceType(Integer advanceType, String keywords);

    /**
     * The alias is matched fuzzily. The flow record summary filters the same provider table with a
     * like condition on app_alias.
     */
    List<Provider> findByFuzzyProviderAlias(String providerAlias);

    /**
     * 获取列表
     *
     * @param keywords
     * @return
     */
    List<ProviderAppAdRO> getListByAppNameOrAppkey(String keywords);

    Boolean setMj(Long providerId, String mjCode, String modifier);

    /**
     * Keyed by appKey, whereas setMj and updateBasic are keyed by the provider id.
     */
    Boolean updateAlias(String appKey, String alias, String modifier);

    Boolean updateBasic(Long providerId, String mjCode, String bdCode, String tags, String modifier);

}
