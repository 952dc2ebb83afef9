/*
 * Checks the media class-type routes, with position_class_type emptied before each test. The tests
 * cover adding top-level classes and children, listing and paging them, renaming, deleting, the
 * duplicate-name rule, the refusal while an update lock is held, and the required fields. Classes
 * are added through add, which asserts success and takes the new id as the table's largest id.
 */
package com.zennerix.adsmedia.web.facade;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zennerix.adsmedia.service.util.DistributedLockUtil;
import com.zennerix.adsmedia.web.HttpTestBase;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class PositionClassTypeFacadeTest extends HttpTestBase {

    private static final String BASE = "/facade/mediaConfigFacade/";

    @BeforeEach
    void clean() {
        jdbc.update("DELETE FROM position_class_type");
    }

    private long add(long parentId, String name) {
        JsonNode answer = post(BASE + "media/config", map("parentId", parentId, "typeCode", "media", "name", name));
        assertThat(answer.get("successed").asBoolean()).as(answer.toString()).isTrue();
        // Relies on the newest row having the largest id.
        return jdbc.queryForObject("SELECT MAX(id) FROM position_class_type", Long.class);
    }

    @Test
    void managesClassesAndTheirChildren() {
        long game = add(0, "游戏");
        long child = add(game, "休闲");
        add(0, "工具");

        JsonNode list = post(BASE + "mediaConfigList", map());
        // With no filter the list holds all three classes, the child included.
        assertThat(list.get("returnValue")).hasSize(3);

        JsonNode page = post(BASE + "mediaConfigPageList", map("parentId", 0, "pageNum", 1, "pageSize", 1));
        // Filtering on parentId 0 keeps the two top-level classes. pageSize 1 still reports total
        // 2, and number is the position on the page, returned as text.
        assertThat(page.at("/returnValue/total").asInt()).isEqualTo(2);
        assertThat(page.at("/returnValue/list/0/number").asText()).isEqualTo("1");

        assertThat(exchange(HttpMethod.PUT, BASE + "media/config", map("id", child, "name", "益智")).get("successed").asBoolean()).isTrue();
        assertThat(get(BASE + "getById", "id", child).at("/returnValue/name").asText()).isEqualTo("益智");

        // Deleting a parent also removes its child, so only 工具 is left afterwards.
        exchange(HttpMethod.DELETE, BASE + "delById", null, "id", game, "typeCode", "media");
        assertThat(post(BASE + "mediaConfigList", map()).get("returnValue")).extracting(n -> n.get("name").asText())
                .containsExactly("工具");
    }

    @Test
    void refusesADuplicateTopLevelNameButNotADuplicateChild() {
        long game = add(0, "游戏");
        JsonNode duplicate = post(BASE + "media/config", map("parentId", 0, "typeCode", "media", "name", "游戏"));
        assertThat(duplicate.get("errorCode").asText()).isEqualTo("400");
        // A second top-level class with the same name is refused with a 400.
        assertThat(duplicate.get("errorDesc").asText()).isEqualTo("一级分类名不允许重复");

        add(game, "休闲");
        // The same child name twice under one parent is accepted, giving two rows.
        add(game, "休闲");
        assertThat(post(BASE + "mediaConfigList", map("parentId", game)).get("returnValue")).hasSize(2);
    }

    @Test
    void refusesAnUpdateWhileTheClassIsLocked() {
        long game = add(0, "游戏");
        String key = "POSITION_CLASS_TYPE_UPDATE_" + game;
        // Holding the lock the update route uses, keyed by class id, makes the route answer with
        // its too-frequent error.
        assertThat(DistributedLockUtil.tryLock(key)).isTrue();
        try {
            JsonNode answer = exchange(HttpMethod.PUT, BASE + "media/config", map("id", game, "name", "益智"));
            assertThat(answer.get("errorDesc").asText()).isEqualTo("操作过于频繁，请稍后再试！");
        } finally {
            DistributedLockUtil.unlock(key);
        }
        assertThat(exchange(HttpMethod.PUT, BASE + "media/config", map("id", game, "name", "益智")).get("successed").asBoolean()).isTrue();
    }

    @Test
    void refusesAClassWithoutParentTypeOrNameAndAnUpdateWithoutId() {
        assertThat(post(BASE + "media/config", map("typeCode", "media", "name", "x")).get("errorDesc").asText()).isEqualTo("parentId不能为空");
        assertThat(post(BASE + "media/config", map("parentId", 0, "name", "x")).get("errorDesc").asText()).isEqualTo("typeCode不能为空");
        // A name of only a space counts as empty.
        assertThat(post(BASE + "media/config", map("parentId", 0, "typeCode", "media", "name", " ")).get("errorDesc").asText()).isEqualTo("name不能为空");
        assertThat(exchange(HttpMethod.PUT, BASE + "media/config", map("name", "x")).get("errorDesc").asText()).isEqualTo("ID不能为空");
    }
}
