/*
 * Builds random codes from one shared SecureRandom, either from a letter-and-digit alphabet or
 * from digits alone.
 */
package com.zennerix.adsmedia.common.util;

import java.security.SecureRandom;

/**
 * 随机码生成
 */
public final class RandomUtil {

    /**
     * 图片验证码字符，去掉了易混淆的 0 O o 1 I l
     */
    private static final char[] CODE_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz".toCharArray();

    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtil() {
    }

    /**
     * n 位字母和数字组成的随机码，用于图片验证码
     */
    public static String getRandomCode(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            // The alphabet has 56 characters, each picked with equal chance, so four characters
            // give 56^4 = 9,834,496 codes. An n of 0 gives an empty string.
            sb.append(CODE_CHARS[RANDOM.nextInt(CODE_CHARS.length)]);
        }
        return sb.toString();
    }

    /**
     * n 位数字（可以 0 开头），用于短信验证码和订单号
     */
    public static String getRandom(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            // Kept as a string so leading zeros survive. Six digits give 1,000,000 values, 000000
            // included.
            sb.append((char) ('0' + RANDOM.nextInt(10)));
        }
        return sb.toString();
    }
}
