/*
 * Holds the full detail of one app entrance, with an optional nested ADX configuration, as a
 * Lombok @Data bean, so getters, setters, equals, hashCode and toString are generated over every
 * field. The outer class and each nested class implement Serializable, so the whole tree can be
 * serialized together. AdxConf keeps one sub-object per creative kind: native, picture, text and
 * native video.
 */
package com.zennerix.adsmedia.model.vo.media;

import lombok.Data;

import java.io.Serializable;

@Data
public class AppEntranceDetailVO implements Serializable {

    /**
     * Fixes the serialized form's version for the outer class; changing it makes earlier
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 3692547908624260381L;
    private Long id;
    private Long mediaId;
    private Long mediaClassId;
    private Long mediaChildClassId;
    private String mediaSysType;
    private String appKey;
    private Long appEntranceId;
    private String appEntranceName;
    private String positionId;

    private String alias;
    // 对接平台
    private Byte putinType;
    // 对接方式
    private Byte dockingMethod;
    // 画面规格
    private String imageSize;

    private Byte status;
    private String reviewRefuseIds;
    private String refuseReason;
    private Boolean dspFlag;
    private String entranceScene;
    private String entrancePicUrl;
    private AdxConf adxConf;


    @Data
    public static class AdxConf implements Serializable {
        private String adType;
        private Short positionType;
        private String positionTypeDesc;
        /**
         * Boxed like the other numeric fields, so an unset value stays null rather than zero.
         */
        private Integer normalRequestsRatio;
        private Short settleType;
        private Short adxChannel;
        private String channelTagId;
        /**
         * Boxed, so an unset floor price stays null rather than 0.0.
         */
        private Double minimumPrice;
        private String positionSize;
        private AdxNative adxNative;
        private AdxPicture adxPicture;
        private AdxText adxText;
        private AdxNativeVideo adxNativeVideo;

        /**
         * The constraint and format fields are kept as raw strings and are not parsed or checked
         * here.
         */
        @Data
        public static class AdxNative implements Serializable {
            private Integer titleMaximumLength;
            private String contentConstraints;
            private String iconConstraints;
            private String pictureFormats;
            private String pictureConstraints;
        }

        @Data
        public static class AdxPicture implements Serializable {
            private String pictureFormats;
            private String pictureConstraints;
        }

        @Data
        public static class AdxText implements Serializable {
            private Integer titleMaximumLength;
            private String contentConstraints;
        }

        /**
         * Groups the cover, icon, title, content and video limits that apply when the creative is
         * a native video.
         */
        @Data
        public static class AdxNativeVideo implements Serializable {
            private String coverPictureConstraints;
            private String iconConstraints;
            private String largeSizeConstraints;
            private String pictureFormats;
            private String titleConstraints;
            private String contentConstraints;
            private String videoSize;
            // 自动播放；点击播放
            private Byte playType;
            private String videoFormats;
        }
    }

}
