/*
 * Picks a client IP for a request from two proxy headers, falling back to the socket's remote
 * address.
 */
package com.zennerix.adsmedia.common.util;

import javax.servlet.http.HttpServletRequest;

/**
 * Web 请求相关工具
 */
public final class WebUtil {

    private static final String UNKNOWN = "unknown";

    private WebUtil() {
    }

    /**
     * 客户端 IP：依次取 X-Forwarded-For 的第一个、X-Real-IP、request.getRemoteAddr()。
     * 前两个是请求头，客户端可以伪造，只有代理会覆盖它们时才可信。
     */
    public static String getIpAddr(HttpServletRequest request) {
        String forwarded = request.getHeader("X-Forwarded-For");
        if (forwarded != null) {
            // Only the first comma-separated entry is tried. If it is empty or unknown, later
            // entries are skipped and X-Real-IP is checked next.
            String first = forwarded.split(",")[0].trim();
            if (isKnown(first)) {
                return first;
            }
        }
        String realIp = request.getHeader("X-Real-IP");
        if (realIp != null && isKnown(realIp.trim())) {
            return realIp.trim();
        }
        return request.getRemoteAddr();
    }

    /**
     * Treats an empty string, or unknown in any letter case, as no address.
     */
    private static boolean isKnown(String ip) {
        return !ip.isEmpty() && !UNKNOWN.equalsIgnoreCase(ip);
    }
}
