/*
 * Holds one row of the provider audit status list: the provider's identity fields, the finance
 * audit status as a code, and the media and position status counts already formatted as display
 * text rather than numbers.
 */
package com.zennerix.adsmedia.facade.model.provider;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 开发者审核状态列表的一行：财务信息的审核状态，以及媒体、广告位各审核状态的数量描述
 */
@Data
public class ProviderStatusListRO implements Serializable {
    private static final long serialVersionUID = 1L;

    //开发者id
    private Long id;

    private Long code;

    private String providerName;

    private String companyName;

    private String email;

    private String appKey;

    private String mjCode;

    private String bdCode;

    private Date createDate;

    //财务信息审核状态
    private Byte financeStatus;

    //媒体审核状态，如"终审通过: 3 ，初审拒绝: 1 "
    private String mediaStatus;

    //广告位审核状态，写法同mediaStatus
    private String appEntranceStatus;
}
