/*
 * Holds one row of the ad position audit list as a serializable bean whose getters, setters and
 * equality come from Lombok's @Data. status, reviewRefuseIds and refuseReason carry the audit
 * outcome, with the refuse ids in one comma-separated string such as "1,4". Jackson writes
 * createdTime as yyyy-MM-dd HH:mm:ss in GMT+8 whatever the server's zone.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 广告位审核列表中的一条记录；媒体名称、公司名称、媒介码和标签由服务层补充。
 */
@Data
public class AppEntranceAuditVO implements Serializable {

    /**
     * Fixed rather than computed, so adding a field does not by itself stop earlier serialized
     * copies from being read.
     */
    private static final long serialVersionUID = 4717950854522816995L;

    /**
     * 广告位主键id，批量审核时回传
     */
    private Long id;
    /**
     * 广告位id
     */
    private String positionId;
    /**
     * 开发者应用的 appKey
     */
    private String appKey;
    /**
     * 广告位名称
     */
    private String appEntranceName;
    /**
     * 所属媒体id
     */
    private Long mediaId;
    /**
     * 所属媒体名称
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
     * 对接方式，见 DockingMethodEnum
     */
    private Byte dockingMethod;
    /**
     * 尺寸
     */
    private String imageSize;
    /**
     * 是否接入DSP
     */
    private Boolean dspFlag;
    /**
     * 入口场景（素材类型）
     */
    private String entranceScene;
    /**
     * 入口示例图片地址
     */
    private String entrancePicUrl;
    /**
     * 审核状态，见 AuditResultsEnum
     */
    private Byte status;
    /**
     * 审核拒绝原因id，逗号分隔
     */
    private String reviewRefuseIds;
    /**
     * 审核拒绝原因说明
     */
    private String refuseReason;
    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createdTime;
    /**
     * 开发者公司名称
     */
    private String companyName;
    /**
     * 开发者的媒介码
     */
    private String mjCode;
    /**
     * 开发者标签；找不到开发者时为空串
     */
    private String tags;
}
