package com.zennerix.adsmedia.common.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * The logged-in provider as the session keeps it: copied from the provider row, with its token.
 */
@Data
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String phoneNum;

    private String providerName;

    private String appKey;

    private String token;
}
