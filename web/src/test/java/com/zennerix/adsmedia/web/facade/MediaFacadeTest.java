/*
 * Runs one media review end to end. The base class makes a provider with one media, and a refuse
 * reason is put in review_refuse_config. The test then sets tags, lists the media, refuses it,
 * passes it at both stages, and audits it once too often.
 */
package com.zennerix.adsmedia.web.facade;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zennerix.adsmedia.web.HttpTestBase;

import org.junit.jupiter.api.Test;

class MediaFacadeTest extends HttpTestBase {

    private JsonNode audit(long id, boolean pass, boolean firstAudit, String reviewRefuseIds) {
        // firstAudit travels as the isMJ parameter. refuseReason is sent empty, so the refusal
        // text comes from the config rows named in reviewRefuseIds.
        return get("/facade/media/audit", "id", id, "auditPass", pass, "isMJ", firstAudit, "refuseReason", "",
                "reviewRefuseIds", reviewRefuseIds, "modifier", "ops");
    }

    @Test
    void listsTagsAndAuditsAProvidersMedia() {
        for (String table : new String[]{"provider", "media", "phone_validate_code", "station_msg"}) {
            jdbc.update("DELETE FROM " + table);
        }
        long providerId = providerWithMedia("13500000002");
        long mediaId = mediaId(providerId);
        jdbc.update("INSERT INTO review_refuse_config (sector, refuse_reason, advise, media_show_reason, deleted_flag) VALUES (1, '名称', '改名', '名称不合规', 0)");
        // The highest id is the refuse-reason row just inserted.
        long reasonId = jdbc.queryForObject("SELECT MAX(id) FROM review_refuse_config", Long.class);

        assertThat(get("/facade/media/updateTags", "id", mediaId, "tags", "游戏", "modifier", "ops").get("returnValue").asBoolean()).isTrue();
        JsonNode listed = get("/facade/media/getByProviderId", "providerId", providerId).at("/returnValue/0");
        assertThat(listed.get("mediaName").asText()).isEqualTo("演示媒体");
        assertThat(listed.get("tags").asText()).isEqualTo("游戏");

        assertThat(audit(mediaId, false, true, String.valueOf(reasonId)).get("returnValue").asBoolean()).isTrue();
        // Status 4 is where a refused media shows up in the audit page.
        JsonNode refused = get("/facade/media/getAuditPage", "mediaName", "演示", "status", 4).at("/returnValue/list/0");
        // The stored reason joins the 媒体信息： prefix, the config's media_show_reason, a tab, a
        // full-width comma, its advise and a newline.
        assertThat(refused.get("refuseReason").asText()).isEqualTo("媒体信息：名称不合规\t，改名\n");
        assertThat(jdbc.queryForObject("SELECT context FROM station_msg WHERE receiver_id = ?", String.class, providerId))
                .isEqualTo("名为\"演示媒体\"的媒体审核没有通过，拒绝理由为：媒体信息：名称不合规\t，改名\n");

        // A first pass followed by a final pass both succeed.
        assertThat(audit(mediaId, true, true, "").get("returnValue").asBoolean()).isTrue();
        assertThat(audit(mediaId, true, false, "").get("returnValue").asBoolean()).isTrue();
        // A second final pass is refused because the media has already passed.
        assertThat(audit(mediaId, true, false, "").get("errorDesc").asText()).isEqualTo("已审核通过");
        assertThat(audit(-1, true, true, "").get("errorDesc").asText()).isEqualTo("未查询到数据！");
    }
}
