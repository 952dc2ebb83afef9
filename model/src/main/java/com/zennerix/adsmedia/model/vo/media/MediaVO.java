/*
 * One row of a provider's media list; renaming a field breaks the same-named copy from Media
 * without any error. mediaClassId and mediaChildClassId hold ids only, and status and
 * reviewRefuseIds are raw values that the caller resolves into text.
 */
package com.zennerix.adsmedia.model.vo.media;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 开发者的媒体列表项，属性从 Media 实体按同名复制。
 */
@Data
public class MediaVO implements Serializable {

    private static final long serialVersionUID = -1203763845106403539L;

    /**
     * 媒体id
     */
    private Long id;
    /**
     * 媒体名称
     */
    private String mediaName;
    /**
     * 媒体端（系统类型）
     */
    private String mediaSysType;
    /**
     * 媒体一级分类id
     */
    private Long mediaClassId;
    /**
     * 媒体子分类id
     */
    private Long mediaChildClassId;
    /**
     * 审核状态，见 AuditResultsEnum
     */
    private Byte status;
    /**
     * 审核拒绝原因id，逗号分隔
     */
    private String reviewRefuseIds;
    /**
     * 审核拒绝原因；未通过且有拒绝原因id时由配置的展示原因和建议拼成
     */
    private String refuseReason;
    /**
     * 创建时间
     */
    private Date createdTime;
    /**
     * 该媒体下审核通过的广告位数量（不是 Media 的属性，分页时另行填入）
     */
    private Integer appEntranceCount;
}
