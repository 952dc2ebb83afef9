package com.zennerix.adsmedia.facade.ssp.sync;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 流量信息，个性化配置，分类，媒体入口
 */
@Data
public class SyncMediaDTO implements Serializable {
    /**
     * The fixed UID keeps serialized instances readable across builds. Changing it makes older
     * streams fail with InvalidClassException. Field defaults below apply only to newly
     * constructed objects, not to deserialized ones.
     */
    private static final long serialVersionUID = 5547262546938942278L;

    //媒体名称
    private String mediaName;

    //媒体类型(开发者平台中区分app,web)
    //枚举值[app,web]
    //取app
    private String mediaType = "app";

    //流量年龄范围(基础属性个性化设置中 流量的平均年龄范围)
    //可为null
    private String ageRange = "10-80";

    //基础属性个性化设置中 流量的男性受众占比
    //可为null
    private Double manRange = 50D;

    //基础属性个性化设置中 流量的女性受众占比
    //可为null
    private Double womenRange = 50D;

    //广告偏好(基础属性个性化设置中,可以多选)
    private String adPreference;

    //分类ID
    private Long mediaClass;

    //子分类ID
    private Long mediaChildClass;

    //能否下载
    //TRUE or FALSE
    private Boolean supportDownloadFlag = true;

    //活体检测模式
    //枚举值:[0,1,2]
    private Short checkMode = 1;

    //SSP方广告平台侧媒体ID
    //可为null
    private String sspAppId;

    //SSP流量的媒体入口
    private List<SyncAppEntranceDTO> syncAppEntranceDTOList;

}
