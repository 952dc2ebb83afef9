/*
 * Carries the fields used to update a media provider's configuration, such as alias, settlement
 * options, rebate, codes and the domains of its pages. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString over all these fields. Every field is a wrapper or reference type,
 * so each one can be left null.
 */
package com.zennerix.adsmedia.facade.model.provider;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 搜媒更新媒体方配置参数
 *
 */
@Data
public class UpdateProviderAppParamDTO implements Serializable {


    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling. Changing
     * this value makes previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -2023155605651926730L;
    /**
     * 媒体方唯一标识
     */
    private String appKey;

    /**
     * 媒体方别名
     */
    private String providerAlias;
    /**
     * 是否高级结算方式
     */
    private Boolean advanceFlag;
    /**
     * 媒体方类型
     */
    private Byte accountType;
    /**
     * rtb渠道类型
     */
    private Byte rtbType;

    /**
     * A+结算折扣
     */
    private BigDecimal rebate;

    /**
     * oadx授权域名
     */
    private String domain;

    /**
     * 是否开启优化
     */
    private Byte allowOcpr;

    /**
     * 媒体方邮管家码
     */
    private String mjCode;

    /**
     * 业务经理
     */
    private String bdCode;
    /**
     * 修改人
     */
    private String modifier;
    /**
     * 备注
     */
    private String remark;
    /**
     * 是否展示流量数据
     */
    private String dataViewingRole;


    /**
     * 活动域名
     */
    private String activityDomain;

    /**
     * 落地页域名
     */
    private String lpDomain;

    /**
     * 小程序域名
     */
    private String miniProgramDomain;

    /**
     * PC端域名
     */
    private String pcDomain;

}
