/*
 * Holds an appKey with a count of ad positions, using Lombok getters and setters.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppEntranceCountByAppKeyVO implements Serializable {

    private static final long serialVersionUID = -3349599931630484067L;

    private String appKey;

    private Integer appEntranceCount;

}
