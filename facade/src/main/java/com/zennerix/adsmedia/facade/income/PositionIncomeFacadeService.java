/*
 * Declares a Feign client for the adsmedia service. Each method POSTs its argument as a JSON body
 * and gets a list wrapped in ResultModel. Income posts a PositionIncomeVO to
 * /facade/position/income, and pv/uv posts an AppEntrancePvUvQueryDTO to /facade/position/pvuv.
 */
package com.zennerix.adsmedia.facade.income;

import com.zennerix.adsmedia.facade.AdsMediaFacadeConstants;
import com.zennerix.warcar.utils.response.ResultModel;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Spring Cloud builds this interface's implementation at runtime. With no url set, calls go to
 * instances registered under this service name.
 */
@FeignClient(name = AdsMediaFacadeConstants.SERVICE_NAME)
public interface PositionIncomeFacadeService {

    /**
     * 根据应用入口id查询它的进账信息
     */
    @PostMapping(value = "/facade/position/income", produces = "application/json;charset=UTF-8")
    ResultModel<List<PositionIncomeVO>> getPositionIncome(@RequestBody PositionIncomeVO positionIncomeVO);


    /**
     * 查询应用入口pv uv信息
     */
    @PostMapping(value = "/facade/position/pvuv", produces = "application/json;charset=UTF-8")
    ResultModel<List<AppEntrancePvUvVO>> getPositionPvUv(@RequestBody AppEntrancePvUvQueryDTO appEntrancePvUvQueryDTO);
}
