/*
 * Stores a RequestInfo built from the current request and response in RequestInfoContext before
 * the handler runs, and removes it once the request completes. Code running during the request can
 * read the request and response from that context without having them passed in.
 */
package com.zennerix.adsmedia.web.interceptor;

import com.zennerix.adsmedia.common.context.user.RequestInfoContext;
import com.zennerix.adsmedia.common.entity.RequestInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.lang.NonNull;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

public class BaseInterceptor implements HandlerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(BaseInterceptor.class);

    /**
     * The context is set here, before the controller runs, so any code called while handling the
     * request can read it.
     */
    @Override
    public boolean preHandle(@NonNull HttpServletRequest request, @NonNull HttpServletResponse response,
                             @NonNull Object handler) throws Exception {
        // 上下文requestInfo在拦截器里设置
        RequestInfoContext.setContext(new RequestInfo(request, response));
        // 默认放行
        return true;
    }

    @Override
    public void postHandle(@NonNull HttpServletRequest request, @NonNull HttpServletResponse response,
                           @NonNull Object handler, ModelAndView modelAndView) throws Exception {
    }

    /**
     * Spring calls this only when preHandle returned true, which it always does here. So every
     * context that gets set is also cleared, including when the handler threw.
     */
    @Override
    public void afterCompletion(@NonNull HttpServletRequest request, @NonNull HttpServletResponse response,
                                @NonNull Object handler, Exception ex) throws Exception {
        // 请求结束后清除上下文
        RequestInfoContext.remove();
    }
}
