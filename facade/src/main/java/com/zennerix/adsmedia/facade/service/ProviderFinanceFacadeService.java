package com.zennerix.adsmedia.facade.service;

import com.zennerix.adsmedia.facade.model.provider.FirstProviderAuditDto;
import com.zennerix.adsmedia.facade.model.provider.ProviderFinanceListRO;
import com.zennerix.adsmedia.facade.model.provider.ProviderStatusListRO;
import com.zennerix.warcar.utils.response.ResultModel;
import com.github.pagehelper.PageInfo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 开发者财务相关
 */
@FeignClient(name = "adsmedia")
public interface ProviderFinanceFacadeService {

    /**
     * 根据开发者ID查询财务信息
     *
     * @param providerId
     * @return
     */
    @GetMapping(value = "/facade/providerFinance/getByProviderId", produces = "application/json;charset=UTF-8")
    ResultModel<ProviderFinanceListRO> getByProviderId(@RequestParam(name = "providerId") Long providerId);


    /**
     * 获取分页,关联财务审核
     *
     * @param keywords
     * @param providerId
     * @param verifyStatus
     * @param pageNum
     * @param pageSize
     * @return
     */
    @RequestMapping(value = "/facade/providerFinance/getAuditPage", produces = "application/json;charset=UTF-8")
    ResultModel<PageInfo<ProviderFinanceListRO>> getAuditPage(@RequestParam(name = "keywords") String keywords,
                                                              @RequestParam(name = "mjCode") String mjCode,
                                                              @RequestParam(name = "bdCode", required = false) String bdCode,
                                                              @RequestParam(name = "providerId", required = false, defaultValue = "-1") long providerId,
                                                              @RequestParam(name = "status") Byte verifyStatus,
                                                              @RequestParam(name = "areaType", required = false) Integer areaType,
                                                              @RequestParam(name = "pageNum") Integer pageNum,
                                                              @RequestParam(name = "pageSize") Integer pageSize);

    /**
     * 分页获取全部审核状态
     *
     * @param providerName
     * @param pageNum
     * @param pageSize
     * @return
     */
    @RequestMapping(value = "/facade/providerFinance/getAuditStatusPage", produces = "application/json;charset=UTF-8")
    ResultModel<PageInfo<ProviderStatusListRO>> getAuditStatusPage(@RequestParam(name = "providerName") String providerName,
                                                                   @RequestParam(name = "email") String email,
                                                                   @RequestParam(name = "financeStatus") Byte financeStatus,
                                                                   @RequestParam(name = "mediaStatus") Byte mediaStatus,
                                                                   @RequestParam(name = "appEntranceStatus") Byte appEntranceStatus,
                                                                   @RequestParam(name = "mjCode") String mjCode,
                                                                   @RequestParam(name = "bdCode") String bdCode,
                                                                   @RequestParam(name = "isOrderByDateDesc") Boolean isOrderByDateDesc,
                                                                   @RequestParam(name = "code") String code,
                                                                   @RequestParam(name = "areaType") Integer areaType,
                                                                   @RequestParam(name = "pageNum") Integer pageNum,
                                                                   @RequestParam(name = "pageSize") Integer pageSize);


    /**
     * 审核
     *
     * @param providerId
     * @param auditPass
     * @param refuseReason
     * @param modifier
     * @return
     */
    @RequestMapping(value = "/facade/providerFinance/audit", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> audit(@RequestParam(name = "providerId") Long providerId,
                               @RequestParam(name = "auditPass") Boolean auditPass,
                               @RequestParam(name = "refuseReason") String refuseReason,
                               @RequestParam(name = "reviewRefuseIds") String reviewRefuseIds,
                               @RequestParam(name = "modifier") String modifier,
                               @RequestParam(name = "isRiskController")boolean isRiskController
    );

    /**
     * 一审
     *
     * @param providerId
     * @param auditPass
     * @param modifier
     * @return
     */
    @RequestMapping(value = "/facade/providerFinance/firstAudit", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<FirstProviderAuditDto> firstAudit(@RequestParam(name = "providerId") Long providerId,
                                                  @RequestParam(name = "auditPass") Boolean auditPass,
                                                  @RequestParam(name = "modifier") String modifier,
                                                  @RequestParam(name = "isRiskController")boolean isRiskController
    );
}
