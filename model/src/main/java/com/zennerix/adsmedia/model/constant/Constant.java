/*
 * Groups expiry constants in holder classes that cannot be instantiated. The image captcha
 * lifetime is in seconds (300) and the SMS one in milliseconds (5*60*1000 = 300000), so both equal
 * five minutes.
 */
package com.zennerix.adsmedia.model.constant;

/**
 * 常量
 */
public final class Constant {

    private Constant() {
    }

    /**
     * 过期时间
     */
    public static final class ExpireTime {

        private ExpireTime() {
        }

        /**
         * 图片验证码有效期(秒)
         */
        public static final Long IMG_CAPTCHA_EXPIRE_SECOND = 300L;

        /**
         * 短信验证码有效期(毫秒)
         */
        public static final Long SMS_CAPTCHA_EXPIRE_MILLISECOND = 5 * 60 * 1000L;
    }
}
