/*
 * Built from the AppEntrance entity by AppEntranceConvert.convertAppEntranceInfoVO, which copies
 * same-named properties, so renaming a field here silently stops it being filled. id is the table
 * key, while appEntranceId numbers the slot within its app and positionId is the string
 * identifier; status and dockingMethod keep raw bytes that callers resolve through
 * AuditResultsEnum and DockingMethodEnum.
 */
package com.zennerix.adsmedia.model.vo.media;

import java.io.Serializable;

import lombok.Data;

/**
 * 开发者查看/编辑单个广告位时的详情；审核通过时拒绝原因和原因id为 null。
 */
@Data
public class AppEntranceInfoVO implements Serializable {

    private static final long serialVersionUID = -6029051605485576349L;

    /**
     * 广告位主键id
     */
    private Long id;
    /**
     * 所属媒体id
     */
    private Long mediaId;
    /**
     * 应用内的广告位序号
     */
    private Long appEntranceId;
    /**
     * 广告位名称
     */
    private String appEntranceName;
    /**
     * 广告位id
     */
    private String positionId;
    /**
     * 媒体端（系统类型）
     */
    private String mediaSysType;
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
     * 入口场景（联想词）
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
     * 审核拒绝原因；有拒绝原因id时由配置的展示原因和建议拼成
     */
    private String refuseReason;
}
