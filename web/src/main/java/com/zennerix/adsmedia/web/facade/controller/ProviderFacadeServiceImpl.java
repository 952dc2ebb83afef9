/*
 * REST facade for service providers and their apps, passing each request to the injected provider
 * services and wrapping whatever they return in a success result. Argument checks happen here,
 * before any service call, and failures are thrown as BusinessException rather than returned as
 * failed results. Lookups by provider id load the provider entity first, and the later steps
 * (copying, login, update) work from that loaded record. The class holds no state of its own
 * beyond the three injected services.
 */
package com.zennerix.adsmedia.web.facade.controller;

import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.facade.model.provider.ProviderAppAdDTO;
import com.zennerix.adsmedia.facade.model.provider.ProviderAppAdRO;
import com.zennerix.adsmedia.facade.model.provider.ProviderEasyCreateDTO;
import com.zennerix.adsmedia.facade.model.provider.ProviderRO;
import com.zennerix.adsmedia.facade.model.provider.QueryProviderParamsDTO;
import com.zennerix.adsmedia.facade.model.provider.SimulateLoginVo;
import com.zennerix.adsmedia.facade.model.provider.SimulateRegisterDTO;
import com.zennerix.adsmedia.facade.model.provider.UpdateProviderAppParamDTO;
import com.zennerix.adsmedia.facade.service.ProviderFacadeService;
import com.zennerix.adsmedia.model.dto.auth.UserRegisterDTO;
import com.zennerix.adsmedia.model.vo.auth.UserVO;
import com.zennerix.adsmedia.service.provider.ProviderFinanceService;
import com.zennerix.adsmedia.service.provider.ProviderService;
import com.zennerix.adsmedia.service.provider.facade.FacadeProviderService;
import com.zennerix.warcar.utils.response.ResultModel;
import com.zennerix.warcar.utils.response.ResultModelFactory;
import com.github.pagehelper.PageInfo;
import com.google.common.base.Splitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ProviderFacadeServiceImpl implements ProviderFacadeService {
    private static final Logger log = LoggerFactory.getLogger(ProviderFacadeServiceImpl.class);
    /**
     * Handles the paged query, app listings, lookups by app key, field updates and the on-top
     * flag.
     */
    @Autowired
    private FacadeProviderService facadeProviderService;
    @Autowired
    private ProviderFinanceService providerFinanceService;
    /**
     * Used only for login and registration, which run the same paths a provider itself takes.
     */
    @Autowired
    private ProviderService providerService;

    @Override
    public ResultModel<PageInfo<ProviderRO>> getPage(@RequestBody QueryProviderParamsDTO dto) {
        // The query DTO reaches the service as received, with no null or field checks at this
        // layer.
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

        // The service's Boolean is wrapped as is, so a false result still comes back as a success
        // result.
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
        // The checks above use short-circuit OR, so a null providerId throws before the string
        // checks run.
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
        // Blank mjCode or bdCode are forwarded as they are.
        return ResultModelFactory.SUCCESS(facadeProviderService.updateBasic(providerId, mjCode, bdCode, tags, modifier));
    }

    @Override
    public ResultModel<ProviderAppAdRO> getById(Long id) {
        ProviderAppAdRO ro = new ProviderAppAdRO();
        // BeanUtils copies readable properties of the entity into writable properties of the
        // result that have the same name and a compatible type; properties found on only one side
        // are skipped and keep their default.
        BeanUtils.copyProperties(facadeProviderService.findByIdWithNotNull(id), ro);
        return ResultModelFactory.SUCCESS(ro);
    }

    @Override
    public ResultModel<String> getAppSecretByAppKey(String appKey) {
        // The literal app_key is the lookup key handed to the service together with the given
        // value, and only the secret of the found provider is returned.
        return ResultModelFactory.SUCCESS(facadeProviderService.findOneByOneParamWithNotNull("app_key", appKey).getAppSecret());
    }

    /**
     * A session for the provider, made by the same login a provider makes, with its stored phone
     * number and password.
     */
    @Override
    public ResultModel<SimulateLoginVo> simulateLogin(Long providerId) {
        Provider provider = facadeProviderService.findByIdWithNotNull(providerId);
        // The two trailing arguments are passed as null.
        UserVO userVO = providerService.login(provider.getPhoneNum(), provider.getPassword(), null, null);
        SimulateLoginVo simulateLoginVo = new SimulateLoginVo();
        // The provider id in the result comes from the login result, not from the argument.
        simulateLoginVo.setProviderId(userVO.getId());
        simulateLoginVo.setAppKey(userVO.getAppKey());
        simulateLoginVo.setToken(userVO.getToken());
        return ResultModelFactory.SUCCESS(simulateLoginVo);
    }

    /**
     * The provider's register, without the SMS code a provider sends.
     */
    @Override
    public ResultModel<Boolean> simulateRegister(@RequestBody SimulateRegisterDTO simulateRegisterDto) {
        UserRegisterDTO dto = new UserRegisterDTO();
        // Properties are copied by matching name, so any field of the register DTO that has no
        // counterpart here stays unset.
        BeanUtils.copyProperties(simulateRegisterDto, dto);
        providerService.register(dto);
        return ResultModelFactory.SUCCESS(true);
    }

    @Override
    public ResultModel<String> easyCreate(@RequestBody ProviderEasyCreateDTO providerEasyCreateDTO) {
        throw new BusinessException("该接口在当前版本中未提供！");
    }

    /**
     * Each known app key of the comma list with its advance settlement flag.
     */
    @Override
    public ResultModel<Map<String, Boolean>> appKeyForAdvanceType(String appKeys) {
        Map<String, Boolean> advanceTypes = new HashMap<>();
        // The comma list is split with trimming and empty pieces dropped, so "a, b,,c" becomes [a,
        // b, c]. Guava's splitter throws NullPointerException when appKeys is null.
        for (Provider provider : facadeProviderService.findByAppKeys(Splitter.on(",").trimResults().omitEmptyStrings().splitToList(appKeys))) {
            // Keys with no matching provider are absent from the map, not mapped to false. If two
            // providers share a key, the later one in the returned list wins. A null flag is
            // stored as null, since HashMap accepts null values.
            advanceTypes.put(provider.getAppKey(), provider.getAdvanceTypeFlag());
        }
        return ResultModelFactory.SUCCESS(advanceTypes);
    }

    @Override
    public void onTop(Long id, Integer onTop) {
        // The update entity carries only the id and the on-top value; all its other fields are
        // left at their defaults.
        Provider updateEntity = new Provider();
        // The id is read from the loaded provider instead of the argument, so the update always
        // targets a provider the lookup returned.
        updateEntity.setId(facadeProviderService.findByIdWithNotNull(id).getId());
        updateEntity.setOnTop(onTop);
        facadeProviderService.updateById(updateEntity);
    }
}
