/*
 * Holds one provider app row for output, combining the app key and alias with provider contact
 * details, codes, tags and creation date.
 */
package com.zennerix.adsmedia.facade.model.provider;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 开发者的应用信息
 */
@Data
public class ProviderAppAdRO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String appKey;

    private String appAlias;

    private String providerName;

    private String companyName;

    private String email;

    private String phoneNum;

    /**
     * Boolean wrapper, so an unknown value stays null rather than false.
     */
    private Boolean advanceTypeFlag;

    private String mjCode;

    private String bdCode;

    private String tags;

    private Date createDate;
}
