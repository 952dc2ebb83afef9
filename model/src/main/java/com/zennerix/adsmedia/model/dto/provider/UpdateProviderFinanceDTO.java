/*
 * Carries a provider's finance submission, keyed by providerId: business license number and
 * pictures, the opening permit picture, and the bank and account details.
 */
package com.zennerix.adsmedia.model.dto.provider;

import java.io.Serializable;

import lombok.Data;

/**
 * 开发者提交或修改财务信息，收款公司名与开发者名称同时更新到开发者
 */
@Data
public class UpdateProviderFinanceDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long providerId;

    private String companyName;

    private String providerName;

    private String licenseNo;

    private String licensePicUrl;

    private String openingPermitPicUrl;

    private String bankName;

    private String bankBranchName;

    private String accountName;

    private String accountNumber;
}
