/*
 * Holds a cached SMS captcha with its phone number, count of wrong attempts and expiry instant in
 * milliseconds.
 */
package com.zennerix.adsmedia.model.dto.auth;

import java.io.Serializable;

import lombok.Data;

/**
 * 缓存中的短信验证码
 */
@Data
public class VerifySmsCaptchaDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String captcha;

    private String phoneNum;

    /**
     * 已输错的次数
     */
    private Integer errorCount;

    /**
     * 过期时刻(毫秒)
     */
    private Long expirationDate;
}
