/*
 * Input model for creating a provider with few fields. Lombok generates getters and setters, and
 * because of @Accessors(chain = true) each setter returns this, so calls can be chained. When Bean
 * Validation runs on it, a null mediaClass or mediaChildClass is rejected with the declared
 * messages; all other fields may stay null.
 */
package com.zennerix.adsmedia.facade.model.provider;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import javax.validation.constraints.NotNull;

/**
 * 供应商极简创建模型
 */
@Data
@Accessors(chain = true)
@FieldDefaults(level = AccessLevel.PRIVATE)
public class ProviderEasyCreateDTO {

    /**
     * 公司名称
     */
    String providerName;

    /**
     * 商务
     */
    String BD;

    /**
     * 媒介
     */
    String MJ;

    /**
     * 媒体分类
     */
    @NotNull(message = "媒体分类不能为空！")
    Long mediaClass;

    /**
     * 媒体子分类
     */
    @NotNull(message = "媒体子分类不能为空！")
    Long mediaChildClass;


    /**
     * 预充值账号id
     */
    Long prechargeAccountId;

    /**
     * 竞价类型
     */
    Byte rtbType;

    /**
     * Allow ocpr
     */
    Byte allowOcpr;

    /**
     * 数据观察者角色
     */
    String dataViewingRole;

    /**
     * 来源域名
     */
    String domain;

    /**
     * 活动域名
     */
    String activityDomain;
    /**
     * LP域名
     */
    String lpDomain;
    /**
     * Free-text field with no constraint, so both null and empty text pass validation.
     */
    String intro;

    /**
     * 活动描述
     */
    String actExplain;
    /**
     * Application 的名称
     */
    String appName;

    /**
     * 活动规则
     */
    String actRule;

    /**
     * 活动声明
     */
    Byte activityStatement;

    /**
     * 备注信息
     */
    String remark;
}
