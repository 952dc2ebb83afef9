/*
 * Carries a provider's id, email, names and contacts as a serializable bean whose accessors and
 * equality Lombok's @Data generates.
 */
package com.zennerix.adsmedia.model.dto.provider;

import java.io.Serializable;

import lombok.Data;

/**
 * 开发者修改基础信息；为空的字段不修改
 */
@Data
public class UpdateProviderDTO implements Serializable {
    /**
     * A fixed serial version keeps deserialization from depending on a computed class hash.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private String email;

    private String providerName;

    private String companyName;

    private String contacts;
}
