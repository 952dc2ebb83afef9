package com.zennerix.adsmedia.integration.datapark.service;

import com.zennerix.datapark.facade.adsmedia.model.vo.AppCount;
import com.zennerix.datapark.facade.ticket.model.dto.AppBusinessTicketDto;
import com.zennerix.util.dto.ResultModel;

import java.util.List;
import java.util.Set;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client resolved by the service name "datapark". Replies use the com.zennerix.util ResultModel,
 * not the adapi one.
 */
@FeignClient(name = "datapark")
public interface AdsMediaReportService {

    /**
     * 计算全业务PV或类型不重复UV
     *
     * @param appKey    媒体ID
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param sortName  排序字段
     * @param sortType  desc/asc
     */
    @RequestMapping(value = "/app/allBusiness/date")
    ResultModel<List<AppCount>> findAppAllBusinessCountByDate(@RequestParam("startTime") String startTime,
                                                              @RequestParam("endTime") String endTime,
                                                              @RequestParam("appKey") String appKey,
                                                              @RequestParam("sortName") String sortName,
                                                              @RequestParam("sortType") String sortType);

    /**
     * 计算指定时间段所有业务类型的PV/VV（获取VV时，不传sortName，sortType）
     *
     * @param appKey        媒体ID
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param sortType desc/asc
     */
    @RequestMapping(value = "/app/uvpv/date")
    ResultModel<List<AppCount>> findAppUvPvByDate(@RequestParam("startTime") String startTime,
                                                  @RequestParam("endTime") String endTime,
                                                  @RequestParam("appKey") String appKey,
                                                  @RequestParam("sortName") String sortName,
                                                  @RequestParam("sortType") String sortType);

    /**
     * 计算指定时间段所有业务类型的PV/VV（获取VV时，不传positionIdList）
     * @param dto {@link AppBusinessTicketDto}
     * @return 返回结果
     */
    @RequestMapping(value = "/app/business/date")
    ResultModel<List<AppCount>> findAppBusinessCountByDate(@RequestBody AppBusinessTicketDto dto);

    /**
     * 按广告位获取指定时段的所有业务类型不重复UV
     *
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param appKey        媒体ID
     * @param positionIdList 广告位ID
     * @param sortType  desc/asc
     */
    @RequestMapping(value = "/app/allBusinessUv/date")
    ResultModel<List<AppCount>> findAppAllBusinessUvByDate(@RequestParam("startTime") String startTime,
                                                           @RequestParam("endTime") String endTime,
                                                           @RequestParam("appKey") String appKey,
                                                           @RequestParam("positionid") List<String> positionIdList,
                                                           @RequestParam("sortName") String sortName,
                                                           @RequestParam("sortType") String sortType);

    /**
     * 根据日志明细获取刷新属性为在线时长的所有有效广告位Id
     * @param date  yyyy-MM-dd
     * @return  返回在线时长广告位Id集合
     */
    @RequestMapping(value = "/app/getEffectiveUVList")
    ResultModel<Set<String>> getRefreshOnlineTimePositionIds(@RequestParam("date") String date);

    /**
     * 根据日志明细获取刷新属性的所有有效广告位Id
     * @param date  yyyy-MM-dd
     * @param type 刷新属性类型，默认1
     * @return  返回广告位Id集合
     */
    @RequestMapping(value = "/app/getEffectiveUVListByType")
    ResultModel<Set<String>> getRefreshOnlineTimePositionIds(@RequestParam("date") String date, @RequestParam(value = "type", defaultValue = "1") String type);
}
