/*
 * Adds custom app and ad listing queries for Provider to the generic CRUD from BaseMapper; each
 * query is bound by method name to mapped SQL.
 */
package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.facade.model.provider.ProviderAppAdDTO;
import com.zennerix.adsmedia.facade.model.provider.ProviderAppAdRO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProviderMapper extends BaseMapper<Provider> {


    List<ProviderAppAdRO> getAppList(ProviderAppAdDTO dto);

    List<String> getAppKeyList(ProviderAppAdDTO dto);

    ProviderAppAdRO getAppInfoByAppKey(@Param("appKey") String appKey);

    List<ProviderAppAdRO> getList(@Param("keywords") String keywords);

    List<ProviderAppAdRO> getListByAdvanceType(@Param("advanceType") Integer advanceType,@Param("appKeys") List<String> appKeys);

    List<ProviderAppAdRO> getListByAppNameOrAppkey(@Param("keywords") String keywords);

    int updateBasic(Provider provider);
}
