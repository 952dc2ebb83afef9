package com.zennerix.adsmedia.facade.ssp.sync;

import java.io.Serializable;

import lombok.Data;

/**
 * Sent inside SyncSSPInfoDTO for syncPosition. Fields left unset keep their initial values after
 * binding, so dspFlag stays false and entrancePicUrl keeps its default.
 */
@Data
public class SyncAppEntranceDTO implements Serializable {

    /**
     * Keep this value fixed, so instances serialized earlier still deserialize after compatible
     * field changes.
     */
    private static final long serialVersionUID = 1L;
    //广告位名称
    private String name;
    //广告位尺寸
    private String size;
    // SSP媒体ID
    private Long mediaId;
    //是否接入DSP
    private Boolean dspFlag=Boolean.FALSE;
    //广告位图片
    private String entrancePicUrl = "http://www.adplatform.example/favicon.ico";
    /**
     * 接入方式  0-sdk接入 1-api接入
     */
    private Byte dockingMethod;

    /**
     * 广告接入类型  0-CPD 1-Spotx 2-RTB 3-CPC|CPT
     */
    private Byte putinType;

    //SSP广告位ID
    private String sspPositionId;
    //流量是否开启视频库存  false-不开启 | true - 开启
    private Boolean inspreVideoFlag;
    /**
     * 广告位场景:取值 0-应用内 1-屏内 2-屏外
     */
    private Byte positionScene;
    /**
     *  ADX渠道配置
     */
    private AdxConf adxConf;

    /**
     * This must stay Serializable, because the outer DTO holds an AdxConf field. Otherwise Java
     * serialization fails whenever adxConf is non-null.
     */
    @Data
    public static class AdxConf implements Serializable {
        private static final long serialVersionUID = 1L;
        /** 广告类型 */
        private String adType;
        /** 广告位类型 */
        private Short positionType;
        /** 广告位类型描述 */
        private String positionTypeDesc;
        /**正常的请求量占比**/
        private Integer normalRequestsRatio;
        /**结算模式 */
        private Short settleType;
        /** ADX渠道 */
        private Short adxChannel;
        /**流量标签 */
        private String channelTagId;
        /**最低售卖价格 */
        private Double minimumPrice;
        /**广告位尺寸 */
        private String positionSize;
    }

}
