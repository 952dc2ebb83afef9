/*
 * Checks strings against two precompiled patterns. A null argument short-circuits to false before
 * any matcher runs.
 */
package com.zennerix.adsmedia.common.util;

import java.util.regex.Pattern;

/**
 * 正则校验，参数为 null 时返回 false
 */
public final class RegExpValidatorUtils {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9_%+-]+(\\.[A-Za-z0-9_%+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * 大陆手机号：11 位，1 开头，第二位 3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private RegExpValidatorUtils() {
    }

    /**
     * 是否为邮箱地址
     */
    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    /**
     * 是否为大陆手机号
     */
    public static boolean isMobileNO(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }
}
