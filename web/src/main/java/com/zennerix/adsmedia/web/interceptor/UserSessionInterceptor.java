package com.zennerix.adsmedia.web.interceptor;

import com.zennerix.adsmedia.common.context.user.UserSessionContext;
import com.zennerix.adsmedia.service.common.CommonService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.lang.NonNull;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Binds the provider of the "token" request header to UserSessionContext for the request. Every
 * request proceeds; a route that needs a login fails in UserSessionContext when nobody is bound.
 */
public class UserSessionInterceptor implements HandlerInterceptor {

    private final CommonService commonService;

    public UserSessionInterceptor(CommonService commonService) {
        this.commonService = commonService;
    }

    @Override
    public boolean preHandle(@NonNull HttpServletRequest request, @NonNull HttpServletResponse response,
                             @NonNull Object handler) {
        UserSessionContext.setContext(commonService.getUserByToken(request.getHeader("token")));
        return true;
    }

    @Override
    public void afterCompletion(@NonNull HttpServletRequest request, @NonNull HttpServletResponse response,
                                @NonNull Object handler, Exception ex) {
        UserSessionContext.remove();
    }
}
