/*
 * Date helpers over java.util.Date. The day-boundary and day-shift helpers work through Calendar,
 * while parsing, eight-digit formatting and month or day differences convert to LocalDate first.
 * Everything that reads a calendar day depends on the JVM default zone, so the same Date can fall
 * on different days on servers set to different zones.
 */
package com.zennerix.adsmedia.common.util;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类，均按系统默认时区计算
 */
public final class DateUtil {

    /**
     * yyyy-MM-dd，严格校验，2018-02-30 之类的日期会被拒绝
     */
    private static final DateTimeFormatter DAY_FORMATTER = DateTimeFormatter.ofPattern("uuuu-MM-dd")
            .withResolverStyle(java.time.format.ResolverStyle.STRICT);

    /**
     * Only used for formatting, where year-of-era yyyy prints the same digits as uuuu. For
     * example, 2018-03-05 becomes 20180305.
     */
    private static final DateTimeFormatter DAY_8_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd");

    private DateUtil() {
    }

    /**
     * 当天的开始时间 00:00:00.000
     */
    public static Date getDayFirsttime(Date date) {
        return resetHourMinuteSecondToStart(date);
    }

    /**
     * 当天的开始时间 00:00:00.000
     */
    public static Date resetHourMinuteSecondToStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 当天的结束时间 23:59:59.999
     */
    public static Date resetHourMinuteSecondToEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // With 999 milliseconds the value covers the whole last second, so a check start <= t <=
        // end takes in every instant of the day.
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * 日期加减天数，时分秒不变；days 为负数时往前推
     */
    public static Date increaseDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // add rolls into the next month or year as needed: 2018-01-31 plus 1 gives 2018-02-01, and
        // plus -31 gives 2017-12-31.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * "yyyy-MM-dd" 转为当天 00:00:00 的日期
     *
     * @throws IllegalArgumentException 格式不对或日期不存在
     */
    public static Date StringToDate(String date) {
        try {
            // The STRICT formatter with uuuu rejects days that do not exist, such as 2019-02-29,
            // instead of moving them to the month's last day.
            LocalDate day = LocalDate.parse(date, DAY_FORMATTER);
            return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        } catch (DateTimeParseException | NullPointerException e) {
            throw new IllegalArgumentException("invalid date, expected yyyy-MM-dd: " + date, e);
        }
    }

    /**
     * "yyyy-MM-dd" 转为当天 00:00:00 的日期，同 {@link #StringToDate(String)}
     */
    public static Date convertStr2Date(String date) {
        return StringToDate(date);
    }

    /**
     * a 是否严格晚于 b（相等时为 false）
     */
    public static boolean isAfter(Date a, Date b) {
        return a.after(b);
    }

    /**
     * 按给定格式格式化日期，如 "yyyy-MM-dd"
     */
    public static String dateToFormat(Date date, String pattern) {
        // A new SimpleDateFormat is made per call, since that class keeps state while formatting
        // and must not be shared across threads.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 日期转为 8 位字符串 yyyyMMdd
     */
    public static String dateTo8String(Date date) {
        return toLocalDate(date).format(DAY_8_FORMATTER);
    }

    /**
     * 两个日期相差的月数（只看年月，不看日）：end 的年月减 start 的年月，同月为 0
     */
    public static int compareMonth(Date start, Date end) {
        LocalDate s = toLocalDate(start);
        LocalDate e = toLocalDate(end);
        // Days are ignored. Start 2018-11-30 and end 2019-01-01 give (2019 - 2018) * 12 + (1 - 11)
        // = 2. An end before the start gives a negative count.
        return (e.getYear() - s.getYear()) * 12 + (e.getMonthValue() - s.getMonthValue());
    }

    /**
     * 月份 1-12
     */
    public static int getMonth(Date date) {
        return toLocalDate(date).getMonthValue();
    }

    /**
     * 年份，如 2018
     */
    public static int getYear(Date date) {
        return toLocalDate(date).getYear();
    }

    /**
     * 两个日期相差的自然天数（只看日期，不看时分秒）：end 减 start，同一天为 0
     */
    public static int countDiffDateDays(Date start, Date end) {
        // Times are dropped before counting: 2018-03-01 23:00 to 2018-03-02 01:00 gives 1,
        // although only two hours pass. The long from between is narrowed to int.
        return (int) ChronoUnit.DAYS.between(toLocalDate(start), toLocalDate(end));
    }

    private static LocalDate toLocalDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
