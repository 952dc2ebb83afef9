/*
 * Checks the provider finance audit. Each test starts from one provider with one media, a finance
 * row at status 3, and one app entrance added through the batch route. The same firstAudit route
 * serves both stages: isRiskController false runs the first audit and true runs the final audit.
 * Each stage carries the provider's media and app entrance along with the finance row.
 */
package com.zennerix.adsmedia.web.facade;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zennerix.adsmedia.web.HttpTestBase;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProviderFinanceFacadeTest extends HttpTestBase {

    private static final String BASE = "/facade/providerFinance/";

    private long providerId;

    @BeforeEach
    void providerWaitingForItsFirstAudit() {
        for (String table : new String[]{"provider", "media", "app_entrance", "provider_finance", "station_msg", "phone_validate_code"}) {
            jdbc.update("DELETE FROM " + table);
        }
        providerId = providerWithMedia("13300000001");
        jdbc.update("INSERT INTO provider_finance (provider_id, status, bank_name, account_number, create_time) VALUES (?, 3, '示例银行', '6222', NOW())", providerId);
        // batchAdd takes a JSON array, here holding one entrance on the provider's media.
        post("/facade/appEntrance/batchAdd", new Object[]{map("providerId", providerId, "mediaId", mediaId(providerId),
                "appEntranceName", "开屏", "mediaClassId", 1, "mediaChildClassId", 2, "mediaAttribute", 1)});
    }

    private String statuses() {
        // Joins the three statuses into one string, such as 000 after a first pass. Each scalar
        // subquery needs its table to hold exactly one row, which the setup ensures.
        return jdbc.queryForObject("SELECT CONCAT((SELECT status FROM provider_finance), (SELECT status FROM media), (SELECT status FROM app_entrance))", String.class);
    }

    private JsonNode firstAudit(boolean pass, boolean riskController) {
        return post(BASE + "firstAudit", null, "providerId", providerId, "auditPass", pass, "modifier", "ops", "isRiskController", riskController);
    }

    @Test
    void aFirstAndAFinalAuditCarryMediaAndPositionsAlong() {
        JsonNode finance = get(BASE + "getByProviderId", "providerId", providerId).get("returnValue");
        assertThat(finance.get("bankName").asText()).isEqualTo("示例银行");
        assertThat(finance.get("id").asLong()).isEqualTo(jdbc.queryForObject("SELECT id FROM provider_finance", Long.class));
        assertThat(finance.get("companyName").asText()).isEqualTo("公司13300000001");
        assertThat(finance.get("appKey").asText()).isEqualTo(STATISTICS_APP_KEY);
        assertThat(finance.get("createTime").isNull()).isFalse();
        // The finance row at status 3 is the one waiting in the audit page.
        assertThat(get(BASE + "getAuditPage", "keywords", "", "mjCode", "", "status", 3, "pageNum", 1, "pageSize", 10)
                .at("/returnValue/total").asInt()).isEqualTo(1);

        assertThat(firstAudit(true, false).at("/returnValue/result").asBoolean()).isTrue();
        // A passed first audit sets the finance row, media and entrance all to 0.
        assertThat(statuses()).isEqualTo("000");
        // A risk-controller pass then finishes the final audit, reporting the finance result and
        // the one entrance it passed, and all three statuses become 1.
        JsonNode finalAudit = firstAudit(true, true).get("returnValue");
        assertThat(finalAudit.get("providerFinanceStatus").asBoolean()).isTrue();
        assertThat(finalAudit.get("appEntranceSuccessIds")).hasSize(1);
        assertThat(statuses()).isEqualTo("111");

        JsonNode row = get(BASE + "getAuditStatusPage", "providerName", "", "email", "", "financeStatus", 1, "mediaStatus", 1,
                "appEntranceStatus", 1, "mjCode", "", "bdCode", "", "isOrderByDateDesc", true, "code", "", "areaType", 1,
                "pageNum", 1, "pageSize", 10).at("/returnValue/list/0");
        // Status cells give counts per status, here one finally passed item followed by a space.
        assertThat(row.get("mediaStatus").asText()).isEqualTo("终审通过: 1 ");
        assertThat(row.get("appEntranceStatus").asText()).isEqualTo("终审通过: 1 ");
        // Once finally passed, a refusing audit from the risk controller reports false.
        assertThat(post(BASE + "audit", null, "providerId", providerId, "auditPass", false, "refuseReason", "x", "reviewRefuseIds", "",
                "modifier", "risk", "isRiskController", true).get("returnValue").asBoolean()).isFalse();
    }

    @Test
    void aRefusedFirstAuditRefusesAllAndTellsTheProvider() {
        firstAudit(false, false);
        // A refused first audit sets all three to 4 and leaves at least one station message for
        // the provider.
        assertThat(statuses()).isEqualTo("444");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM station_msg WHERE receiver_id = ?", Integer.class, providerId)).isPositive();
        // The audit route can then pass the finance row again, putting it back at 0.
        assertThat(post(BASE + "audit", null, "providerId", providerId, "auditPass", true, "refuseReason", "", "reviewRefuseIds", "",
                "modifier", "ops", "isRiskController", false).get("returnValue").asBoolean()).isTrue();
        assertThat(jdbc.queryForObject("SELECT status FROM provider_finance", Integer.class)).isEqualTo(0);
        // An unknown provider id is refused.
        assertThat(post(BASE + "audit", null, "providerId", -1, "auditPass", true, "refuseReason", "", "reviewRefuseIds", "",
                "modifier", "ops", "isRiskController", false).get("errorDesc").asText()).isEqualTo("未查询到数据！");
    }
}
