/*
 * Calls /common/getDictionaries over HTTP. A known group answers its type names in order, an
 * unknown group answers an empty list, and a blank group is refused with an error message.
 */
package com.zennerix.adsmedia.web.base;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zennerix.adsmedia.web.HttpTestBase;

import org.junit.jupiter.api.Test;

class AdsmanagerControllerTest extends HttpTestBase {

    @Test
    void passesOnTheBackOfficeDictionaryOfAGroup() {
        JsonNode answer = get("/common/getDictionaries", "typeGroupId", "media_type");
        assertThat(answer.get("returnValue")).extracting(n -> n.get("typename").asText()).containsExactly("APP", "H5", "小程序");
        assertThat(get("/common/getDictionaries", "typeGroupId", "unknown").get("returnValue")).isEmpty();
    }

    @Test
    void refusesABlankGroup() {
        // A single space is refused like an empty value, so the check covers whitespace-only group
        // ids.
        JsonNode answer = get("/common/getDictionaries", "typeGroupId", " ");
        assertThat(answer.get("successed").asBoolean()).isFalse();
        assertThat(answer.get("errorDesc").asText()).isEqualTo("typeGroupId不能为空！");
    }
}
