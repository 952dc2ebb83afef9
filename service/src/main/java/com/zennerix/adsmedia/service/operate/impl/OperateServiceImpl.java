/*
 * Builds an app's operating reports: daily and range-total pv, uv and income, per-entrance
 * breakdowns, and rows for a spreadsheet export. Each public method turns the request's start and
 * end into a date map via StartAndEndTimeUtil. It then fetches traffic counts from the datapark
 * integration and income from IncomeLogService or AdIncomeLogMapper, and indexes them in hash maps
 * keyed by date, business or position strings. Finally it walks the day list or the entrance list
 * to fill value objects, using zeros where a key is absent. getIncomeInfoByParams chooses between
 * the app-level and the entrance-level daily report, and the app-level one reuses
 * getOperateDataByAppKeyAndTime. No state is kept between calls beyond the injected mappers and
 * integrations.
 */
package com.zennerix.adsmedia.service.operate.impl;

import com.zennerix.adsmedia.common.util.DateUtil;
import com.zennerix.adsmedia.dal.entity.AppEntrance;
import com.zennerix.adsmedia.dal.entity.PositionClassType;
import com.zennerix.adsmedia.dal.mapper.AdIncomeLogMapper;
import com.zennerix.adsmedia.dal.mapper.AppEntranceMapper;
import com.zennerix.adsmedia.dal.mapper.PositionClassTypeMapper;
import com.zennerix.adsmedia.integration.datapark.DataparkServiceIntegration;
import com.zennerix.adsmedia.model.dto.income.IncomeByDateDto;
import com.zennerix.adsmedia.model.enums.ProfitStateEnum;
import com.zennerix.adsmedia.model.ro.AdIncomeLogRO;
import com.zennerix.adsmedia.model.vo.operate.AppEntranceIncomeVO;
import com.zennerix.adsmedia.model.vo.operate.AppEntranceTodateVO;
import com.zennerix.adsmedia.model.vo.operate.EntranceMsgVo;
import com.zennerix.adsmedia.model.vo.operate.ProfitByDataVO;
import com.zennerix.adsmedia.service.income.IncomeLogService;
import com.zennerix.adsmedia.service.operate.OperateService;
import com.zennerix.adsmedia.service.util.StartAndEndTimeUtil;
import com.zennerix.datapark.facade.adsmedia.model.vo.AppCount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OperateServiceImpl implements OperateService {

    /**
     * 数据中心接口
     */
    @Autowired
    private DataparkServiceIntegration datapark;
    /**
     * 广告收益接口
     */
    @Autowired
    private IncomeLogService incomeLogService;
    /**
     * Supplies the entrance rows, through getSonAppEntranceInfo, that drive the entrance-level
     * reports and the export.
     */
    @Autowired
    private AppEntranceMapper appEntranceMapper;
    /**
     * Reads per-position income records, either summed over the range or split by date.
     */
    @Autowired
    private AdIncomeLogMapper adIncomeLogMapper;
    /**
     * Resolves media class and child class ids to names for the export rows.
     */
    @Autowired
    private PositionClassTypeMapper positionClassTypeMapper;

    /**
     * Returns one ProfitByDataVO per day of the day list from
     * StartAndEndTimeUtil.setResultDateTime, numbered from 1. A day's uv and pv come from the
     * datapark record whose datetime equals that day string. Its three income figures come from
     * three getProductProfitMsg calls with states SEVEN, ZERO and ONE. The day strings must match
     * the keys of those maps, or the day gets zeros.
     */
    @Override
    public List<ProfitByDataVO> getOperateDataByAppKeyAndTime(IncomeByDateDto dto) {
        List<ProfitByDataVO> profitByDataVOList = new ArrayList<>();
        Map<String, Date> dateTime = StartAndEndTimeUtil.getStartAndEndTime(dto.getStartTime(), dto.getEndTime());
        String[] dateArray = StartAndEndTimeUtil.setResultDateTime(dateTime);

        /**
         * 返回的数据做处理，只取出用到的pv和uv
         */
        List<AppCount> dataParkResult = datapark.getUvPvFromDataPark(dto.getAppKey(),
                DateUtil.dateTo8String(dateTime.get("startTime")), DateUtil.dateTo8String(dateTime.get("endTime")));

        // Indexes datapark records by their datetime string. Records without one are dropped, and
        // a later record with the same datetime replaces the earlier one.
        Map<String, AppCount> uvPvMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(dataParkResult)) {
            for (AppCount data : dataParkResult) {
                if (null != data.getDatetime()) {
                    uvPvMap.put(data.getDatetime(), data);
                }
            }
        }

        // The income queries get the end time advanced by DateUtil.increaseDate(..., 1), while
        // datapark was given the unshifted end day.
        Date endDate = DateUtil.increaseDate(dateTime.get("endTime"), 1);

        //预估收益
        Map<String, Double> mapPrepareIncome = incomeLogService.getProductProfitMsg(dto.getAppKey(), dateTime.get("startTime"),
                endDate, ProfitStateEnum.SEVEN.getCode());
        //可用收益
        Map<String, Double> mapAvailableIncome = incomeLogService.getProductProfitMsg(dto.getAppKey(), dateTime.get("startTime"),
                endDate, ProfitStateEnum.ZERO.getCode());
        //入账收益
        Map<String, Double> mapDrawIncome = incomeLogService.getProductProfitMsg(dto.getAppKey(), dateTime.get("startTime"),
                endDate, ProfitStateEnum.ONE.getCode());
        // For a three-day range the list has three entries numbered 1, 2 and 3. A day with no
        // datapark record gets uv 0 and pv 0, and a day missing from an income map gets 0.0 for
        // that figure.
        for (int i = 0; i < dateArray.length; i++) {
            ProfitByDataVO profitByDataVO = new ProfitByDataVO();
            profitByDataVO.setNumber(i + 1);
            profitByDataVO.setDateTime(dateArray[i]);

            /**
             * 当天可能没有数据，或者取到的uv、pv是空的
             */
            if (uvPvMap.containsKey(dateArray[i])) {
                if (uvPvMap.get(dateArray[i]).getIndexUv() == null) {
                    profitByDataVO.setUv(0);
                } else {
                    profitByDataVO.setUv(uvPvMap.get(dateArray[i]).getIndexUv());
                }
                if (StringUtils.isBlank(uvPvMap.get(dateArray[i]).getMidPagePv())) {
                    profitByDataVO.setPv(0);
                } else {
                    // midPagePv arrives as a string, so it is parsed; Integer.parseInt throws
                    // NumberFormatException on non-numeric text.
                    profitByDataVO.setPv(Integer.parseInt(uvPvMap.get(dateArray[i]).getMidPagePv()));
                }
            } else {
                profitByDataVO.setUv(0);
                profitByDataVO.setPv(0);
            }

            profitByDataVO.setPrepareIncome(mapPrepareIncome.getOrDefault(dateArray[i], 0D));
            profitByDataVO.setAvailableIncome(mapAvailableIncome.getOrDefault(dateArray[i], 0D));
            profitByDataVO.setDrawIncome(mapDrawIncome.getOrDefault(dateArray[i], 0D));

            profitByDataVOList.add(profitByDataVO);
        }

        return profitByDataVOList;
    }

    /**
     * 获取流量主的pv、uv和收益汇总
     */
    @Override
    public List<AppEntranceIncomeVO> getAppMediaEntranceIncomeInfo(IncomeByDateDto dto) {
        // Type 2 sums ZERO-state income and any other type sums ONE-state income, over every key
        // of the returned map. uv and pv come from the same range's datapark records, and the
        // result is a single-element list.
        Map<String, Double> mapIncome = new HashMap<>();
        Map<String, Date> dateTime = StartAndEndTimeUtil.getStartAndEndTime(dto.getStartTime(), dto.getEndTime());
        Date endDate = DateUtil.increaseDate(dateTime.get("endTime"), 1);
        if (dto.getType() == 2) {
            mapIncome = incomeLogService.getProductProfitMsg(dto.getAppKey(), dateTime.get("startTime"),
                    endDate, ProfitStateEnum.ZERO.getCode());
        } else {
            mapIncome = incomeLogService.getProductProfitMsg(dto.getAppKey(), dateTime.get("startTime"),
                    endDate, ProfitStateEnum.ONE.getCode());
        }

        StartAndEndTimeUtil.setResultDateTime(dateTime);
        List<AppCount> dataParkResult = datapark.getUvPvFromDataPark(dto.getAppKey(),
                DateUtil.dateTo8String(dateTime.get("startTime")), DateUtil.dateTo8String(dateTime.get("endTime")));

        AppEntranceIncomeVO appEntranceIncomeVO = new AppEntranceIncomeVO();
        // Adding each map value onto the VO's current income gives the range total; an empty map
        // leaves the VO's default income.
        for (String key : mapIncome.keySet()) {
            appEntranceIncomeVO.setIncome(mapIncome.get(key) + appEntranceIncomeVO.getIncome());
        }

        if (CollectionUtils.isNotEmpty(dataParkResult)) {
            // pv and uv are summed over the range's daily records, as the income is. With no
            // records, pv and uv keep the VO's defaults.
            for (AppCount data : dataParkResult) {
                String mediaPv = data.getMidPagePv();
                if (StringUtils.isNotBlank(mediaPv)) {
                    appEntranceIncomeVO.setPv(appEntranceIncomeVO.getPv() + Integer.parseInt(mediaPv));
                }
                if (data.getIndexUv() != null) {
                    appEntranceIncomeVO.setUv(appEntranceIncomeVO.getUv() + data.getIndexUv());
                }
            }
        }
        List<AppEntranceIncomeVO> list = new ArrayList<>();
        list.add(appEntranceIncomeVO);
        return list;

    }

    /**
     * app产品入口的收益情况
     */
    @Override
    public List<AppEntranceIncomeVO> getAppEntrancePrepareIncomeInfo(IncomeByDateDto dto) {
        // Builds one row per entrance from getSonAppEntranceInfo plus a total row named 总计. The
        // range goes into paras as DateUtil.dateTo8String strings, and both mapper calls read
        // those paras.
        Map<String, Date> dateTime = StartAndEndTimeUtil.getStartAndEndTime(dto.getStartTime(), dto.getEndTime());
        Map<String, Object> paras = new HashMap<>();
        paras.put("appKey", dto.getAppKey());
        paras.put("startTime", DateUtil.dateTo8String(dateTime.get("startTime")));
        paras.put("endTime", DateUtil.dateTo8String(dateTime.get("endTime")));

        List<AppEntrance> appEntrances = appEntranceMapper.getSonAppEntranceInfo(paras);
        List<AppCount> dataParkResult =
                datapark.getAllBusinessUvPvFromDataPark(dto.getAppKey(), DateUtil.dateTo8String(dateTime.get("startTime")),
                        DateUtil.dateTo8String(dateTime.get("endTime")));
        Map<String, AppCount> mapUv = new HashMap<>();

        if (CollectionUtils.isNotEmpty(dataParkResult)) {
            for (AppCount data : dataParkResult) {
                if (null != data.getBusiness()) {
                    // The business value is cut after its first '-', so "app-12" becomes "12".
                    // With no '-', indexOf gives -1 and the whole string is kept.
                    // addUvIncomeToEntrance looks these keys up by the entrance id string.
                    mapUv.put(data.getBusiness().substring(data.getBusiness().indexOf('-') + 1), data);
                }
            }
        }

        List<AdIncomeLogRO> businessProfits = adIncomeLogMapper.findBusinessProfitByAppKey(paras);
        Map<String, AdIncomeLogRO> mapProfit = new HashMap<>();
        // Profits are keyed by positionId; a later record with the same positionId replaces the
        // earlier one.
        for (AdIncomeLogRO profit : businessProfits) {
            mapProfit.put(profit.getPositionId(), profit);
        }
        List<AppEntranceIncomeVO> appEntranceIncomeVos = new ArrayList<>();
        // Holds running totals that addUvIncomeToEntrance updates through Map.merge. The values
        // are stored as Object, so they are converted back through their string forms.
        Map<String, Object> total = new HashMap<>();
        total.put("totalIncome", 0D);
        total.put("totalUv", 0);
        total.put("totalPv", 0);
        for (AppEntrance appEntrance : appEntrances) {
            AppEntranceIncomeVO entranceIncomeVO = addUvIncomeToEntrance(appEntrance, mapUv, mapProfit, total);
            appEntranceIncomeVos.add(entranceIncomeVO);
        }

        AppEntranceIncomeVO appEntranceIncomeVo = new AppEntranceIncomeVO();
        appEntranceIncomeVo.setName("总计");
        appEntranceIncomeVo.setUv(Integer.parseInt(total.get("totalUv").toString()));
        appEntranceIncomeVo.setPv(Integer.parseInt(total.get("totalPv").toString()));
        // The income total is rounded half-up to two places and then stored as a string, so 3.456
        // becomes "3.46".
        appEntranceIncomeVo.setTotalProfit(new BigDecimal(total.get("totalIncome") + "").setScale(2,
                BigDecimal.ROUND_HALF_UP).doubleValue() + "");
        // Inserting at index 0 puts the total row before the per-entrance rows.
        appEntranceIncomeVos.add(0, appEntranceIncomeVo);
        return appEntranceIncomeVos;

    }

    /**
     * Fills one entrance row and adds its uv, pv and income to total. appEntranceId must be
     * non-null, since toString is called on it. Both the uv map and the profit map are looked up
     * by that id string.
     */
    private AppEntranceIncomeVO addUvIncomeToEntrance(AppEntrance appEntrance, Map<String, AppCount> mapUv,
                                                      Map<String, AdIncomeLogRO> mapProfit, Map<String, Object> total) {
        AppEntranceIncomeVO appEntranceIncomeVO = new AppEntranceIncomeVO();
        appEntranceIncomeVO.setAppEntranceId(appEntrance.getAppEntranceId().toString());
        appEntranceIncomeVO.setAppEntranceName(appEntrance.getAppEntranceName());
        if (null != appEntrance.getMediaId()) {
            appEntranceIncomeVO.setMediaId(appEntrance.getMediaId().toString());
        }
        if (mapUv.containsKey(appEntrance.getAppEntranceId().toString())) {
            // A record without uv, or with a null or blank pv, counts as 0 there.
            Integer uv = mapUv.get(appEntrance.getAppEntranceId().toString()).getIndexUv();
            appEntranceIncomeVO.setUv(null == uv ? 0 : uv);
            // merge stores the value when the key is absent and otherwise calls the lambda, which
            // adds the two values through their string forms; 10 and 5 give 15.
            total.merge("totalUv", appEntranceIncomeVO.getUv(), (oldValue, newValue) ->
                    Integer.parseInt(oldValue + "") + Integer.parseInt((null == newValue ? "0" : newValue) + ""));
            String pv = mapUv.get(appEntrance.getAppEntranceId().toString()).getMidPagePv();
            appEntranceIncomeVO.setPv(StringUtils.isBlank(pv) ? 0 : Integer.parseInt(pv));
            total.merge("totalPv", appEntranceIncomeVO.getPv(),
                    (oldValue, newValue) -> Integer.parseInt(oldValue + "") + Integer.parseInt((null == newValue ? "0" : newValue) + ""));
        } else {
            // Without a datapark record only uv is set to 0; pv keeps the VO's default, and the uv
            // and pv totals stay unchanged.
            appEntranceIncomeVO.setUv(0);
        }

        if (mapProfit.containsKey(appEntrance.getAppEntranceId().toString())) {
            // Profit is rounded half-up to two places before it is stored and added, so the total
            // is a sum of rounded figures. For example, 1.005 and 2.004 give 1.01 + 2.00 = 3.01.
            double profit = BigDecimal.valueOf(mapProfit.get(appEntrance.getAppEntranceId().toString()).getProfit()).setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue();
            appEntranceIncomeVO.setIncome(profit);
            total.merge("totalIncome", profit, (oldValue, newValue) -> Double.parseDouble(oldValue + "") + profit);
        } else {
            appEntranceIncomeVO.setIncome(0D);
        }
        return appEntranceIncomeVO;
    }

    /**
     * 按日期获取所选入口的pv、uv和收益
     */
    public List<AppEntranceTodateVO> getIncomeByMedia(IncomeByDateDto dto) {
        // mediaId and appEntranceId narrow the getSonAppEntranceInfo result, and each day row sums
        // uv and pv over those entrances. With no matching entrance the result is an empty list
        // with no total row.
        Map<String, Date> dateTime = StartAndEndTimeUtil.getStartAndEndTime(dto.getStartTime(), dto.getEndTime());
        String[] dateArray = StartAndEndTimeUtil.setResultDateTime(dateTime);

        Map<String, Object> paras = new HashMap<>();
        paras.put("appKey", dto.getAppKey());
        paras.put("startTime", DateUtil.dateTo8String(dateTime.get("startTime")));
        paras.put("endTime", DateUtil.dateTo8String(dateTime.get("endTime")));
        paras.put("mediaId", dto.getMediaId());
        paras.put("appEntranceId", dto.getAppEntranceId());
        List<AppEntrance> appEntrances = appEntranceMapper.getSonAppEntranceInfo(paras);
        if (CollectionUtils.isEmpty(appEntrances)) {
            return Collections.emptyList();
        }
        // The entrances' position ids restrict the datapark query to those businesses.
        List<String> positionIds = new ArrayList<>();
        for (AppEntrance appEntrance : appEntrances) {
            positionIds.add(appEntrance.getPositionId());
        }
        /**
         * 返回的数据做处理，只取出用到的pv和uv
         */
        List<AppCount> dataParkResult =
                datapark.findAppAllBusinessUvByDate(dto.getAppKey(), DateUtil.dateTo8String(dateTime.get("startTime")),
                        DateUtil.dateTo8String(dateTime.get("endTime")), positionIds);
        Map<String, AppCount> uvMap = new HashMap<>();
        for (AppCount uv : dataParkResult) {
            // Keys have the form appKey-number:datetime. The lookups below use positionId:date, so
            // a record is found only when the position id equals appKey-number.
            uvMap.put(uv.getAppKey() + "-" + uv.getNumber() + ":" + uv.getDatetime(), uv);
        }

        Map<String, Double> incomeMap = new HashMap<>();
        Map<String, AdIncomeLogRO> adIncomeLogROMap = new HashMap<>();
        Date endDate = DateUtil.increaseDate(dateTime.get("endTime"), 1);
        // Type 2 takes ZERO-state income and type 3 takes ONE-state income, each from the
        // app-level per-date map. Any other type loads per-position, per-date profit records keyed
        // positionId:datetime.
        if (dto.getType() == 2) {
            incomeMap = incomeLogService.getProductProfitMsg(dto.getAppKey(), dateTime.get("startTime"),
                    endDate, ProfitStateEnum.ZERO.getCode());
        } else if (dto.getType() == 3) {
            incomeMap = incomeLogService.getProductProfitMsg(dto.getAppKey(), dateTime.get("startTime"),
                    endDate, ProfitStateEnum.ONE.getCode());
        } else {
            List<AdIncomeLogRO> businessProfits = adIncomeLogMapper.findBusinessProfitAppKeyAndDate(paras);
            for (AdIncomeLogRO ro : businessProfits) {
                adIncomeLogROMap.put(ro.getPositionId() + ":" + ro.getDatetime(), ro);
            }
        }
        List<AppEntranceTodateVO> appEntranceTodateVOS = new ArrayList<>();
        int totalUv = 0;
        int totalPv = 0;
        double totalIncome = 0D;
        // Each day VO starts from its defaults, and the inner loop adds each entrance's uv, pv
        // and, for type 1, profit onto it.
        for (String date : dateArray) {
            AppEntranceTodateVO appEntranceTodateVO = new AppEntranceTodateVO();
            appEntranceTodateVO.setDateTime(date);
            for (AppEntrance entrance : appEntrances) {
                if (uvMap.get(entrance.getPositionId() + ":" + date) != null) {
                    if (uvMap.get(entrance.getPositionId() + ":" + date).getIndexUv() != null) {
                        appEntranceTodateVO.setUv(uvMap.get(entrance.getPositionId() + ":" + date).getIndexUv() + appEntranceTodateVO.getUv());
                    }
                    if (uvMap.get(entrance.getPositionId() + ":" + date).getMidPagePv() != null) {
                        appEntranceTodateVO.setPv(Integer.parseInt(uvMap.get(entrance.getPositionId() + ":" + date).getMidPagePv()) +
                                appEntranceTodateVO.getPv());
                    }
                }
                if (dto.getType() == 1 && adIncomeLogROMap.get(entrance.getPositionId() + ":" + date) != null) {
                    appEntranceTodateVO.setIncome(appEntranceTodateVO.getIncome() +
                            adIncomeLogROMap.get(entrance.getPositionId() + ":" + date).getProfit());
                }
            }
            appEntranceTodateVO.setType(dto.getType());
            // For types other than 1, the day's income is the app-level figure for that date
            // rather than an entrance sum; a date missing from the map gives 0.0.
            if (dto.getType() != 1) {
                appEntranceTodateVO.setIncome(incomeMap.getOrDefault(date, 0D));
            }
            totalUv += appEntranceTodateVO.getUv();
            totalPv += appEntranceTodateVO.getPv();
            totalIncome += appEntranceTodateVO.getIncome();
            appEntranceTodateVOS.add(appEntranceTodateVO);
        }
        // The total row, labelled 总计 and holding unrounded income, goes to index 0.
        AppEntranceTodateVO appEntranceTodateVO = new AppEntranceTodateVO();
        appEntranceTodateVO.setDateTime("总计");
        appEntranceTodateVO.setUv(totalUv);
        appEntranceTodateVO.setIncome(totalIncome);
        appEntranceTodateVO.setPv(totalPv);
        appEntranceTodateVO.setType(dto.getType());
        appEntranceTodateVOS.add(0, appEntranceTodateVO);
        return appEntranceTodateVOS;
    }

    /**
     * 根据日期获取pv uv收益
     */

    @Override
    public List<AppEntranceTodateVO> getIncomeInfoByParams(IncomeByDateDto dto) {
        // With neither mediaId nor appEntranceId given, the report covers the whole appKey; if
        // either one is given, the entrance-level report is used instead.
        if (StringUtils.isBlank(dto.getMediaId()) && StringUtils.isBlank(dto.getAppEntranceId())) {
            return getIncomeByAppKey(dto);
        }
        return getIncomeByMedia(dto);
    }

    /**
     * Reshapes the daily rows of getOperateDataByAppKeyAndTime into AppEntranceTodateVO. Type 1
     * takes the SEVEN-state prepare income, type 2 the ZERO-state available income, and any other
     * type the ONE-state draw income. These match the states getIncomeByMedia uses for types 2 and
     * 3.
     */
    public List<AppEntranceTodateVO> getIncomeByAppKey(IncomeByDateDto dto) {
        List<AppEntranceTodateVO> list = new ArrayList<>();
        List<ProfitByDataVO> profitByDataVOList = getOperateDataByAppKeyAndTime(dto);
        // An empty day list yields an empty result with no summary row.
        if (CollectionUtils.isEmpty(profitByDataVOList)) {
            return list;
        }
        int totalUv = 0;
        int totalPv = 0;
        Double totalIncome = 0D;
        for (ProfitByDataVO profitByDataVO : profitByDataVOList) {
            AppEntranceTodateVO appEntranceTodateVO = new AppEntranceTodateVO();
            appEntranceTodateVO.setPv(profitByDataVO.getPv());
            appEntranceTodateVO.setUv(profitByDataVO.getUv());
            appEntranceTodateVO.setDateTime(profitByDataVO.getDateTime());
            appEntranceTodateVO.setType(dto.getType());
            if (dto.getType() == 1) {
                appEntranceTodateVO.setIncome(profitByDataVO.getPrepareIncome());
            } else if (dto.getType() == 2) {
                appEntranceTodateVO.setIncome(profitByDataVO.getAvailableIncome());
            } else {
                appEntranceTodateVO.setIncome(profitByDataVO.getDrawIncome());
            }
            totalUv += appEntranceTodateVO.getUv();
            totalPv += appEntranceTodateVO.getPv();
            totalIncome += appEntranceTodateVO.getIncome();
            list.add(appEntranceTodateVO);
        }
        AppEntranceTodateVO summaryVO = new AppEntranceTodateVO();
        summaryVO.setDateTime("合计");
        summaryVO.setUv(totalUv);
        summaryVO.setPv(totalPv);
        summaryVO.setType(dto.getType());
        // Only the summary income is rounded, half-up to two places, while the day rows keep their
        // raw values. The row is labelled 合计 and placed at index 0.
        summaryVO.setIncome(BigDecimal.valueOf(totalIncome).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        list.add(0, summaryVO);
        return list;
    }

    /**
     * For each day, builds one row per entrance with productId 4 plus a 总计 row holding that day's
     * uv and income sums, then sorts the whole list. Datapark is queried without a position
     * filter, so every business record of the app in the range is indexed.
     */
    @Override
    public List<EntranceMsgVo> getExportExcelApiInfo(String appKey, String startTime, String endTime) {
        Map<String, Date> dateTime = StartAndEndTimeUtil.getStartAndEndTime(startTime, endTime);
        String[] dateArray = StartAndEndTimeUtil.setResultDateTime(dateTime);

        Map<String, Object> paras = new HashMap<>();
        paras.put("appKey", appKey);
        paras.put("productId", 4);
        paras.put("startTime", DateUtil.dateTo8String(dateTime.get("startTime")));
        paras.put("endTime", DateUtil.dateTo8String(dateTime.get("endTime")));
        List<AppEntrance> appEntrances = appEntranceMapper.getSonAppEntranceInfo(paras);

        /**
         * 返回的数据做处理，只取出用到的uv和收益
         */
        List<AppCount> dataParkResult =
                datapark.findAppAllBusinessUvByDate(appKey, DateUtil.dateTo8String(dateTime.get("startTime")),
                        DateUtil.dateTo8String(dateTime.get("endTime")), null);
        Map<String, AppCount> uvMap = new HashMap<>();
        for (AppCount uv : dataParkResult) {
            uvMap.put(uv.getAppKey() + "-" + uv.getNumber() + ":" + uv.getDatetime(), uv);
        }

        List<AdIncomeLogRO> businessProfits = adIncomeLogMapper.findBusinessProfitAppKeyAndDate(paras);
        Map<String, AdIncomeLogRO> incomeMap = new HashMap<>();
        for (AdIncomeLogRO income : businessProfits) {
            incomeMap.put(income.getPositionId() + ":" + income.getDatetime(), income);
        }

        // Maps every position class type id to its name. Collectors.toMap throws
        // IllegalStateException on a duplicate id and NullPointerException on a null name.
        Map<Long, String> mapPositionClassType =
                positionClassTypeMapper.selectListByParams(null).stream().
                        collect(Collectors.toMap(PositionClassType::getId, PositionClassType::getName));

        List<EntranceMsgVo> entranceMsgVoList = new ArrayList<>();
        for (String date : dateArray) {
            int totalUv = 0;
            double totalIncome = 0D;
            boolean flag = true;
            for (AppEntrance entrance : appEntrances) {
                if ("1".equals(entrance.getAppEntranceId())) {
                    flag = false;
                }
                EntranceMsgVo entranceMsg = getEntranceMsgVoWithEntrance(entrance, entrance.getAppKey(), date, uvMap, incomeMap);
                // Class names are looked up only for ids that are set; an id with no matching
                // class type gives a null name.
                if (entrance.getMediaClassId() != null) {
                    entranceMsg.setMediaClass(mapPositionClassType.get(entrance.getMediaClassId()));
                }
                if (entrance.getMediaChildClassId() != null) {
                    entranceMsg.setMediaChildClass(mapPositionClassType.get(entrance.getMediaChildClassId()));
                }
                totalUv += entranceMsg.getUv();
                totalIncome += entranceMsg.getIncome();
                entranceMsgVoList.add(entranceMsg);
            }
            EntranceMsgVo entranceMsg = new EntranceMsgVo();
            entranceMsg.setName("总计");
            entranceMsg.setDateTime(date);
            entranceMsg.setUv(totalUv);
            entranceMsg.setIncome(totalIncome);
            entranceMsgVoList.add(entranceMsg);
        }
        // Puts all 总计 rows first, in dateTime order, then entrance rows by name (the entrance id
        // as a string), with dateTime ordering rows of the same name. The comparison is textual,
        // so name "10" sorts before "9".
        entranceMsgVoList.sort(new Comparator<EntranceMsgVo>() {
            @Override
            public int compare(EntranceMsgVo o1, EntranceMsgVo o2) {
                int i = 0;
                if ("总计".equals(o1.getName())) {
                    if ("总计".equals(o2.getName())) {
                        i = o1.getDateTime().compareTo(o2.getDateTime());
                    } else {
                        i = -1;
                    }
                } else if ("总计".equals(o2.getName())) {
                    i = 1;
                } else {
                    i = o1.getName().compareTo(o2.getName());
                    if (0 == i) {
                        i = o1.getDateTime().compareTo(o2.getDateTime());
                    }
                }
                return i;
            }
        });
        return entranceMsgVoList;
    }

    /**
     * 获取入口信息
     */
    private EntranceMsgVo getEntranceMsgVoWithEntrance(AppEntrance entrance, String appKey, String date,
                                                       Map<String, AppCount> uvMap, Map<String, AdIncomeLogRO> incomeMap) {
        // The row's name is the entrance id, and the key appKey-id:date is used for both maps. The
        // uv map is keyed appKey-number:datetime and the income map positionId:datetime, so income
        // is found only when the position id equals appKey-id. A missing key or a null uv gives 0.
        EntranceMsgVo entranceMsgVo = new EntranceMsgVo();
        entranceMsgVo.setDateTime(date);
        if (entrance.getDockingMethod() != null) {
            entranceMsgVo.setDockingMethod(entrance.getDockingMethod().intValue());
        }
        entranceMsgVo.setEntranceName(entrance.getAppEntranceName());
        entranceMsgVo.setName(entrance.getAppEntranceId() + "");

        String key = appKey + "-" + entranceMsgVo.getName() + ":" + date;
        if (uvMap.containsKey(key)) {
            entranceMsgVo.setUv(null == uvMap.get(key).getIndexUv() ? 0 : uvMap.get(key).getIndexUv());
        } else {
            entranceMsgVo.setUv(0);
        }
        if (incomeMap.containsKey(key)) {
            entranceMsgVo.setIncome(incomeMap.get(key).getProfit());
        } else {
            entranceMsgVo.setIncome(0d);
        }
        return entranceMsgVo;
    }
}
