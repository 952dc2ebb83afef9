/*
 * Returned by login: provider fields copied by property name, plus the token whose Redis entry
 * holds the logged-in user.
 */
package com.zennerix.adsmedia.model.vo.auth;

import java.io.Serializable;

import lombok.Data;

/**
 * 登录结果：开发者信息与会话token
 */
@Data
public class UserVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String phoneNum;

    private String email;

    private String providerName;

    private Byte providerTypeCode;

    private String appKey;

    private String token;
}
