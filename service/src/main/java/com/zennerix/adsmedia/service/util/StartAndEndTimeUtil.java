/*
 * Builds a day-based query range from optional date strings and expands it into one yyyy-MM-dd
 * string per day. The map from getStartAndEndTime, keyed by startTime and endTime, is the input
 * that setResultDateTime expects.
 */
package com.zennerix.adsmedia.service.util;

import com.zennerix.adsmedia.common.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.jsoup.helper.StringUtil;

/**
 * 获取开始时间结束时间
 *
 */
public class StartAndEndTimeUtil {

    /**
     * 计算查询的开始和结束时间，默认开始时间为昨天往前14天，结束时间为昨天，结束时间不超过昨天
     *
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @return 包含startTime和endTime的Map
     */
    public static Map<String,Date> getStartAndEndTime(String startDate, String endDate){
        Map<String,Date> dateTimes = new HashMap<>();
        // All defaults and limits are measured from the start of yesterday, so today is never
        // inside the range.
        Date yesterday = DateUtil.getDayFirsttime(DateUtil.increaseDate(new Date(),-1));
        Date start = StringUtils.isBlank(startDate)?DateUtil.increaseDate(yesterday,-14): DateUtil.StringToDate(startDate);
        Date end = StringUtil.isBlank(endDate)? yesterday : DateUtil.StringToDate(endDate);
        // This check runs before the clamp. With yesterday on day 19, a start on day 25 and a
        // blank end put start after end, so both collapse to day 19. A start on day 10 and an end
        // on day 30 pass here, and the end is then cut to day 19.
        if (DateUtil.isAfter(start,end)){
            start = yesterday;
            end = yesterday;
        }
        if (end.after(yesterday)){
            end = yesterday;
        }
        dateTimes.put("startTime",start);
        dateTimes.put("endTime",end);
        return dateTimes;
    }

    /**
     * 按天列出startTime到endTime之间的所有日期(yyyy-MM-dd)
     *
     * @param dateTime 包含startTime和endTime的Map
     * @return 日期数组
     */
    public static String[] setResultDateTime(Map<String,Date> dateTime){
        // Both keys must be present; a missing one fails here.
        long startTime = dateTime.get("startTime").getTime();
        long endTime = dateTime.get("endTime").getTime();
        ArrayList<String> dateList = new ArrayList<>();
        while (startTime <= endTime){
            String datetime = DateUtil.dateToFormat(new Date(startTime),"yyyy-MM-dd");
            dateList.add(datetime);
            // Steps by a fixed 86,400,000 ms, and the end is inclusive: day 5 to day 7 yields
            // three strings.
            startTime += 24 * 60 *60 *1000;
        }
        String[] dateArray = new String[dateList.size()];
        dateList.toArray(dateArray);
        return dateArray;
    }

}
