/*
 * Carries one ad position as a flat, serializable bean whose getters, setters, equals and hashCode
 * come from Lombok's @Data. Jackson writes createdTime and providerCreateTime as yyyy-MM-dd
 * HH:mm:ss in GMT+8 whatever the server's zone, so an instant at midnight UTC shows as 08:00:00.
 * positionId joins appKey and appEntranceId with a hyphen, so appKey abc with entrance 3 gives
 * abc-3.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 广告位信息（返回给运营后台）：广告位本身的字段取自 app_entrance，
 * 分类名称和开发者（provider）信息由服务层或查询 SQL 补充。
 */
@Data
public class AppEntranceAdRO implements Serializable {

    /**
     * Fixed rather than computed, so adding a field does not by itself stop earlier serialized
     * copies from being read. equals compares every field, so two rows differing only in a
     * provider detail are unequal.
     */
    private static final long serialVersionUID = -557075343601578412L;

    /**
     * 广告位主键id
     */
    private Long id;
    /**
     * 所属媒体id
     */
    private Long mediaId;
    /**
     * 开发者应用的 appKey
     */
    private String appKey;
    /**
     * 应用内的广告位序号，positionId = appKey + "-" + appEntranceId
     */
    private Long appEntranceId;
    /**
     * 广告位名称；分页查询（getPageInFacade）里会被替换成别名 alias
     */
    private String appEntranceName;
    /**
     * 广告位别名
     */
    private String alias;
    /**
     * 广告位id
     */
    private String positionId;
    /**
     * 媒体端（系统类型），见 MediaTypeEnum 的 code
     */
    private String mediaSysType;
    /**
     * 媒体一级分类id
     */
    private Long mediaClassId;
    /**
     * 媒体一级分类名称
     */
    private String mediaClassName;
    /**
     * 媒体子分类id
     */
    private Long mediaChildClassId;
    /**
     * 媒体子分类名称
     */
    private String mediaChildClassName;
    /**
     * 对接方式，见 DockingMethodEnum
     */
    private Byte dockingMethod;
    /**
     * 尺寸
     */
    private String imageSize;
    /**
     * 审核状态，见 AuditResultsEnum
     */
    private Byte status;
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
     * 是否已关闭
     */
    private Boolean closedFlag;
    /**
     * 合作类型
     */
    private Byte cooperationType;
    /**
     * 是否投放智能券
     */
    private Boolean couponsPutinFlag;
    /**
     * 优惠券图标尺寸id
     */
    private Long couponsIconSize;
    /**
     * 优惠券创意图尺寸id
     */
    private Long couponsCreativeSize;
    /**
     * 广告位创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createdTime;
    /**
     * 开发者（服务商）id
     */
    private Long providerId;
    /**
     * 开发者应用别名（provider.app_alias）
     */
    private String providerAlias;
    /**
     * 开发者创建时间（provider.create_date）
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date providerCreateTime;
    /**
     * 开发者的媒介码
     */
    private String mjCode;
    /**
     * 开发者的业务经理码
     */
    private String bdCode;
}
