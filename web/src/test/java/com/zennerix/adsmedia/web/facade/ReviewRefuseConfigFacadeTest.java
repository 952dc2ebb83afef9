package com.zennerix.adsmedia.web.facade;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zennerix.adsmedia.web.HttpTestBase;

import org.junit.jupiter.api.Test;

class ReviewRefuseConfigFacadeTest extends HttpTestBase {

    private static final String BASE = "/facade/reviewRefuseConfig/";

    @Test
    void addsUpdatesDisablesAndPagesReasons() {
        jdbc.update("DELETE FROM review_refuse_config");
        post(BASE + "addReviewRefuseConfig", map("sector", 1, "refuseReason", "图片模糊", "advise", "换图", "mediaShowReason", "图片不清晰"));
        post(BASE + "addReviewRefuseConfig", map("sector", 2, "refuseReason", "名称违规", "advise", "改名", "mediaShowReason", "名称不合规"));
        long first = jdbc.queryForObject("SELECT id FROM review_refuse_config WHERE sector = 1", Long.class);
        long second = jdbc.queryForObject("SELECT id FROM review_refuse_config WHERE sector = 2", Long.class);

        post(BASE + "updateReviewRefuseConfig", map("id", first, "advise", "换一张清晰的图"));
        assertThat(post(BASE + "updateStatus", null, "id", second, "deletedFlag", true).get("returnValue").asBoolean()).isTrue();

        JsonNode enabled = post(BASE + "getPage", map("deletedFlag", false)).get("returnValue");
        assertThat(enabled.get("total").asInt()).isEqualTo(1);
        assertThat(enabled.at("/list/0/advise").asText()).isEqualTo("换一张清晰的图");
        assertThat(enabled.at("/list/0/refuseReason").asText()).isEqualTo("图片模糊");
        assertThat(post(BASE + "getPage", map()).at("/returnValue/total").asInt()).isEqualTo(2);

        JsonNode missing = post(BASE + "updateStatus", null, "id", second);
        assertThat(missing.get("errorCode").asText()).isEqualTo("400");
        assertThat(missing.get("errorDesc").asText()).startsWith("deletedFlag");
    }
}
