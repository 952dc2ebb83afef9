/*
 * Answers the back office's advance settlement routes by handing each request to
 * FacadeAdvanceAppFlowRecordService and wrapping its page in a success ResultModel; the list route
 * first turns its query strings into dates and paging values.
 */
package com.zennerix.adsmedia.web.facade.controller;

import com.zennerix.adsmedia.common.util.DateUtil;
import com.zennerix.adsmedia.facade.model.provider.advance.AdvanceAppFlowRecordRO;
import com.zennerix.adsmedia.facade.model.provider.advance.AdvanceAppFlowRecordTotalRO;
import com.zennerix.adsmedia.facade.model.provider.advance.QueryAdvanceAppParamsDTO;
import com.zennerix.adsmedia.facade.service.AdvanceAppFlowRecordFacadeService;
import com.zennerix.adsmedia.service.provider.facade.FacadeAdvanceAppFlowRecordService;
import com.zennerix.warcar.utils.response.ResultModel;
import com.zennerix.warcar.utils.response.ResultModelFactory;
import com.github.pagehelper.PageInfo;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * The back office's advance settlement routes. Dates are yyyy-MM-dd; paging defaults to page 1 of
 * 20 rows, as the other routes do.
 */
@RestController
public class AdvanceAppFlowRecordFacadeServiceImpl implements AdvanceAppFlowRecordFacadeService {

    @Autowired
    private FacadeAdvanceAppFlowRecordService facadeAdvanceAppFlowRecordService;

    @Override
    public ResultModel<PageInfo<AdvanceAppFlowRecordTotalRO>> getAdvanceAppSumFlowRecord(@RequestBody QueryAdvanceAppParamsDTO queryAdvanceAppParamsDTO) {
        // The summary query's body goes to the service as received, with no defaults filled in
        // here.
        return ResultModelFactory.SUCCESS(facadeAdvanceAppFlowRecordService.getAdvanceAppSumFlowRecord(queryAdvanceAppParamsDTO));
    }

    @Override
    public ResultModel<PageInfo<AdvanceAppFlowRecordRO>> getAdvanceAppFlowRecords(String appKey, String startTimeStr, String endTimeStr,
                                                                                  Integer onlyShowRechargeFlag, Integer pageNum, Integer pageSize) {
        // Blank or null date strings become null, and a null page number or size becomes 1 or 20,
        // so leaving out pageNum and pageSize asks for the first 20 rows; the service takes
        // onlyShowRechargeFlag before the dates, unlike the route's parameter order.
        return ResultModelFactory.SUCCESS(facadeAdvanceAppFlowRecordService.getAdvanceAppFlowRecords(appKey, onlyShowRechargeFlag,
                StringUtils.isBlank(startTimeStr) ? null : DateUtil.StringToDate(startTimeStr),
                StringUtils.isBlank(endTimeStr) ? null : DateUtil.StringToDate(endTimeStr),
                null == pageNum ? 1 : pageNum, null == pageSize ? 20 : pageSize));
    }
}
