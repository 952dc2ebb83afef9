/*
 * Holds one row of the provider finance audit list: a finance record's license, bank account and
 * audit fields, together with its provider's identity and contact fields. Lombok @Data supplies
 * accessors.
 */
package com.zennerix.adsmedia.facade.model.provider;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 开发者财务信息审核列表的一行：财务信息与其开发者
 */
@Data
public class ProviderFinanceListRO implements Serializable {
    private static final long serialVersionUID = 1L;

    //财务信息id
    private Long id;

    private Long providerId;

    private String providerName;

    private String companyName;

    private String email;

    private String phoneNum;

    private String appKey;

    private String mjCode;

    private String licenseNo;

    private String licensePicUrl;

    private String openingPermitPicUrl;

    private String bankName;

    private String bankBranchName;

    private String accountName;

    private String accountNumber;

    //审核状态
    private Byte status;

    /**
     * A single String. Several ids have to be packed into it by whoever fills it, and this class
     * does not parse it.
     */
    private String reviewRefuseIds;

    private String refuseReason;

    private Date createTime;

    private Date modifiedTime;
}
