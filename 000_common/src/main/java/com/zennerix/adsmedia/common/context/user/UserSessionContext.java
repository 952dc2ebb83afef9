/*
 * Keeps the logged-in User for the current thread in a ThreadLocal. setContext has to come before
 * any getter, and remove after the request, so that a pooled thread never carries one caller's
 * User into the next request. get, hasLogged and getToken accept an empty context, while the
 * provider getters throw.
 */
package com.zennerix.adsmedia.common.context.user;

import com.zennerix.adsmedia.common.entity.User;
import com.zennerix.adsmedia.common.exception.AuthException;

/**
 * The logged-in provider of the current thread.
 */
public final class UserSessionContext {

    private static final ThreadLocal<User> CONTEXT = new ThreadLocal<>();

    private UserSessionContext() {
    }

    public static void setContext(User user) {
        CONTEXT.set(user);
    }

    public static User get() {
        return CONTEXT.get();
    }

    public static boolean hasLogged() {
        return CONTEXT.get() != null;
    }

    public static void remove() {
        CONTEXT.remove();
    }

    /**
     * @throws AuthException when nobody is logged in
     */
    public static Long getProviderId() {
        return logged().getId();
    }

    public static String getAppKey() {
        return logged().getAppKey();
    }

    public static String getPhoneNum() {
        return logged().getPhoneNum();
    }

    public static String getProviderName() {
        return logged().getProviderName();
    }

    /**
     * The token of the session, or null when nobody is logged in.
     */
    public static String getToken() {
        User user = CONTEXT.get();
        return user == null ? null : user.getToken();
    }

    /**
     * Shared guard for the provider getters: it turns an empty context into AuthException rather
     * than letting the field read fail with a NullPointerException.
     */
    private static User logged() {
        User user = CONTEXT.get();
        if (user == null) {
            throw new AuthException();
        }
        return user;
    }
}
