package com.zennerix.adsmedia.model.vo.media;

import java.io.Serializable;

import lombok.Data;

/**
 * 缓存在 Redis 全量广告位哈希（ProviderKeyGenerator.getAllPositions()）中的广告位，以广告位id为字段。
 */
@Data
public class PositionVO implements Serializable {

    private static final long serialVersionUID = -3028140241015900701L;

    /**
     * 广告位id（positionId）
     */
    private String id;
    /**
     * 广告位名称
     */
    private String name;
    /**
     * 开关状态：1 开启，0 关闭；新建时为 1
     */
    private Byte status;
    /**
     * 是否已审核通过：1 是，0 否；新建时为 0
     */
    private Byte isCheck;
}
