/*
 * Carries account data in both directions, so which fields are filled depends on the call: for
 * example, captcha on registration and token after login. Lombok @Data supplies accessors.
 */
package com.zennerix.adsmedia.facade.ssp;

import lombok.Data;

import java.io.Serializable;

/**
 * SSP上的账号信息：注册与修改时传入，登录与查询时返回(登录时带token)
 */
@Data
public class UserRegister implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String phoneNum;

    private String password;

    private String email;

    //短信验证码，注册时必填
    private String captcha;

    private Byte providerTypeCode;

    private String providerName;

    private String companyName;

    private String contacts;

    private String appKey;

    private String token;
}
