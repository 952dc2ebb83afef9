/*
 * Holds one row of app-entrance data as a serializable bean: entrance and media identifiers and
 * names, status and refusal details, a closed flag and an optional nested AdxConf. Lombok
 * generates accessors for each field, plus equals, hashCode and toString over all instance fields,
 * so two rows are equal only when every field matches, including the nested config.
 */
package com.zennerix.adsmedia.model.vo.media;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class AppEntranceListVO implements Serializable {

    /**
     * Fixed stream version, so serialized rows stay readable while the class shape stays
     * compatible.
     */
    private static final long serialVersionUID = -1147770825113025028L;
    @Getter
    @Setter
    private Long id;
    @Getter
    @Setter
    private String code;
    @Getter
    @Setter
    private Long appEntranceId;
    @Getter
    @Setter
    private String appEntranceName;
    @Getter
    @Setter
    private Long mediaId;
    @Getter
    @Setter
    private String mediaSysType;
    @Getter
    @Setter
    private String mediaName;
    @Getter
    @Setter
    private String appKey;
    @Getter
    @Setter
    private String imageSize;
    @Getter
    @Setter
    private Byte putinType;
    @Getter
    @Setter
    private Byte dockingMethod;
    @Getter
    @Setter
    private Byte status;
    @Getter
    @Setter
    private String reviewRefuseIds;
    @Getter
    @Setter
    private String refuseReason;
    @Getter
    @Setter
    private Boolean closedFlag;
    /**
     * May be null; Lombok's generated equals and hashCode handle null here without calling
     * AdxConf.
     */
    @Getter
    @Setter
    private AdxConf adxConf;

    /**
     * Serialized along with the outer row, so it must stay Serializable; the outer equals compares
     * it field by field.
     */
    @ToString
    @EqualsAndHashCode
    public static class AdxConf implements Serializable {
        @Getter
        @Setter
        private String  adType;
        @Getter
        @Setter
        private Short positionType;
        @Getter
        @Setter
        private String positionTypeDesc;
        @Getter
        @Setter
        private Integer normalRequestsRatio;
        @Getter
        @Setter
        private Short settleType;
        @Getter
        @Setter
        private Short adxChannel;
        @Getter
        @Setter
        private String channelTagId;
        @Getter
        @Setter
        private Double minimumPrice;
        @Getter
        @Setter
        private String positionSize;
    }
}
