/*
 * Exercises the article routes over HTTP. Before each test the table is emptied and refilled with
 * three articles, and the tests then check list order, the row numbers the list returns, update,
 * delete, moving an article one place, and the error for a missing id. Every check reads the first
 * page of up to ten rows through titles(), while idOf looks an id up in the database by title.
 */
package com.zennerix.adsmedia.web.facade;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zennerix.adsmedia.web.HttpTestBase;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArticleFacadeTest extends HttpTestBase {

    private static final String BASE = "/facade/article/";

    @BeforeEach
    void clean() {
        jdbc.update("DELETE FROM article");
        for (String title : new String[]{"A", "B", "C"}) {
            // Each add must report true. A, B and C go in that order, so C is the newest.
            assertThat(post(BASE + "addArticle", map("title", title, "content", "内容" + title)).get("returnValue").asBoolean()).isTrue();
        }
    }

    private JsonNode titles() {
        return get(BASE + "getAppList", "pageSize", 10, "pageNum", 1).at("/returnValue/list");
    }

    private long idOf(String title) {
        return jdbc.queryForObject("SELECT id FROM article WHERE title = ?", Long.class, title);
    }

    @Test
    void listsNewestFirstAndUpdatesAndDeletes() {
        assertThat(titles()).extracting(n -> n.get("title").asText()).containsExactly("C", "B", "A");
        // number is the position in the returned list, starting at 1, not the article id.
        assertThat(titles()).extracting(n -> n.get("number").asInt()).containsExactly(1, 2, 3);

        post(BASE + "updateArticle", map("id", idOf("B"), "title", "B2"));
        get(BASE + "deleteArticle", "id", idOf("C"));
        // After renaming B and deleting C, only the renamed B2 and A remain, still newest first.
        assertThat(titles()).extracting(n -> n.get("title").asText()).containsExactly("B2", "A");
    }

    @Test
    void movesAnArticleUpAndDownAndStopsAtTheEnds() {
        get(BASE + "moveArticle", "id", idOf("A"), "type", "1");
        // Type 1 moves an article one place toward the front: A, last in C B A, trades places with
        // B.
        assertThat(titles()).extracting(n -> n.get("title").asText()).containsExactly("C", "A", "B");
        get(BASE + "moveArticle", "id", idOf("C"), "type", "1");
        get(BASE + "moveArticle", "id", idOf("B"), "type", "2");
        // At the ends nothing changes: C is already first when moved up, and B is already last
        // when moved down.
        assertThat(titles()).extracting(n -> n.get("title").asText()).containsExactly("C", "A", "B");
        get(BASE + "moveArticle", "id", idOf("C"), "type", "2");
        // Type 2 moves C one place toward the back, behind A.
        assertThat(titles()).extracting(n -> n.get("title").asText()).containsExactly("A", "C", "B");
    }

    @Test
    void aMissingIdIsAnsweredWith400() {
        JsonNode answer = get(BASE + "deleteArticle");
        assertThat(answer.get("errorCode").asText()).isEqualTo("400");
        assertThat(answer.get("errorDesc").asText()).isEqualTo("id：请检查参数是否正确！");
    }
}
