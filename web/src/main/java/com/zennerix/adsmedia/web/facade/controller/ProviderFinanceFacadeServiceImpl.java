/*
 * Serves the back office's provider finance records and audits by handing each request to
 * ProviderFinanceService or FacadeProviderFinanceService and wrapping the answer in a SUCCESS
 * ResultModel. getByProviderId is the only route that merges data. It fetches the provider's
 * finance VO, fetches that provider's row from the one-row audit page, and copies the VO over the
 * row. The paged and audit routes pass their arguments straight on. The class holds no state
 * besides the two injected services.
 */
package com.zennerix.adsmedia.web.facade.controller;

import com.zennerix.adsmedia.facade.model.provider.FirstProviderAuditDto;
import com.zennerix.adsmedia.facade.model.provider.ProviderFinanceListRO;
import com.zennerix.adsmedia.facade.model.provider.ProviderStatusListRO;
import com.zennerix.adsmedia.facade.service.ProviderFinanceFacadeService;
import com.zennerix.adsmedia.model.vo.provider.ProviderFinanceVO;
import com.zennerix.adsmedia.service.provider.ProviderFinanceService;
import com.zennerix.adsmedia.service.provider.facade.FacadeProviderFinanceService;
import com.zennerix.warcar.utils.response.ResultModel;
import com.zennerix.warcar.utils.response.ResultModelFactory;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * The back office's provider finance routes; bdCode and areaType have no place in the services
 * and are passed nowhere.
 */
@RestController
public class ProviderFinanceFacadeServiceImpl implements ProviderFinanceFacadeService {

    @Autowired
    private ProviderFinanceService providerFinanceService;

    @Autowired
    private FacadeProviderFinanceService facadeProviderFinanceService;

    @Override
    public ResultModel<ProviderFinanceListRO> getByProviderId(Long providerId) {
        // The later steps read vo directly, so this route expects findByProviderId to answer a
        // record for the provider.
        ProviderFinanceVO vo = providerFinanceService.findByProviderId(providerId);
        // The record as getAuditPage answers it, with the refuse-reason text that the VO builds.
        List<ProviderFinanceListRO> rows = facadeProviderFinanceService.getAuditPage(null, null, providerId, null, 1, 1).getList();
        // Page 1 with page size 1 holds at most one row. When the provider has no row there, a
        // blank RO is filled from the VO alone.
        ProviderFinanceListRO ro = rows.isEmpty() ? new ProviderFinanceListRO() : rows.get(0);
        // Spring's copyProperties writes every same-named readable VO property onto the row, null
        // values included, so the VO wins on shared names. Properties only the row has keep the
        // audit page's values, which is why the row is fetched first.
        BeanUtils.copyProperties(vo, ro);
        // This is set after the copy so the RO's companyName comes from the VO's collection
        // company name, whatever the copy put there.
        ro.setCompanyName(vo.getCollectionCompanyName());
        // The requested id is set last so a copied value can never replace it.
        ro.setProviderId(providerId);
        return ResultModelFactory.SUCCESS(ro);
    }

    @Override
    public ResultModel<PageInfo<ProviderFinanceListRO>> getAuditPage(String keywords, String mjCode, String bdCode, long providerId,
                                                                     Byte verifyStatus, Integer areaType, Integer pageNum, Integer pageSize) {
        // This passes keywords, mjCode, providerId, verifyStatus and the paging values in the
        // facade service's order; bdCode and areaType stay here.
        return ResultModelFactory.SUCCESS(facadeProviderFinanceService.getAuditPage(keywords, mjCode, providerId, verifyStatus, pageNum, pageSize));
    }

    @Override
    public ResultModel<PageInfo<ProviderStatusListRO>> getAuditStatusPage(String providerName, String email, Byte financeStatus,
                                                                          Byte mediaStatus, Byte appEntranceStatus, String mjCode, String bdCode,
                                                                          Boolean isOrderByDateDesc, String code, Integer areaType,
                                                                          Integer pageNum, Integer pageSize) {
        // Every filter except areaType goes on to the facade service, bdCode included.
        return ResultModelFactory.SUCCESS(facadeProviderFinanceService.getAuditStatusPage(providerName, email, financeStatus, mediaStatus,
                appEntranceStatus, mjCode, bdCode, isOrderByDateDesc, code, pageNum, pageSize));
    }

    @Override
    public ResultModel<Boolean> audit(Long providerId, Boolean auditPass, String refuseReason, String reviewRefuseIds, String modifier,
                                      boolean isRiskController) {
        // The Boolean from the facade audit is returned as is inside the SUCCESS wrapper.
        return ResultModelFactory.SUCCESS(facadeProviderFinanceService.audit(providerId, auditPass, refuseReason, reviewRefuseIds, modifier,
                isRiskController));
    }

    @Override
    public ResultModel<FirstProviderAuditDto> firstAudit(Long providerId, Boolean auditPass, String modifier, boolean isRiskController) {
        // The FirstProviderAuditDto of the first-stage audit is wrapped unchanged.
        return ResultModelFactory.SUCCESS(facadeProviderFinanceService.firstAudit(providerId, auditPass, modifier, isRiskController));
    }
}
