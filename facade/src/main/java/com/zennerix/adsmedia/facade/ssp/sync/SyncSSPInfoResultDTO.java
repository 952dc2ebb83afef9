/*
 * Holds the outcome of a sync as two string-keyed maps: one pairs media IDs, the other maps a
 * package code to a nested holder of related position IDs and a callback URL.
 */
package com.zennerix.adsmedia.facade.ssp.sync;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class SyncSSPInfoResultDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    //媒体Id
    //msMediaId : ssMAppId
    private Map<String, String> appMapperDTOMap;

    //crowdingPackageCode : positionId
    private Map<String, AppEntranceMapperPositionDTO> positionMapperDTOMap;

    /**
     * This class must stay Serializable, because its instances are the values of
     * positionMapperDTOMap and serializing the outer object also serializes them.
     */
    @Data
    public static class AppEntranceMapperPositionDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        //流量平台广告位id
        private String positionId;

        //SSP侧互动类型广告位id
        private String appEntranceInteractPositionId;
        //SSP侧插屏类型广告位id
        private String appEntranceInspreVideoPositionId;
        //客户回调的url
        private String appEntranceInteractUrl;
    }
}
