// Part of the stand-in server: plays datapark's traffic reports, computed from standin/statistics.json.
package com.zennerix.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.zennerix.datapark.facade.adsmedia.model.vo.AppCount;
import com.zennerix.util.dto.ResultModel;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;

import static com.zennerix.standin.StandInServer.MAPPER;
import static com.zennerix.standin.StandInServer.answer;
import static com.zennerix.standin.StandInServer.query;
import static com.zennerix.standin.StandInServer.queryAll;

/**
 * Answers from per-day rows {date, appKey, positionId, type, pv, uv} (the file's "_comment" states
 * the rules):
 * <ul>
 * <li>/app/getEffectiveUVList?date= and /app/getEffectiveUVListByType?date=&amp;type= (type 1, the
 * default: uv above 0 that day; type 2: rows that day but uv 0): ResultModel&lt;Set&lt;String&gt;&gt;
 * of position ids.</li>
 * <li>/app/uvpv/date (one AppCount per app and day), /app/allBusiness/date (one per position over
 * the range, business = position id), /app/allBusinessUv/date (one per position and day), each
 * taking startTime, endTime (either may be left out: open end), appKey (left out: every app),
 * positionid (repeated or comma list; left out: every position), sortName (an AppCount field;
 * left out: by day, app, position) and sortType (asc, the default, or desc):
 * ResultModel&lt;List&lt;AppCount&gt;&gt; with indexUv and midPagePv the sums of uv and pv.</li>
 * </ul>
 */
final class DataparkStatistics {

    private static final DateTimeFormatter ANSWER_DAY = DateTimeFormatter.ISO_LOCAL_DATE;

    private record Row(LocalDate date, String appKey, String positionId, String type, long pv, long uv) {
    }

    private final List<Row> rows;

    private DataparkStatistics(List<Row> rows) {
        this.rows = rows;
    }

    static DataparkStatistics load(String resource) throws IOException {
        JsonNode root;
        try (InputStream in = DataparkStatistics.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("missing resource " + resource);
            }
            root = MAPPER.readTree(in);
        }
        List<Row> rows = new ArrayList<>();
        for (JsonNode row : root.path("rows")) {
            rows.add(new Row(LocalDate.now().plusDays(row.path("daysAgo").asLong() * -1), row.path("appKey").asText(),
                    row.path("positionId").asText(), row.path("type").asText(),
                    row.path("pv").asLong(), row.path("uv").asLong()));
        }
        return new DataparkStatistics(rows);
    }

    void effectiveUvList(HttpExchange exchange) throws IOException {
        answerPositions(exchange, "1");
    }

    void effectiveUvListByType(HttpExchange exchange) throws IOException {
        String type = query(exchange).get("type");
        answerPositions(exchange, type == null || type.isBlank() ? "1" : type.trim());
    }

    private void answerPositions(HttpExchange exchange, String type) throws IOException {
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new IllegalArgumentException("type must be 1 or 2: " + type);
        }
        String date = query(exchange).get("date");
        if (date == null || date.isBlank()) {
            throw new IllegalArgumentException("date is required");
        }
        LocalDate day = day(date);
        Map<String, Long> uvByPosition = new TreeMap<>();
        for (Row row : rows) {
            if (row.date().equals(day)) {
                uvByPosition.merge(row.positionId(), row.uv(), Long::sum);
            }
        }
        Set<String> positionIds = new TreeSet<>();
        uvByPosition.forEach((positionId, uv) -> {
            if ("1".equals(type) == (uv > 0)) {
                positionIds.add(positionId);
            }
        });
        ResultModel<Set<String>> result = new ResultModel<>();
        result.setReturnValue(positionIds);
        answer(exchange, result);
    }

    void uvPvByDate(HttpExchange exchange) throws IOException {
        answerCounts(exchange, row -> count(row.appKey(), null, row.date()));
    }

    void allBusinessByDate(HttpExchange exchange) throws IOException {
        answerCounts(exchange, row -> count(row.appKey(), row.positionId(), null));
    }

    void allBusinessUvByDate(HttpExchange exchange) throws IOException {
        answerCounts(exchange, row -> count(row.appKey(), row.positionId(), row.date()));
    }

    /**
     * An AppCount naming the group (app, position when given, day when given) with no counts yet.
     */
    private static AppCount count(String appKey, String positionId, LocalDate date) {
        AppCount count = new AppCount();
        count.setAppKey(appKey);
        if (positionId != null) {
            count.setBusiness(positionId);
            count.setNumber(positionId.startsWith(appKey + "-") ? positionId.substring(appKey.length() + 1) : positionId);
        }
        if (date != null) {
            count.setDatetime(date.format(ANSWER_DAY));
        }
        return count;
    }

    private void answerCounts(HttpExchange exchange, Function<Row, AppCount> group) throws IOException {
        Map<String, String> params = query(exchange);
        LocalDate start = optionalDay(params.get("startTime"));
        LocalDate end = optionalDay(params.get("endTime"));
        String appKey = params.get("appKey");
        Set<String> positionIds = new LinkedHashSet<>();
        for (String value : queryAll(exchange).getOrDefault("positionid", List.of())) {
            for (String id : value.split(",")) {
                if (!id.isBlank()) {
                    positionIds.add(id.trim());
                }
            }
        }
        Comparator<AppCount> order = order(params.get("sortName"), params.get("sortType"));

        // Rows are taken by day, app and position, so the groups come out in that order.
        List<Row> taken = new ArrayList<>();
        for (Row row : rows) {
            if ((start == null || !row.date().isBefore(start)) && (end == null || !row.date().isAfter(end))
                    && (appKey == null || appKey.isBlank() || appKey.equals(row.appKey()))
                    && (positionIds.isEmpty() || positionIds.contains(row.positionId()))) {
                taken.add(row);
            }
        }
        taken.sort(Comparator.comparing(Row::date).thenComparing(Row::appKey).thenComparing(Row::positionId));
        // The group's AppCount, still without counts, is its own key; {pv, uv} are summed per key.
        Map<AppCount, long[]> sums = new LinkedHashMap<>();
        for (Row row : taken) {
            long[] sum = sums.computeIfAbsent(group.apply(row), key -> new long[2]);
            sum[0] += row.pv();
            sum[1] += row.uv();
        }
        List<AppCount> counts = new ArrayList<>();
        sums.forEach((key, sum) -> {
            AppCount count = count(key.getAppKey(), key.getBusiness(),
                    key.getDatetime() == null ? null : LocalDate.parse(key.getDatetime(), ANSWER_DAY));
            count.setMidPagePv(Long.toString(sum[0]));
            count.setIndexUv(Math.toIntExact(sum[1]));
            counts.add(count);
        });
        if (order != null) {
            counts.sort(order);
        }
        ResultModel<List<AppCount>> result = new ResultModel<>();
        result.setReturnValue(counts);
        answer(exchange, result);
    }

    /**
     * The order asked for, or null to keep the default one.
     */
    private static Comparator<AppCount> order(String sortName, String sortType) {
        if (sortName == null || sortName.isBlank()) {
            return null;
        }
        Function<AppCount, Comparable<?>> key;
        switch (sortName.trim()) {
            case "appKey": key = AppCount::getAppKey; break;
            case "business": key = AppCount::getBusiness; break;
            case "number": key = AppCount::getNumber; break;
            case "datetime": key = AppCount::getDatetime; break;
            case "indexUv": key = AppCount::getIndexUv; break;
            case "midPagePv": key = count -> Long.parseLong(count.getMidPagePv()); break;
            default:
                throw new IllegalArgumentException("sortName must be one of "
                        + Arrays.asList("appKey", "business", "number", "datetime", "indexUv", "midPagePv") + ": " + sortName);
        }
        @SuppressWarnings({"unchecked", "rawtypes"})
        Comparator<AppCount> order = Comparator.comparing((Function) key, Comparator.nullsFirst(Comparator.naturalOrder()));
        String type = sortType == null ? "asc" : sortType.trim().toLowerCase(Locale.ROOT);
        if (type.equals("desc")) {
            return order.reversed();
        }
        if (type.equals("asc") || type.isEmpty()) {
            return order;
        }
        throw new IllegalArgumentException("sortType must be asc or desc: " + sortType);
    }

    private static LocalDate optionalDay(String text) {
        return text == null || text.isBlank() ? null : day(text);
    }

    /**
     * yyyyMMdd, as adsmedia sends (DateUtil.dateTo8String); yyyy-MM-dd is also read.
     */
    private static LocalDate day(String text) {
        String trimmed = text.trim();
        try {
            return LocalDate.parse(trimmed, trimmed.length() == 8 ? DateTimeFormatter.BASIC_ISO_DATE : DateTimeFormatter.ISO_LOCAL_DATE);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("a date must be yyyyMMdd: " + text);
        }
    }
}
