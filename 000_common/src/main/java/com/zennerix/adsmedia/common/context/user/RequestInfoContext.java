/*
 * Keeps the current thread's RequestInfo in a ThreadLocal. remove must run once the request ends,
 * or a pooled thread would expose that request to the next one.
 */
package com.zennerix.adsmedia.common.context.user;

import com.zennerix.adsmedia.common.entity.RequestInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The request and response of the current thread, set by BaseInterceptor.
 */
public final class RequestInfoContext {

    private static final ThreadLocal<RequestInfo> CONTEXT = new ThreadLocal<>();

    private RequestInfoContext() {
    }

    public static void setContext(RequestInfo requestInfo) {
        CONTEXT.set(requestInfo);
    }

    public static RequestInfo get() {
        return CONTEXT.get();
    }

    /**
     * Needs setContext on this thread first. Otherwise get() yields null, and this method, like
     * getResponse, throws NullPointerException.
     */
    public static HttpServletRequest getRequest() {
        return CONTEXT.get().getRequest();
    }

    public static HttpServletResponse getResponse() {
        return CONTEXT.get().getResponse();
    }

    public static void remove() {
        CONTEXT.remove();
    }
}
