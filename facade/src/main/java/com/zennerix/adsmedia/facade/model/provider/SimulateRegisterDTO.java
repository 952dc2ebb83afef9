/*
 * Carries the account fields an operator submits to register a provider. Unlike UserRegisterDTO,
 * it has no captcha field and no validation annotations.
 */
package com.zennerix.adsmedia.facade.model.provider;

import java.io.Serializable;

import lombok.Data;

/**
 * 运营后台代开发者注册的信息；与开发者自助注册相同，但无需短信验证码
 */
@Data
public class SimulateRegisterDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phoneNum;

    private String password;

    private String email;

    /**
     * 开发者类型
     */
    private Byte providerTypeCode;

    private String providerName;

    private String companyName;

    /**
     * 联系人
     */
    private String contacts;
}
