// Stand-in for the ad position the adapi service's client library sends to add or update one, which no registry serves.
package com.zennerix.adapi.facade.model;

import lombok.Data;

import java.io.Serializable;

/**
 * One media ad position as adsmedia hands it to adapi; adPositionId is its key
 * ({@code <appKey>-<appEntranceId>}).
 */
@Data
public class MediaAdPositionEditDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** the position id, {@code <appKey>-<appEntranceId>} */
    private String adPositionId;

    /** the provider's app alias */
    private String appName;

    /** the entrance's name or alias */
    private String adPositionName;

    /** the entrance's image size */
    private String imageSize;

    /** the entrance's media system type */
    private String mediaType;

    /** the media class id, as text */
    private String mediaClass;

    /** the media child class id, as text */
    private String mediaChildClass;

    /** always sent as null by adsmedia */
    private Integer positionType;

    /** the entrance scene code */
    private String materialType;

    /** the docking method code */
    private Integer dockingMethod;
}
