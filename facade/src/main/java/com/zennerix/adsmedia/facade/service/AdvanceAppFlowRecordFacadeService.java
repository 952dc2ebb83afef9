/*
 * Declares a Feign client for app flow-consumption records in the adsmedia service. The sum query
 * posts a QueryAdvanceAppParamsDTO as a JSON body and gets back a page of totals. The detail query
 * sends everything as query parameters and gets back a page of single records. Both results arrive
 * wrapped in ResultModel, so callers unwrap it before reading the PageInfo.
 */
package com.zennerix.adsmedia.facade.service;

import com.zennerix.adsmedia.facade.model.provider.advance.AdvanceAppFlowRecordRO;
import com.zennerix.adsmedia.facade.model.provider.advance.AdvanceAppFlowRecordTotalRO;
import com.zennerix.adsmedia.facade.model.provider.advance.QueryAdvanceAppParamsDTO;
import com.zennerix.warcar.utils.response.ResultModel;
import com.github.pagehelper.PageInfo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Spring builds the implementation at runtime and resolves the name adsmedia to the target
 * service, so the paths here must match the server's mappings exactly. In the detail query only
 * appKey is required, and the time strings, recharge flag and paging values may be left null.
 * Because that mapping gives no method, the request goes out as GET.
 */
@FeignClient(name = "adsmedia")
public interface AdvanceAppFlowRecordFacadeService {

    /**
     * 查询流量消耗
     * @param queryAdvanceAppParamsDTO 查询参数
     * @return 流量消耗记录
     */
    @RequestMapping(value = "/facade/advanceProvider/getAdvanceAppSumFlowRecord",
        consumes = MediaType.APPLICATION_JSON_UTF8_VALUE, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<PageInfo<AdvanceAppFlowRecordTotalRO>> getAdvanceAppSumFlowRecord(@RequestBody QueryAdvanceAppParamsDTO queryAdvanceAppParamsDTO);


    /**
     * 获取流量消耗明细
     *
     * @param appKey
     * @param startTimeStr 查询开始时间
     * @param endTimeStr   查询结束时间
     * @param onlyShowRechargeFlag 是否只显示有充值的记录
     * @return
     */
    @RequestMapping(value = "/facade/advanceProvider/getAdvanceAppFlowRecords", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<PageInfo<AdvanceAppFlowRecordRO>> getAdvanceAppFlowRecords(@RequestParam("appKey") String appKey,
                                                                           @RequestParam(value = "startTimeStr", required = false) String startTimeStr,
                                                                           @RequestParam(value = "endTimeStr", required = false) String endTimeStr,
                                                                           @RequestParam(value = "onlyShowRechargeFlag", required = false) Integer onlyShowRechargeFlag,
                                                                           @RequestParam(value = "pageNum", required = false) Integer pageNum,
                                                                           @RequestParam(value = "pageSize", required = false) Integer pageSize);
}
