/*
 * Filled in getBaseInfo by same-named copying from Provider, with appKey and appSecret included.
 * The two counts are stored counters that updateMediaOrAppEntranceCount recomputes, and
 * updateReviewInfo sets reviewFlag and submitReviewDate.
 */
package com.zennerix.adsmedia.model.vo.provider;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 开发者基础信息
 */
@Data
public class ProviderBaseInfoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long code;

    private String email;

    private String phoneNum;

    private String providerName;

    private Byte providerTypeCode;

    private String companyName;

    private String contacts;

    private String appKey;

    private String appSecret;

    private Integer mediaCount;

    private Integer appEntranceCount;

    private Boolean reviewFlag;

    private Date submitReviewDate;

    private Date createDate;
}
