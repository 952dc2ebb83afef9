/*
 * Holds a provider's finance record: license number and images, bank account details and audit
 * status. SyncProviderFinanceDTO extends it without adding fields.
 */
package com.zennerix.adsmedia.facade.ssp;

import lombok.Data;

import java.io.Serializable;

/**
 * SSP方流量提供方财务信息
 */
@Data
public class ProviderFinance implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long providerId;

    private String licenseNo;

    private String licensePicUrl;

    private String openingPermitPicUrl;

    private String bankName;

    private String bankBranchName;

    private String accountName;

    private String accountNumber;

    //审核状态
    private Byte status;
}
