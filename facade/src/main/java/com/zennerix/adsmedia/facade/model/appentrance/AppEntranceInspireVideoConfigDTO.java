/*
 * Input for an ad position's rewarded-video settings: the position id, a list of config entries
 * and the modifier.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppEntranceInspireVideoConfigDTO implements Serializable {

    private static final long serialVersionUID = -964118731805151302L;

    private String positionId;

    private List<AppEntranceInspireVideoConfigVO> configs;

    private String modifier;
}
