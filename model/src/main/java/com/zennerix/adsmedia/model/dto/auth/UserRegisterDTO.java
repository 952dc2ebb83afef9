/*
 * Holds a provider's self-registration input. Blank required strings and a null provider type are
 * rejected only when Bean Validation checks the object.
 */
package com.zennerix.adsmedia.model.dto.auth;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 开发者注册信息
 */
@Data
public class UserRegisterDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @NotBlank(message = "手机号不能为空！")
    private String phoneNum;

    @NotBlank(message = "短信验证码不能为空！")
    private String captcha;

    @NotBlank(message = "密码不能为空！")
    private String password;

    @NotBlank(message = "邮箱不能为空！")
    private String email;

    /**
     * Only null fails, so any byte value passes as a type code.
     */
    @NotNull(message = "开发者类型不能为空！")
    private Byte providerTypeCode;

    @NotBlank(message = "开发者名称不能为空！")
    private String providerName;

    /**
     * No constraints, so both companyName and contacts may be null or blank.
     */
    private String companyName;

    private String contacts;
}
