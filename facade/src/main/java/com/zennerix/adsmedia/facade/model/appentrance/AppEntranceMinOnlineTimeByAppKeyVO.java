/*
 * Holds an appKey with its earliest ad position online time, which is stored as a String.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppEntranceMinOnlineTimeByAppKeyVO implements Serializable {

    private static final long serialVersionUID = -3349599931630484067L;

    private String appKey;

    private String onlineTime;

}
