/*
 * Carries a provider's finance profile between layers: the company and platform names, the
 * business license, bank account details, the review status, rejection data and a flag for whether
 * the record is new.
 */
package com.zennerix.adsmedia.model.vo.provider;

import lombok.Data;

import java.io.Serializable;

@Data
public class ProviderFinanceVO implements Serializable {

    /**
     * Keeping this fixed lets serialized instances stay readable after recompiling; changing it
     * makes older serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -2491504187789528545L;

    /**催收公司**/
    private String collectionCompanyName;

    /**平台名称**/
    private String providerName;

    /**主体id**/
    private Long providerId;

    /**营业执照注册号*/
    private String licenseNo;

    /**营业执照图片*/
    private String licensePicUrl;

    /**开户许可证（开户行信息）图片*/
    private String openingPermitPicUrl;

    /**银行总行名称*/
    private String bankName;

    /**银行支行名**/
    private String bankBranchName;

    /**企业账户名称**/
    private String accountName;

    /**银行卡号**/
    private String accountNumber;

    /**状态**/
    private Byte status;

    /**审核驳回Id**/
    private String reviewRefuseIds;

    /**驳回原因**/
    private String refuseReason;

    /**
     *  是否新建
     */
    private Boolean createFlag;
}
