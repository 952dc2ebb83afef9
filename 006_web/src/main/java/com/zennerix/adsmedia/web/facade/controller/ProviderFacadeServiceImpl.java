package com.zennerix.adsmedia.web.facade.controller;

import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.facade.model.provider.ProviderAppAdDTO;
import com.zennerix.adsmedia.facade.model.provider.ProviderAppAdRO;
import com.zennerix.adsmedia.facade.model.provider.ProviderRO;
import com.zennerix.adsmedia.facade.model.provider.QueryProviderParamsDTO;
import com.zennerix.adsmedia.facade.model.provider.UpdateProviderAppParamDTO;
import com.zennerix.adsmedia.facade.service.ProviderFacadeService;
import com.zennerix.adsmedia.service.provider.ProviderFinanceService;
import com.zennerix.adsmedia.service.provider.facade.FacadeProviderService;
import com.zennerix.warcar.utils.response.ResultModel;
import com.zennerix.warcar.utils.response.ResultModelFactory;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ProviderFacadeServiceImpl implements ProviderFacadeService {
    private static final Logger log = LoggerFactory.getLogger(ProviderFacadeServiceImpl.class);
    @Autowired
    private FacadeProviderService facadeProviderService;
    @Autowired
    private ProviderFinanceService providerFinanceService;

    @Override
    public ResultModel<PageInfo<ProviderRO>> getPage(@RequestBody QueryProviderParamsDTO dto) {
        PageInfo<ProviderRO> pageInfo = facadeProviderService.getPage(dto);
        return ResultModelFactory.SUCCESS(pageInfo);
    }

    @Override
    public ResultModel<Boolean> update(@RequestBody UpdateProviderAppParamDTO dto) {
        // A blank app key aborts with BusinessException before any update. The error is thrown,
        // not returned as a failed result.
        if (StringUtils.isBlank(dto.getAppKey())) {
            throw new BusinessException("AppKey 不允许为空！");
        }

        Boolean result = facadeProviderService.update(dto);
        return ResultModelFactory.SUCCESS(result);
    }

    @Override
    public ResultModel<List<ProviderAppAdRO>> getAppList(@RequestBody ProviderAppAdDTO providerAppAdDto) {
        List<ProviderAppAdRO> list = facadeProviderService.getAppList(providerAppAdDto);
        return ResultModelFactory.SUCCESS(list);
    }

    @Override
    public ResultModel<List<String>> getAppKeyList(@RequestBody ProviderAppAdDTO providerAppAdDto) {
        List<String> list = facadeProviderService.getAppKeyList(providerAppAdDto);
        return ResultModelFactory.SUCCESS(list);
    }

    @Override
    public ResultModel<ProviderAppAdRO> getAppInfoByAppKey(String appKey) {
        ProviderAppAdRO ro = facadeProviderService.getAppInfoByAppKey(appKey);
        return ResultModelFactory.SUCCESS(ro);
    }

    @Override
    public ResultModel<List<ProviderAppAdRO>> getList(String keywords) {
        // The keywords value is passed through unchanged, including null or blank.
        return ResultModelFactory.SUCCESS(facadeProviderService.getList(keywords));
    }

    /**
     * @param advanceType 提前结算类型
     */
    @Override
    public ResultModel<List<ProviderAppAdRO>> getListByAdvanceType(Integer advanceType, String keywords) {
        return ResultModelFactory.SUCCESS(facadeProviderService.getListByAdvanceType(advanceType, keywords));
    }

    @Override
    public ResultModel<Boolean> setMj(Long providerId, String mjCode, String modifier) {
        // All three arguments are required; a null id or a blank code or modifier throws.
        if (null == providerId || (StringUtils.isBlank(mjCode) || StringUtils.isBlank(modifier))) {
            throw new BusinessException("请检查参数！");
        }
        return ResultModelFactory.SUCCESS(facadeProviderService.setMj(providerId, mjCode, modifier));
    }

    @Override
    public ResultModel<Boolean> updateBasic(Long providerId, String mjCode, String bdCode, String tags, String modifier) {
        // The provider id and modifier are always required, whichever fields change.
        if (null == providerId || StringUtils.isBlank(modifier)) {
            throw new BusinessException("请检查参数！");
        }
        // At least one field must be supplied. tags is tested only for null, so an empty string
        // counts as a change, while blank mjCode and bdCode count as absent.
        if (StringUtils.isBlank(mjCode) && StringUtils.isBlank(bdCode) && null == tags) {
            throw new BusinessException("请选择需要修改的数据！");
        }
        return ResultModelFactory.SUCCESS(facadeProviderService.updateBasic(providerId, mjCode, bdCode, tags, modifier));
    }

}
