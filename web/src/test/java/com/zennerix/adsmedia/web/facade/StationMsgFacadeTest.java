package com.zennerix.adsmedia.web.facade;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zennerix.adsmedia.web.HttpTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class StationMsgFacadeTest extends HttpTestBase {

    private static final String SEND = "/facade/stationMsg/send";

    @Test
    void sendsSystemAndDirectMessagesUnread() {
        jdbc.update("DELETE FROM station_msg");
        assertThat(get(SEND, "sender", "系统通知", "receiverId", 0, "subject", "维护", "context", "今晚维护").get("returnValue").asBoolean()).isTrue();
        assertThat(get(SEND, "sender", "系统通知", "receiverId", 7, "subject", "审核", "context", "已通过").get("returnValue").asBoolean()).isTrue();

        List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM station_msg ORDER BY id");
        assertThat(rows).extracting(r -> ((Number) r.get("receiver_id")).longValue()).containsExactly(0L, 7L);
        assertThat(rows.get(1)).containsEntry("subject", "审核").containsEntry("context", "已通过").containsEntry("sender", "系统通知");
        assertThat(rows).allSatisfy(r -> assertThat(r.get("had_read_flag")).isEqualTo(false));
        assertThat(rows).allSatisfy(r -> assertThat(r.get("send_date")).isNotNull());
    }

    @Test
    void aBlankSubjectOrMissingReceiverIsRefused() {
        JsonNode blank = get(SEND, "sender", "系统通知", "receiverId", 7, "subject", " ", "context", "x");
        assertThat(blank.get("errorCode").asText()).isEqualTo("500");
        assertThat(blank.get("errorDesc").asText()).isEqualTo("请检查参数！");
        assertThat(get(SEND, "sender", "系统通知", "subject", "s", "context", "x").get("errorCode").asText()).isEqualTo("400");
    }
}
