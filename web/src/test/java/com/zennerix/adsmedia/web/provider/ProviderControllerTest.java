package com.zennerix.adsmedia.web.provider;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zennerix.adsmedia.web.HttpTestBase;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class ProviderControllerTest extends HttpTestBase {

    private static final String PHONE = "13800000001";

    @BeforeEach
    void clean() {
        jdbc.update("DELETE FROM provider");
        jdbc.update("DELETE FROM phone_validate_code");
    }

    private JsonNode withToken(HttpMethod method, String path, String token, Object body) {
        return send(method, path, header("token", token), body);
    }

    @Test
    void registersLogsInReadsAndUpdatesBaseInfoAndLogsOut() {
        register(PHONE, "dev1@example.com", "secret1");
        assertThat(get("/provider/checkPhoneNumExist", "phoneNum", PHONE).get("returnValue").asBoolean()).isTrue();
        assertThat(get("/provider/checkEmailExist", "email", "other@example.com").get("returnValue").asBoolean()).isFalse();

        String token = login(PHONE, "secret1");
        JsonNode info = withToken(HttpMethod.GET, "/provider/getBaseInfo", token, null).get("returnValue");
        assertThat(info.get("phoneNum").asText()).isEqualTo(PHONE);
        assertThat(info.get("appKey").asText()).hasSize(16);
        assertThat(info.get("code").asLong()).isPositive();

        assertThat(withToken(HttpMethod.POST, "/provider/updateBaseInfo", token, map("contacts", "张三")).get("returnValue").asBoolean()).isTrue();
        assertThat(withToken(HttpMethod.GET, "/provider/getBaseInfo", token, null).at("/returnValue/contacts").asText()).isEqualTo("张三");
        assertThat(withToken(HttpMethod.POST, "/provider/updateReviewInfo", token, null).get("returnValue").asBoolean()).isTrue();
        assertThat(withToken(HttpMethod.GET, "/provider/getFinanceInfoStatus", token, null).get("successed").asBoolean()).isTrue();

        assertThat(withToken(HttpMethod.POST, "/provider/loginOut", token, null).get("returnValue").asBoolean()).isTrue();
        JsonNode afterLogout = withToken(HttpMethod.GET, "/provider/getBaseInfo", token, null);
        assertThat(afterLogout.get("errorCode").asText()).isEqualTo("401");
    }

    @Test
    void resetsAForgottenPasswordBySmsCode() {
        register(PHONE, "dev1@example.com", "secret1");
        String uuid = UUID.randomUUID().toString();
        assertThat(send(HttpMethod.GET, "/provider/forgetPwd/smsCaptcha", header("uuid", uuid), null,
                "captcha", imgCaptcha(uuid, 2), "phoneNum", PHONE).get("returnValue").asBoolean()).isTrue();
        assertThat(post("/provider/forgetPwd", null, "newPwd", "secret2", "phoneNum", PHONE, "captcha", smsCode(PHONE))
                .get("returnValue").asBoolean()).isTrue();

        assertThat(login(PHONE, "secret2")).isNotBlank();
        String uuid2 = UUID.randomUUID().toString();
        JsonNode oldPassword = send(HttpMethod.POST, "/provider/login", header("uuid", uuid2), null,
                "uName", PHONE, "uPwd", "secret1", "captcha", imgCaptcha(uuid2, 0));
        assertThat(oldPassword.get("errorDesc").asText()).isEqualTo("用户名或密码错误！");
    }

    @Test
    void refusesAWrongCaptchaAUsedPhoneAndABadEmail() {
        String uuid = UUID.randomUUID().toString();
        imgCaptcha(uuid, 0);
        JsonNode wrongCaptcha = send(HttpMethod.POST, "/provider/login", header("uuid", uuid), null,
                "uName", PHONE, "uPwd", "x", "captcha", "wrong");
        assertThat(wrongCaptcha.get("errorDesc").asText()).isEqualTo("验证码错误！");

        register(PHONE, "dev1@example.com", "secret1");
        String uuid2 = UUID.randomUUID().toString();
        JsonNode usedPhone = send(HttpMethod.GET, "/provider/register/smsCaptcha", header("uuid", uuid2), null,
                "captcha", imgCaptcha(uuid2, 1), "phoneNum", PHONE);
        assertThat(usedPhone.get("errorDesc").asText()).isEqualTo("手机号已被注册！");

        String phone = "13800000002";
        String uuid3 = UUID.randomUUID().toString();
        send(HttpMethod.GET, "/provider/register/smsCaptcha", header("uuid", uuid3), null,
                "captcha", imgCaptcha(uuid3, 1), "phoneNum", phone);
        JsonNode badEmail = post("/provider/register", map("phoneNum", phone, "captcha", smsCode(phone), "password", "p",
                "email", "not-an-email", "providerTypeCode", 2, "providerName", "n"));
        assertThat(badEmail.get("errorDesc").asText()).isEqualTo("注册失败，邮箱格式不正确！");
    }

    @Test
    void answersFailedValidationWith400() {
        JsonNode blankPassword = post("/provider/register", map("phoneNum", PHONE, "captcha", "1", "password", " ",
                "email", "a@example.com", "providerTypeCode", 2, "providerName", "n"));
        assertThat(blankPassword.get("errorCode").asText()).isEqualTo("400");
        assertThat(blankPassword.get("errorDesc").asText()).isEqualTo("密码不能为空！");

        JsonNode blankEmail = get("/provider/checkEmailExist", "email", " ");
        assertThat(blankEmail.get("errorCode").asText()).isEqualTo("400");
        assertThat(blankEmail.get("errorDesc").asText()).contains("邮箱不能为空！");
    }
}
