/*
 * Returns the provider id, appKey and session token produced when an operator logs in as a
 * provider. Lombok @Data supplies accessors.
 */
package com.zennerix.adsmedia.facade.model.provider;

import java.io.Serializable;

import lombok.Data;

/**
 * 运营后台模拟开发者登录的结果：开发者信息与会话token
 */
@Data
public class SimulateLoginVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 开发者id
     */
    private Long providerId;

    private String appKey;

    /**
     * 会话token，开发者端请求时放在 token 头中
     */
    private String token;
}
