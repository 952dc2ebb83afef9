/*
 * Holds one row of the provider page list. Because it is filled by copying properties with the
 * same names, renaming a field here silently stops that field from being populated, and the code
 * still compiles.
 */
package com.zennerix.adsmedia.facade.model.provider;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 开发者（流量主）分页列表的一行；由 Provider 实体按同名属性复制而来，不含密码与 appSecret
 */
@Data
public class ProviderRO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 开发者id
     */
    private Long id;

    /**
     * 归属code
     */
    private Long code;

    private String email;

    private String phoneNum;

    private String providerName;

    /**
     * 开发者类型
     */
    private Byte providerTypeCode;

    private String companyName;

    /**
     * 联系人
     */
    private String contacts;

    /**
     * 媒介编码
     */
    private String mjCode;

    /**
     * 业务经理编码
     */
    private String bdCode;

    private String appKey;

    /**
     * 开发者别名
     */
    private String appAlias;

    /**
     * 是否高级（预付）结算方式
     */
    private Boolean advanceTypeFlag;

    /**
     * tag标签
     */
    private String tags;

    private String remark;

    /**
     * 最后修改人
     */
    private String modifier;

    /**
     * createDate and modifyDate are mutable java.util.Date objects. The generated getters hand out
     * the stored instance, so a change made by a caller affects this row.
     */
    private Date createDate;

    private Date modifyDate;
}
