/*
 * Drives the back office's app entrance (ad position) routes over HTTP against the real database,
 * Redis and the StandInServer. Before each test, the tables are emptied and a provider with one
 * media gets two positions through batchAdd. batchAdd numbers them as the app key plus "-1" and
 * "-2" in request order. The tests cover lookups, the two-stage audit with its station messages
 * and refuse-reason text, the edit lock, switching and updating a position, image upload over
 * plain HTTP and through the Feign contract, and the online and down-time timers.
 */
package com.zennerix.adsmedia.web.facade;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zennerix.adsmedia.facade.service.AppEntranceFacadeService;
import com.zennerix.adsmedia.service.timer.RefreshPositionsOnlineTimeTimer;
import com.zennerix.adsmedia.service.util.DistributedLockUtil;
import com.zennerix.adsmedia.web.HttpTestBase;
import com.zennerix.warcar.utils.response.ResultModel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.openfeign.FeignClientBuilder;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.LinkedMultiValueMap;

import redis.clients.jedis.Jedis;

class AppEntranceFacadeTest extends HttpTestBase {

    private static final String BASE = "/facade/appEntrance/";
    /**
     * These are the position ids batchAdd should assign, following the app key of
     * providerWithMedia.
     */
    private static final String FIRST = STATISTICS_APP_KEY + "-1";
    private static final String SECOND = STATISTICS_APP_KEY + "-2";

    @Autowired
    private RefreshPositionsOnlineTimeTimer timer;

    @Autowired
    private ApplicationContext context;

    private long providerId;

    @BeforeEach
    void providerWithTwoPositions() {
        // The tables are emptied so counts, pages and station messages only reflect this test's
        // data.
        for (String table : new String[]{"provider", "media", "app_entrance", "provider_finance", "station_msg", "phone_validate_code"}) {
            jdbc.update("DELETE FROM " + table);
        }
        providerId = providerWithMedia("13500000001");
        long mediaId = mediaId(providerId);
        // An array body sends both positions in one batch; positionSize comes back later as
        // imageSize.
        JsonNode added = post(BASE + "batchAdd", new Object[]{
                map("providerId", providerId, "mediaId", mediaId, "appEntranceName", "首页横幅", "mediaClassId", 1,
                        "mediaChildClassId", 2, "mediaAttribute", 1, "positionSize", "640*100", "dockingMethod", 1),
                map("providerId", providerId, "mediaId", mediaId, "appEntranceName", "信息流", "mediaClassId", 1,
                        "mediaChildClassId", 2, "mediaAttribute", 1, "positionSize", "750*200", "dockingMethod", 3)});
        // The ids follow request order, so 首页横幅 is FIRST and 信息流 is SECOND.
        assertThat(added.get("returnValue")).as(added.toString()).extracting(n -> n.get("positionId").asText()).containsExactly(FIRST, SECOND);
    }

    /**
     * firstAudit goes out as isMJ, true for the first stage and false for the second. refuseReason
     * is always empty, so refuse text can only come from reviewRefuseIds.
     */
    private JsonNode audit(String ids, boolean pass, boolean firstAudit, String reviewRefuseIds) {
        return get(BASE + "batchAudit", "idsStr", ids, "auditPass", pass, "isMJ", firstAudit, "refuseReason", "",
                "reviewRefuseIds", reviewRefuseIds, "modifier", "ops");
    }

    /**
     * batchAudit and the lock key use the table id, not the position id.
     */
    private long id(String positionId) {
        return jdbc.queryForObject("SELECT id FROM app_entrance WHERE position_id = ?", Long.class, positionId);
    }

    @Test
    void addsPositionsForTheNamedProviderAndFindsThem() {
        // batchAdd also registers the position on the server's side, where it is read back by
        // position id.
        assertThat(rest.getForObject(standInUrl() + "/mediaAdPosition/get?positionId=" + FIRST, JsonNode.class)
                .at("/returnValue/adPositionName").asText()).isEqualTo("首页横幅");
        // The provider's counters show the one media and the two positions.
        assertThat(jdbc.queryForMap("SELECT media_count, app_entrance_count FROM provider WHERE id = ?", providerId))
                .containsEntry("media_count", 1).containsEntry("app_entrance_count", 2);

        // Only 信息流 contains the keyword 信息, so the page total is 1.
        JsonNode page = post(BASE + "getPage", map("keywords", "信息", "pageNum", 1, "pageSize", 10)).get("returnValue");
        assertThat(page.get("total").asInt()).isEqualTo(1);
        assertThat(page.at("/list/0/providerId").asLong()).isEqualTo(providerId);
        assertThat(post(BASE + "getList", map()).get("returnValue")).hasSize(2);
        assertThat(get(BASE + "findByPositionId", "positionId", SECOND).at("/returnValue/imageSize").asText()).isEqualTo("750*200");
        // getAllPositionId answers a bare JSON array, not a ResultModel, so the root node is
        // iterated directly.
        assertThat(get(BASE + "getAllPositionId")).extracting(JsonNode::asText).containsExactlyInAnyOrder(FIRST, SECOND);
        // An empty list is the expected answer here for the two fresh positions.
        assertThat(post(BASE + "findListByPositionIds", null, "positionIdsStr", FIRST + "," + SECOND).get("returnValue")).isEmpty();

        // A batch entry without mediaId is refused with error code 400 and a message naming the
        // media.
        JsonNode missingMedia = post(BASE + "batchAdd", new Object[]{map("providerId", providerId, "appEntranceName", "x",
                "mediaClassId", 1, "mediaChildClassId", 2, "mediaAttribute", 1)});
        assertThat(missingMedia.get("errorCode").asText()).isEqualTo("400");
        assertThat(missingMedia.get("errorDesc").asText()).contains("所属媒体不能为空");
    }

    @Test
    void auditsMediaThenPositionsAndTellsTheProvider() {
        long mediaId = mediaId(providerId);
        get("/facade/media/audit", "id", mediaId, "auditPass", true, "isMJ", true, "refuseReason", "", "reviewRefuseIds", "", "modifier", "ops");
        get("/facade/media/audit", "id", mediaId, "auditPass", true, "isMJ", false, "refuseReason", "", "reviewRefuseIds", "", "modifier", "ops");
        String both = id(FIRST) + "," + id(SECOND);
        // The first stage needs no finance record; both positions pass.
        assertThat(audit(both, true, true, "").get("returnValue")).hasSize(2);
        // The second stage is refused until the provider has a provider_finance row.
        assertThat(audit(both, true, false, "").get("errorDesc").asText()).isEqualTo("所选广告位的开发者财务信息不存在。");

        jdbc.update("INSERT INTO provider_finance (provider_id, status, create_time) VALUES (?, 1, NOW())", providerId);
        jdbc.update("INSERT INTO review_refuse_config (sector, refuse_reason, advise, media_show_reason, deleted_flag) VALUES (2, '尺寸', '按规范上传', '尺寸不符合要求', 0)");
        // MAX(id) picks the refuse config just inserted.
        long reasonId = jdbc.queryForObject("SELECT MAX(id) FROM review_refuse_config", Long.class);
        assertThat(audit(String.valueOf(id(FIRST)), true, false, "").get("returnValue")).hasSize(1);
        assertThat(audit(String.valueOf(id(SECOND)), false, false, String.valueOf(reasonId)).get("returnValue")).hasSize(1);
        // A position that already passed the second stage cannot be audited again.
        assertThat(audit(String.valueOf(id(FIRST)), false, false, "").get("errorDesc").asText()).isEqualTo("请勿选择已审批通过的广告位");

        JsonNode refused = get(BASE + "getAuditPage", "status", 2).at("/returnValue/list/0");
        assertThat(refused.get("positionId").asText()).isEqualTo(SECOND);
        // The text is built as the "广告位信息：" prefix, media_show_reason, "\t，", advise and "\n", the
        // same shape ReviewRefuseReasons.describe writes.
        assertThat(refused.get("refuseReason").asText()).isEqualTo("广告位信息：尺寸不符合要求\t，按规范上传\n");
        // Exactly three messages are expected. The media gets one although it was audited twice,
        // and each position gets one only for its second-stage result. The refusal message carries
        // the same refuse text.
        assertThat(jdbc.queryForList("SELECT context FROM station_msg WHERE receiver_id = ? ORDER BY id", String.class, providerId))
                .containsExactly("名为\"演示媒体\"的媒体审核已经通过，赶快去创建广告位进行对接吧！",
                        "名为\"首页横幅\"的广告位审核已经通过，赶快去对接吧！",
                        "名为\"信息流\"的广告位审核没有通过，拒绝理由为：广告位信息：尺寸不符合要求\t，按规范上传\n");
    }

    @Test
    void refusesABatchAuditWhileAPositionIsLocked() {
        // The lock key is "APP_ENTRANCE_EDIT_" plus the table id; while the test holds it,
        // batchAudit refuses the position.
        String key = "APP_ENTRANCE_EDIT_" + id(FIRST);
        assertThat(DistributedLockUtil.tryLock(key)).isTrue();
        try {
            assertThat(audit(String.valueOf(id(FIRST)), true, true, "").get("errorDesc").asText()).isEqualTo("操作过于频繁，请稍后再试！");
        } finally {
            // The unlock sits in finally so a failed assertion cannot leave the key locked for
            // later tests.
            DistributedLockUtil.unlock(key);
        }
        // Once the lock is released, the same audit passes.
        assertThat(audit(String.valueOf(id(FIRST)), true, true, "").get("returnValue")).hasSize(1);
    }

    @Test
    void switchesUpdatesAndMarksAPosition() {
        // Closed positions are kept as fields of this Redis hash, keyed by position id.
        String closing = "ADSMEDIA:MEDIA:APP_ENTRANCE:CLOSING";
        get(BASE + "positionSwitch", "positionId", FIRST, "closeFlag", true, "modifier", "ops");
        try (Jedis jedis = jedisPool.getResource()) {
            // closeFlag true adds FIRST to the hash; closeFlag false removes it again.
            assertThat(jedis.hexists(closing, FIRST)).isTrue();
            get(BASE + "positionSwitch", "positionId", FIRST, "closeFlag", false, "modifier", "ops");
            assertThat(jedis.hexists(closing, FIRST)).isFalse();
        }

        // The alias is stored as the server's adPositionName, and imageSize is passed on too.
        post(BASE + "updateByPositionId", map("positionId", FIRST, "appEntranceAlias", "首页顶部", "imageSize", "750*100", "modifier", "ops"));
        JsonNode adapi = rest.getForObject(standInUrl() + "/mediaAdPosition/get?positionId=" + FIRST, JsonNode.class).get("returnValue");
        assertThat(adapi.get("adPositionName").asText()).isEqualTo("首页顶部");
        assertThat(adapi.get("imageSize").asText()).isEqualTo("750*100");

        // onTop is sent as query parameters with no body.
        post(BASE + "onTop", null, "positionId", FIRST, "onTop", 1);
        get(BASE + "updateTemplateId", "positionId", FIRST, "informationFlowTemplateSize", 3, "areaType", 1);
        assertThat(jdbc.queryForMap("SELECT on_top, information_flow_template_size, area_type FROM app_entrance WHERE position_id = ?", FIRST))
                .containsEntry("on_top", 1).containsEntry("information_flow_template_size", 3).containsEntry("area_type", 1);
        assertThat(get(BASE + "getUrl", "positionId", FIRST).get("errorDesc").asText()).isEqualTo("该接口在当前版本中未提供！");
        // An unknown position id is refused with a no-data message rather than ignored.
        assertThat(get(BASE + "positionSwitch", "positionId", "none", "closeFlag", true, "modifier", "ops").get("errorDesc").asText())
                .isEqualTo("未查询到数据！");
    }

    @Test
    void uploadsAPngThatIsServedBackAndRefusesText() throws Exception {
        // An image captcha doubles as a ready-made PNG to upload.
        byte[] png = rest.getForObject(uri("/facade/ssp/img/get", "uuid", "upload", "scene", 0), byte[].class);
        JsonNode uploaded = upload(png, "a.png");
        // returnValue is a URL that serves back exactly the uploaded bytes.
        byte[] back = rest.getForObject(uploaded.get("returnValue").asText(), byte[].class);
        assertThat(back).isEqualTo(png);
        // The Feign client is built from the contract interface at the test server's root URI, so
        // the interface's own mapping and multipart handling are exercised the way a client calls
        // them.
        AppEntranceFacadeService contract = new FeignClientBuilder(context)
                .forType(AppEntranceFacadeService.class, "adsmedia-upload").url(rest.getRootUri()).build();
        ResultModel<String> viaContract = contract.uploadAppEntranceImg(new MockMultipartFile("file", "b.png", "image/png", png));
        assertThat(rest.getForObject(viaContract.getReturnValue(), byte[].class)).isEqualTo(png);
        // A .txt file is refused with the file-type message.
        assertThat(upload("hello".getBytes(), "a.txt").get("errorDesc").asText()).isEqualTo("请上传正确类型的文件！");
    }

    private JsonNode upload(byte[] content, String name) throws Exception {
        // The file is written into a fresh temp directory so it keeps the exact name, and with it
        // the extension sent in the multipart form.
        Path file = Files.createTempDirectory("upload").resolve(name);
        Files.write(file, content);
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("file", new FileSystemResource(file));
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        return MAPPER.readTree(rest.postForObject(BASE + "uploadAppEntranceImg", new HttpEntity<>(form, headers), String.class));
    }

    @Test
    void theTimersSetOnlineAndDownTimesFromYesterdaysStatistics() throws Exception {
        // Yesterday this position had rows but no uv (the stand-in's type 2); SECOND had no rows.
        String quiet = "0f1e2d3c4b5a6978-1";
        // Only the columns the timers read are filled in for this third position on another app
        // key.
        jdbc.update("INSERT INTO app_entrance (app_key, app_entrance_id, position_id, deleted_flag) VALUES ('0f1e2d3c4b5a6978', 1, ?, 0)", quiet);
        timer.execute();
        timer.downTimeExecute();
        // Both times are expected to be midnight at the start of yesterday.
        Timestamp yesterday = Timestamp.valueOf(LocalDate.now().minusDays(1).atStartOfDay());
        Map<String, Object> first = jdbc.queryForMap("SELECT online_time, down_time FROM app_entrance WHERE position_id = ?", FIRST);
        Map<String, Object> second = jdbc.queryForMap("SELECT online_time, down_time FROM app_entrance WHERE position_id = ?", SECOND);
        // FIRST had uv yesterday, so it is put online and not taken down.
        assertThat(first.get("online_time")).isEqualTo(yesterday.toLocalDateTime());
        assertThat(first.get("down_time")).isNull();
        assertThat(second.get("online_time")).isNull();
        assertThat(second.get("down_time")).as("a position in neither set is not taken down").isNull();
        // The quiet position is the only one taken down, at yesterday's midnight.
        assertThat(jdbc.queryForObject("SELECT down_time FROM app_entrance WHERE position_id = ?", Timestamp.class, quiet))
                .isEqualTo(yesterday);
    }
}
