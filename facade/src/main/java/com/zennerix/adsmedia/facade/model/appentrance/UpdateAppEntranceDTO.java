/*
 * Carries the fields an operator may change on one ad position, which is located by positionId.
 * Every field is a nullable wrapper type rather than a primitive, so a caller can leave any field
 * unset and mark it as not provided. Lombok @Data generates accessors and value equality.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;

import lombok.Data;

/**
 * 运营后台按广告位id修改广告位（含票券信息）的参数；为空（字符串为空白）的字段不修改。
 */
@Data
public class UpdateAppEntranceDTO implements Serializable {

    /**
     * Fixed stream identifier. Changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 5573907983730673849L;

    /**
     * 广告位id，用于定位要修改的广告位
     */
    private String positionId;
    /**
     * 广告位别名
     */
    private String appEntranceAlias;
    /**
     * 开发者应用别名；非空时同时修改该广告位所属开发者的别名
     */
    private String providerAlias;
    /**
     * 是否接入DSP
     */
    private Boolean dspFlag;
    /**
     * 入口场景（素材类型）
     */
    private String entranceScene;
    /**
     * 尺寸
     */
    private String imageSize;
    /**
     * 媒体一级分类id
     */
    private Long mediaClassId;
    /**
     * 媒体子分类id
     */
    private Long mediaChildClassId;
    /**
     * 对接方式，见 DockingMethodEnum；非 SDK 对接时会关闭智能券投放
     */
    private Byte dockingMethod;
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
     * 修改人
     */
    private String modifier;
}
