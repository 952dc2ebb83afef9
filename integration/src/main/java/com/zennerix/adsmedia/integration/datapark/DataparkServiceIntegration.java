/*
 * Wraps the datapark reporting Feign client for traffic counts per media app and per ad position.
 * The count lookups forward their arguments, reordering them to the client's startTime, endTime,
 * appKey order and passing null for the sort fields. They return the reply's list on success and
 * null otherwise. They catch nothing, so a failed remote call, or a null reply, reaches the caller
 * as an exception. The two position-ID lookups instead log failures and exceptions and fall back
 * to an empty set.
 */
package com.zennerix.adsmedia.integration.datapark;

import com.zennerix.adsmedia.integration.datapark.service.AdsMediaReportService;
import com.zennerix.datapark.facade.adsmedia.model.vo.AppCount;
import com.zennerix.datapark.facade.ticket.model.dto.AppBusinessTicketDto;
import com.zennerix.util.dto.ResultModel;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataparkServiceIntegration {
    private static final Logger log = LoggerFactory.getLogger(DataparkServiceIntegration.class);
    @Autowired
    private AdsMediaReportService adsMediaReportService;

    /**
     * 查询指定媒体某段时间的VV、PV的统计
     */
    public List<AppCount> getUvPvFromDataPark(String appKey, String startTime, String endTime) {
        // Arguments arrive as appKey, startTime, endTime, but the client takes startTime, endTime,
        // appKey, so passing them in the incoming order would query with the wrong values.
        ResultModel<List<AppCount>> result = adsMediaReportService.findAppUvPvByDate(startTime, endTime, appKey, null, null);
        if (result.isSuccessed()) {
            return result.getReturnValue();
        }
        return null;
    }

    public List<AppCount> getAllBusinessUvPvFromDataPark(String appKey, String startTime, String endTime) {
        ResultModel<List<AppCount>> result = adsMediaReportService.findAppAllBusinessCountByDate(startTime, endTime, appKey, null, null);
        if (result.isSuccessed()) {
            return result.getReturnValue();
        }
        return null;
    }

    /**
     * The whole query travels in the DTO as the request body, including any position filter, so
     * nothing is reordered or defaulted here.
     */
    public List<AppCount> findAppBusinessCountByDate(AppBusinessTicketDto dto){
        ResultModel<List<AppCount>> result = adsMediaReportService.findAppBusinessCountByDate(dto);
        if(result.isSuccessed()){
            return result.getReturnValue();
        }
        return null;
    }

    /**
     * 按广告位获取指定时段的所有业务类型不重复UV
     *
     * @param appKey         媒体Id
     * @param startTime      开始时间
     * @param endTime        结束时间
     * @param positionIdList 广告位ID
     * @return 返回结果
     */
    public List<AppCount> findAppAllBusinessUvByDate(String appKey, String startTime, String endTime, List<String> positionIdList) {
        // positionIdList is sent as the query parameter positionid, and only sortName and sortType
        // are null.
        ResultModel<List<AppCount>> result = adsMediaReportService.findAppAllBusinessUvByDate(startTime, endTime, appKey, positionIdList, null, null);
        if (result.isSuccessed()) {
            return result.getReturnValue();
        }
        return null;
    }

    /**
     * 根据日志明细获取刷新属性为在线时长的所有有效广告位Id
     * @param dateStr  yyyy-MM-dd
     * @return  返回在线时长广告位Id集合
     */
    public Set<String> getRefreshOnlineTimePositionIds(String dateStr) {
        try {
            ResultModel<Set<String>> resultModel = adsMediaReportService.getRefreshOnlineTimePositionIds(dateStr);
            if (resultModel.isSuccessed()) {
                return resultModel.getReturnValue();
            } else {
                log.error("调用datapark getRefreshOnlineTimePositionIds服务失败！-->{},{}", resultModel.getErrorCode(), resultModel.getErrorDesc());
            }
        } catch (Exception e) {
            log.error("调用datapark getRefreshOnlineTimePositionIds服务异常！", e);
        }
        // Collections.emptySet() is immutable, so callers that add to the result must copy it
        // first. A failure thus looks like a day with no matching positions and can be told apart
        // only in the log.
        return Collections.emptySet();

    }

    public Set<String> getRefreshOnlineTimePositionIdsByType(String dateStr, String type) {
        try {
            // Calls the two-argument overload of getRefreshOnlineTimePositionIds, which hits
            // /app/getEffectiveUVListByType instead of /app/getEffectiveUVList.
            ResultModel<Set<String>> resultModel = adsMediaReportService.getRefreshOnlineTimePositionIds(dateStr, type);
            if (resultModel.isSuccessed()) {
                return resultModel.getReturnValue();
            } else {
                log.error("调用datapark getRefreshOnlineTimePositionIds服务失败！-->{},{}", resultModel.getErrorCode(), resultModel.getErrorDesc());
            }
        } catch (Exception e) {
            log.error("调用datapark getRefreshOnlineTimePositionIds服务异常！", e);
        }
        return Collections.emptySet();

    }
}
