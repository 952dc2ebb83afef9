/*
 * Drives the image and SMS captcha rules, with phone_validate_code cleared before each test. The
 * SMS tests send to one fixed phone for the REGISTER scene, read each issued code back through
 * smsCode, and check both the route answers and the row the sends leave in the table.
 */
package com.zennerix.adsmedia.web.facade;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zennerix.adsmedia.web.HttpTestBase;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules of CaptchaServiceImpl, through the SSP routes that expose it.
 */
class CaptchaRulesTest extends HttpTestBase {

    private static final String SSP = "/facade/ssp/";
    private static final String PHONE = "13700000001";

    @BeforeEach
    void clean() {
        jdbc.update("DELETE FROM phone_validate_code");
    }

    private JsonNode sendSms() {
        return get(SSP + "smsCaptcha", "captchaSceneEnum", "REGISTER", "phoneNum", PHONE, "context", "code:");
    }

    private JsonNode verifySms(String captcha) {
        return post(SSP + "validatedSmsCaptcha", null, "captchaSceneEnum", "REGISTER", "captcha", captcha, "phoneNum", PHONE);
    }

    @Test
    void anImageCodeVerifiesOnceWhateverItsCase() {
        String uuid = UUID.randomUUID().toString();
        String code = imgCaptcha(uuid, 1);
        // A lower-cased answer passes. The same uuid then fails even with the exact code, so one
        // success uses the code up.
        assertThat(get(SSP + "img/verify", "uuid", uuid, "sceneCode", 1, "captcha", code.toLowerCase()).get("returnValue").asBoolean()).isTrue();
        assertThat(get(SSP + "img/verify", "uuid", uuid, "sceneCode", 1, "captcha", code).get("returnValue").asBoolean()).isFalse();
    }

    @Test
    void anSmsCodeIsDroppedAfterThreeWrongTriesAndAResendCountsOnTheSameRow() {
        assertThat(sendSms().get("returnValue").asBoolean()).isTrue();
        String first = smsCode(PHONE);
        // A second send to the same phone reuses its row: send_nums goes to 2, and validate_code
        // holds only the newest code.
        assertThat(sendSms().get("returnValue").asBoolean()).isTrue();
        String code = smsCode(PHONE);
        assertThat(jdbc.queryForObject("SELECT send_nums FROM phone_validate_code WHERE phone = ?", Integer.class, PHONE)).isEqualTo(2);
        assertThat(jdbc.queryForObject("SELECT validate_code FROM phone_validate_code WHERE phone = ?", String.class, PHONE)).isEqualTo(code);

        // Picks a guess that surely differs from the real code.
        String wrong = code.equals("000000") ? "111111" : "000000";
        for (int i = 0; i < 3; i++) {
            assertThat(verifySms(wrong).get("errorDesc").asText()).isEqualTo("验证码错误！");
        }
        // After three wrong answers the right code is no longer accepted, and the route answers as
        // if it had expired.
        assertThat(verifySms(code).get("errorDesc").asText()).isEqualTo("验证码已失效，请重新获取！");

        // A fresh send issues a new code, and that code verifies again.
        sendSms();
        assertThat(verifySms(smsCode(PHONE)).get("returnValue").asBoolean()).isTrue();
        // Codes are six characters long.
        assertThat(first).hasSize(6);
    }

    @Test
    void refusesABadNumberAndAnIpOrPhonePastItsDailySends() {
        // A number of only five digits is refused before any send.
        assertThat(get(SSP + "smsCaptcha", "captchaSceneEnum", "REGISTER", "phoneNum", "12345", "context", "c")
                .get("errorDesc").asText()).isEqualTo("请使用正确的手机号码！");

        jdbc.update("INSERT INTO phone_validate_code (phone, validate_code, send_nums, ip, created, modified) VALUES (?, ?, ?, ?, NOW(), NOW())",
                "13700000009", "123456", 16, "127.0.0.1");
        assertThat(sendSms().get("errorDesc").asText()).isEqualTo("发送失败，当日短信发送次数已不足！");

        // A phone past 10 sends today is refused, whichever IP its sends came from.
        jdbc.update("DELETE FROM phone_validate_code");
        jdbc.update("INSERT INTO phone_validate_code (phone, validate_code, send_nums, ip, created, modified) VALUES (?, ?, ?, ?, NOW(), NOW())",
                PHONE, "123456", 11, "127.0.0.2");
        assertThat(sendSms().get("errorDesc").asText()).isEqualTo("发送失败，当日短信发送次数已不足！");
    }
}
