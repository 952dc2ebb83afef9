/*
 * Checks the operator-side provider routes. Before each test, two providers are registered through
 * the base class's register helper, and their ids and app keys are read back from the provider
 * table. One test walks the read and update routes and checks each change in the table. Another
 * simulates a login and a register that skips the SMS code. The last collects the refusals the
 * routes give for bad input.
 */
package com.zennerix.adsmedia.web.facade;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zennerix.adsmedia.facade.model.provider.SimulateRegisterDTO;
import com.zennerix.adsmedia.model.dto.auth.UserRegisterDTO;
import com.zennerix.adsmedia.web.HttpTestBase;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProviderFacadeTest extends HttpTestBase {

    private static final String BASE = "/facade/provider/";

    /**
     * first is the id of the provider on 13400000001; the two keys are the app_key values of both
     * providers.
     */
    private long first;
    private String firstKey;
    private String secondKey;

    @BeforeEach
    void twoProviders() {
        for (String table : new String[]{"provider", "phone_validate_code"}) {
            jdbc.update("DELETE FROM " + table);
        }
        register("13400000001", "one@example.com", "pw1");
        register("13400000002", "two@example.com", "pw2");
        first = jdbc.queryForObject("SELECT id FROM provider WHERE phone_num = '13400000001'", Long.class);
        firstKey = jdbc.queryForObject("SELECT app_key FROM provider WHERE id = ?", String.class, first);
        secondKey = jdbc.queryForObject("SELECT app_key FROM provider WHERE phone_num = '13400000002'", String.class);
    }

    @Test
    void pagesUpdatesAndListsProviders() {
        // Searching by one app key as keywords finds exactly that provider.
        assertThat(post(BASE + "getPage", map("keywords", firstKey)).at("/returnValue/total").asInt()).isEqualTo(1);
        // No mj code is set yet, so adding mjCode MJ01 to the filter leaves nothing.
        assertThat(post(BASE + "getPage", map("keywords", firstKey, "mjCode", "MJ01")).at("/returnValue/total").asInt()).isZero();
        assertThat(post(BASE + "update", map("appKey", firstKey, "providerAlias", "一号应用", "advanceFlag", true, "modifier", "ops"))
                .get("returnValue").asBoolean()).isTrue();
        post(BASE + "setMj", null, "providerId", first, "mjCode", "MJ01", "modifier", "ops");
        // An empty mjCode here leaves the MJ01 from setMj in place, as the check below shows,
        // while bdCode and tags are written.
        post(BASE + "update-basic", null, "providerId", first, "mjCode", "", "bdCode", "BD01", "tags", "vip", "modifier", "ops");
        // advanceFlag from update lands in advance_type_flag, and providerAlias lands in
        // app_alias.
        assertThat(jdbc.queryForMap("SELECT app_alias, advance_type_flag, mj_code, bd_code, tags FROM provider WHERE id = ?", first))
                .containsEntry("app_alias", "一号应用").containsEntry("advance_type_flag", true).containsEntry("mj_code", "MJ01")
                .containsEntry("bd_code", "BD01").containsEntry("tags", "vip");

        assertThat(post(BASE + "getAppList", map("mjCode", "MJ01")).get("returnValue")).extracting(n -> n.get("appKey").asText()).containsExactly(firstKey);
        assertThat(post(BASE + "getAppKeyList", map()).get("returnValue")).extracting(JsonNode::asText).containsExactlyInAnyOrder(firstKey, secondKey);
        assertThat(get(BASE + "getByAppKey", "appKey", firstKey).at("/returnValue/appAlias").asText()).isEqualTo("一号应用");
        // Keywords also match the alias, here by its leading characters.
        assertThat(get(BASE + "getList", "keywords", "一号").get("returnValue")).hasSize(1);
        // advanceType 1 matches only the provider whose advanceFlag was set true.
        assertThat(get(BASE + "getListByAdvanceType", "advanceType", 1).get("returnValue")).extracting(n -> n.get("appKey").asText()).containsExactly(firstKey);
        assertThat(get(BASE + "getById", "providerId", first).at("/returnValue/appKey").asText()).isEqualTo(firstKey);
        // The app secret comes back as a 32-character string.
        assertThat(get(BASE + "getAppSecretByAppKey", "appKey", firstKey).get("returnValue").asText()).hasSize(32);
        // appKeys is a comma-separated list. The unknown key none gets no entry, and the second
        // provider maps to false.
        Map<String, Object> advanceTypes = MAPPER.convertValue(get(BASE + "getAdvanceTypeForAppKey", "appKeys", firstKey + "," + secondKey + ",none")
                .get("returnValue"), Map.class);
        assertThat(advanceTypes).containsOnly(Map.entry(firstKey, true), Map.entry(secondKey, false));
        // A list of only commas gives an empty result.
        assertThat(get(BASE + "getAdvanceTypeForAppKey", "appKeys", ",,").get("returnValue")).isEmpty();

        post(BASE + "onTop", null, "providerId", first, "onTop", 1);
        assertThat(jdbc.queryForObject("SELECT on_top FROM provider WHERE id = ?", Integer.class, first)).isEqualTo(1);
    }

    @Test
    void simulatesALoginWhoseTokenWorksAndARegisterWithoutSms() {
        // The token from simulateLogin works as the token header on a provider-side route, which
        // returns the first provider's phone.
        String token = post(BASE + "simulateLogin", null, "providerId", first).at("/returnValue/token").asText();
        assertThat(send(org.springframework.http.HttpMethod.GET, "/provider/getBaseInfo", header("token", token), null)
                .at("/returnValue/phoneNum").asText()).isEqualTo("13400000001");

        // simulateRegister takes no SMS code, and the new account can log in with its password
        // right away.
        assertThat(post(BASE + "simulateRegister", map("phoneNum", "13400000003", "password", "pw3", "email", "three@example.com",
                "providerTypeCode", 1, "providerName", "三号")).get("returnValue").asBoolean()).isTrue();
        assertThat(login("13400000003", "pw3")).isNotBlank();
        // Registering the same phone again is refused as already registered.
        assertThat(post(BASE + "simulateRegister", map("phoneNum", "13400000003", "password", "x", "email", "x@example.com",
                "providerTypeCode", 1, "providerName", "x")).get("errorDesc").asText()).isEqualTo("手机号已被注册！");
        // it accepts only what it hands on to the register
        assertThat(SimulateRegisterDTO.class.getDeclaredFields()).extracting(Field::getName)
                .isSubsetOf(Arrays.stream(UserRegisterDTO.class.getDeclaredFields()).map(Field::getName).toArray(String[]::new));
    }

    @Test
    void refusesWhatItsRoutesCheck() {
        // update needs an app key to find the provider.
        assertThat(post(BASE + "update", map("providerAlias", "x")).get("errorDesc").asText()).isEqualTo("AppKey 不允许为空！");
        // A blank mjCode of one space is refused.
        assertThat(post(BASE + "setMj", null, "providerId", first, "mjCode", " ", "modifier", "ops").get("errorDesc").asText()).isEqualTo("请检查参数！");
        // With both mjCode and bdCode empty, update-basic answers 400.
        assertThat(post(BASE + "update-basic", null, "providerId", first, "mjCode", "", "bdCode", "", "modifier", "ops")
                .get("errorCode").asText()).isEqualTo("400");
        assertThat(post(BASE + "easyCreate", map()).get("errorDesc").asText()).isEqualTo("该接口在当前版本中未提供！");
        // An unknown provider id is refused rather than logged in.
        assertThat(post(BASE + "simulateLogin", null, "providerId", -1).get("errorDesc").asText()).isEqualTo("未查询到数据！");
    }
}
