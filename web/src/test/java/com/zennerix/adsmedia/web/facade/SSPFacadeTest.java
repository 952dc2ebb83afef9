package com.zennerix.adsmedia.web.facade;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zennerix.adsmedia.web.HttpTestBase;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SSPFacadeTest extends HttpTestBase {

    private static final String SSP = "/facade/ssp/";
    private static final String PHONE = "13900000001";

    @BeforeEach
    void clean() {
        jdbc.update("DELETE FROM provider");
        jdbc.update("DELETE FROM phone_validate_code");
    }

    @Test
    void registersLogsInAndManagesAnAccountForTheSsp() {
        String uuid = UUID.randomUUID().toString();
        assertThat(get(SSP + "register/smsCaptcha", "uuid", uuid, "captcha", imgCaptcha(uuid, 1), "phoneNum", PHONE)
                .get("returnValue").asBoolean()).isTrue();
        assertThat(rest.getForObject(uri("/facade/validate/find", "phone", PHONE), String.class)).isEqualTo(smsCode(PHONE));
        JsonNode registered = post(SSP + "register", map("phoneNum", PHONE, "captcha", smsCode(PHONE), "password", "pw1",
                "email", "ssp@example.com", "providerTypeCode", 1, "providerName", "SSP开发者"));
        assertThat(registered.get("returnValue").asBoolean()).as(registered.toString()).isTrue();
        assertThat(get(SSP + "checkEmailExist", "email", "ssp@example.com").get("returnValue").asBoolean()).isTrue();

        String loginUuid = UUID.randomUUID().toString();
        JsonNode user = post(SSP + "login", null, "uuid", loginUuid, "uName", PHONE, "uPwd", "pw1",
                "captcha", imgCaptcha(loginUuid, 0)).get("returnValue");
        assertThat(user.get("token").asText()).isNotBlank();
        long id = user.get("id").asLong();

        assertThat(post(SSP + "updateBaseInfo", map("id", id, "companyName", "新公司")).get("returnValue").asBoolean()).isTrue();
        JsonNode info = get(SSP + "getBaseInfo", "id", id).get("returnValue");
        assertThat(info.get("companyName").asText()).isEqualTo("新公司");
        assertThat(get(SSP + "getAppSecretByAppKey", "appKey", info.get("appKey").asText()).get("returnValue").asText()).hasSize(32);
        assertThat(get(SSP + "getFinanceInfo", "id", id).get("successed").asBoolean()).isTrue();
    }

    @Test
    void refusesAnUnknownSceneAnUnknownAppKeyAndTheRoutesThisVersionLacks() {
        assertThat(get(SSP + "img/get", "uuid", "u", "scene", 9).get("errorDesc").asText()).isEqualTo("验证码场景不正确！");
        assertThat(get(SSP + "getAppSecretByAppKey", "appKey", "none").get("errorDesc").asText()).isEqualTo("未查询到数据！");
        assertThat(post(SSP + "sync/position", map()).get("errorDesc").asText()).isEqualTo("该接口在当前版本中未提供！");
    }
}
