/*
 * Puts two interceptors in front of every request path: BaseInterceptor first, then
 * UserSessionInterceptor, which gets the injected CommonService; Spring MVC calls their preHandle
 * steps in that registration order.
 */
package com.zennerix.adsmedia.web.config;

import com.zennerix.adsmedia.service.common.CommonService;
import com.zennerix.adsmedia.web.interceptor.BaseInterceptor;
import com.zennerix.adsmedia.web.interceptor.UserSessionInterceptor;

import org.springframework.beans.factory.annotation.Autowired;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebMvcConfiguration implements WebMvcConfigurer {

    /**
     * Handed to UserSessionInterceptor, which is created here with new, not taken as a bean.
     */
    @Autowired
    private CommonService commonService;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new BaseInterceptor()).addPathPatterns("/**");
        registry.addInterceptor(new UserSessionInterceptor(commonService)).addPathPatterns("/**");
    }
}
