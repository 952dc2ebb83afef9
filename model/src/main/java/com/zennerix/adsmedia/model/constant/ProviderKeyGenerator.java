/*
 * Builds Redis keys for the provider side under one prefix: fixed keys for the position hashes,
 * and keys built per call for sessions and captchas. Each method returns a lambda implementing
 * KeyGenerator, which captures the parameters and joins them to the prefix when the lambda runs.
 */
package com.zennerix.adsmedia.model.constant;

import com.zennerix.warcar.cache.KeyGenerator;

/**
 * Redis keys of the provider side: ad positions, sessions and captchas.
 */
public final class ProviderKeyGenerator {

    private static final String PREFIX = "ADSMEDIA:PROVIDER:";

    private ProviderKeyGenerator() {
    }

    /**
     * 广告位开关状态，哈希字段为广告位id，值1为打开
     */
    public static KeyGenerator getKeyGeneratorByPositionStatusSwitch() {
        return () -> PREFIX + "POSITION:SWITCH";
    }

    /**
     * 全量广告位，哈希字段为广告位id，值为PositionVO
     */
    public static KeyGenerator getAllPositions() {
        return () -> PREFIX + "POSITION:ALL";
    }

    public static final class Session {

        private Session() {
        }

        /**
         * 登录会话，值为common.entity.User
         */
        public static KeyGenerator getToken(String token) {
            // A null token still yields a key, ADSMEDIA:PROVIDER:SESSION:null, because string
            // concatenation prints null.
            return () -> PREFIX + "SESSION:" + token;
        }
    }

    public static final class Validate {

        private Validate() {
        }

        /**
         * 图片验证码，按场景与uuid
         */
        public static KeyGenerator getImgCaptcha(String scene, String uuid) {
            // Example: scene login with uuid u1 gives ADSMEDIA:PROVIDER:CAPTCHA:IMG:login:u1.
            return () -> PREFIX + "CAPTCHA:IMG:" + scene + ":" + uuid;
        }

        /**
         * 短信验证码，按场景与手机号，值为VerifySmsCaptchaDTO
         */
        public static KeyGenerator getSmsCaptcha(String scene, String phoneNum) {
            return () -> PREFIX + "CAPTCHA:SMS:" + scene + ":" + phoneNum;
        }
    }
}
