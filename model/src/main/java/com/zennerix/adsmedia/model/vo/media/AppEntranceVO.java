/*
 * Serializable value object for an app entrance with its media, review and status fields; Lombok
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.zennerix.adsmedia.model.vo.media;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppEntranceVO implements Serializable {
    /**
     * Fixed so serialized instances stay readable after the class is recompiled.
     */
    private static final long serialVersionUID = -1147770825113025028L;

    private Long id;
    private String code;
    private Long appEntranceId;
    private String appEntranceName;
    private Long mediaId;
    private String mediaSysType;
    private String mediaName;
    private String appKey;
    private String imageSize;
    private Byte dockingMethod;
    private Byte status;
    private String reviewRefuseIds;
    private String refuseReason;
    private Boolean closedFlag;
}
