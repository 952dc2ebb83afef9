/*
 * Exercises the advance settlement timer and the flow-record routes over HTTP against the real
 * database. Before each test, the tables are emptied and one advance provider is set up holding
 * the statistics app key. It gets income rows for two and three days ago and a single opening
 * recharge of 100 three days ago. One test runs the timer and reads the summary and flow records
 * back. The other checks that the third-party income route answers figures only for the matching
 * app secret.
 */
package com.zennerix.adsmedia.web.facade;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zennerix.adsmedia.service.timer.AdvanceFlowRecordTimer;
import com.zennerix.adsmedia.web.HttpTestBase;

import java.time.LocalDate;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The advance settlement timer, the flow-record routes that read its rows, and the third-party
 * income route over the same income rows.
 */
class AdvanceSettlementTest extends HttpTestBase {

    @Autowired
    private AdvanceFlowRecordTimer timer;

    private String appKey;

    @BeforeEach
    void advanceProviderWithIncome() {
        // The tables are shared across test classes, so they are emptied first to keep totals and
        // counts exact.
        for (String table : new String[]{"provider", "media", "app_entrance", "phone_validate_code", "ad_income_log", "t_advance_app_flow_record"}) {
            jdbc.update("DELETE FROM " + table);
        }
        long providerId = providerWithMedia("13200000001");
        // advance_type_flag 1 marks the provider as an advance provider.
        jdbc.update("UPDATE provider SET advance_type_flag = 1 WHERE id = ?", providerId);
        appKey = STATISTICS_APP_KEY;
        LocalDate twoDaysAgo = LocalDate.now().minusDays(2);
        // Two days ago holds 12.5 + 7.5 = 20 on position "-1". The 3 three days ago lies outside
        // the day the timer settles, so it must not appear in any total below.
        jdbc.update("INSERT INTO ad_income_log (app_key, position_id, order_time, prepare_income) VALUES (?, ?, ?, 12.5), (?, ?, ?, 7.5), (?, ?, ?, 3)",
                appKey, appKey + "-1", twoDaysAgo, appKey, appKey + "-1", twoDaysAgo, appKey, appKey + "-1", twoDaysAgo.minusDays(1));
        // The opening record recharges 100 with no consumption, dated three days ago, so after the
        // timer the balance should be 100 - 20 = 80.
        jdbc.update("INSERT INTO t_advance_app_flow_record (app_key, order_time, consume, recharge, balance, creator, created_time) VALUES (?, ?, 0, 100, 100, 'ops', NOW())",
                appKey, twoDaysAgo.minusDays(1));
    }

    @Test
    void theTimerRecordsTwoDaysAgosConsumptionAndTheRoutesReadItBack() throws Exception {
        // The timer settles two days ago's income (20) into a new flow record for the app key.
        timer.execute();

        // An empty body sets no filter; the single app key is the only summary row.
        JsonNode sum = post("/facade/advanceProvider/getAdvanceAppSumFlowRecord", map()).at("/returnValue/list/0");
        assertThat(sum.get("appKey").asText()).isEqualTo(appKey);
        assertThat(sum.get("totalRecharge").decimalValue()).isEqualByComparingTo("100");
        // The total consumed is 20, the timer's row plus the opening row's 0, so the 3 from three
        // days ago is not counted.
        assertThat(sum.get("totalConsume").decimalValue()).isEqualByComparingTo("20");
        assertThat(sum.get("currentlyBalance").decimalValue()).isEqualByComparingTo("80");

        JsonNode records = get("/facade/advanceProvider/getAdvanceAppFlowRecords", "appKey", appKey).get("returnValue");
        // There are two records: the opening recharge and the timer's consumption row.
        assertThat(records.get("total").asInt()).isEqualTo(2);
        assertThat(records.at("/list/0/balance").decimalValue()).isEqualByComparingTo("80");
        // With only recharges shown, just the opening row of 100 is left.
        assertThat(get("/facade/advanceProvider/getAdvanceAppFlowRecords", "appKey", appKey, "onlyShowRechargeFlag", 1)
                .at("/returnValue/total").asInt()).isEqualTo(1);
        String from = LocalDate.now().minusDays(2).toString();
        // A range of the single day two days ago selects the timer's row, whose consume is 20.
        assertThat(get("/facade/advanceProvider/getAdvanceAppFlowRecords", "appKey", appKey, "startTimeStr", from, "endTimeStr", from)
                .at("/returnValue/list/0/consume").decimalValue()).isEqualByComparingTo("20");
    }

    @Test
    void answersThirdPartyIncomeOnlyForTheRightSecret() {
        // Two positions share the app key and are told apart by the "-1" and "-2" suffixes and the
        // names 开屏 and 横幅.
        jdbc.update("INSERT INTO app_entrance (media_id, app_key, app_entrance_id, app_entrance_name, position_id, status, deleted_flag, created_time)"
                + " VALUES (1, ?, 1, '开屏', ?, 1, 0, NOW()), (1, ?, 2, '横幅', ?, 1, 0, NOW())", appKey, appKey + "-1", appKey, appKey + "-2");
        for (LocalDate day : new LocalDate[]{LocalDate.now().minusDays(1), LocalDate.now().minusDays(2)}) {
            // Position "-2" earns 1.005 on each of the last two days. A sum over both days would
            // give 2.01, so the 1.01 expected below shows a single day is answered.
            jdbc.update("INSERT INTO ad_income_log (app_key, position_id, order_time, prepare_income) VALUES (?, ?, ?, 1.005)", appKey, appKey + "-2", day);
        }
        // The secret is read from the provider row that registration created, so the test needs no
        // fixed value.
        String secret = jdbc.queryForObject("SELECT app_secret FROM provider WHERE app_key = ?", String.class, appKey);
        JsonNode income = get("/ad/getAppEntranceIncome", "appKey", appKey, "appSecret", secret).get("returnValue");
        // The test accepts either of the last two days as the answered date.
        assertThat(income.get("incomeDate").asText()).isIn(LocalDate.now().minusDays(2).toString(), LocalDate.now().minusDays(1).toString());
        assertThat(income.at("/appProductIncomeVos/0/appEntranceName").asText()).isEqualTo("开屏");
        // Index 1 is position "-2"; its one-day 1.005 has to come back as 1.01.
        assertThat(income.at("/appProductIncomeVos/1/income").asDouble()).as("1.005 rounds half up").isEqualTo(1.01);

        JsonNode refused = get("/ad/getAppEntranceIncome", "appKey", appKey, "appSecret", "wrong").get("returnValue");
        // A wrong secret still answers a returnValue, but its income list is null.
        assertThat(refused.get("appProductIncomeVos").isNull()).isTrue();
        // Leaving the secret out altogether is refused with error code 400.
        assertThat(get("/ad/getAppEntranceIncome", "appKey", appKey).get("errorCode").asText()).isEqualTo("400");
    }
}
