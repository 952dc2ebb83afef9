/*
 * Serializable value object with Lombok-generated getters and setters, holding one inspire-video
 * entry's channel identifiers, direction, OS, sort and status, plus byte codes for the coded
 * fields.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppEntranceInspireVideoConfigVO implements Serializable {

    /**
     * Fixed so serialized forms stay compatible across recompiles.
     */
    private static final long serialVersionUID = -3686909909985349635L;

    /**
     * Allowed status values; status is a boxed Byte, so null is also possible.
     */
    public static final byte STATUS_OPEN = 1, STATUS_CLOSE = 0;

    /**
     * Codes for videoDirection.
     */
    public static final byte VIDEO_DIRECTION_TRANSVERSE = 1, VIDEO_DIRECTION_VERTICAL = 2;

    /**
     * Codes for osType; like videoDirection it is boxed, so null is also possible.
     */
    public static final byte OS_TYPE_ANDROID = 1, OS_TYPE_IOS = 2;

    private Long id;

    private String positionId;

    private String channelType;

    private Byte videoDirection;

    private String channelApplicationId;

    private String channelAppKey;

    private String channelPositionId;

    private Byte osType;

    private Integer sort;

    private Byte status;
}
