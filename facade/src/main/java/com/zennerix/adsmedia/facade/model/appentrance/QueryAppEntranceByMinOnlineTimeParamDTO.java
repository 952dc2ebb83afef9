package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 按 appKey 分组查询广告位最早上线/下线时间的条件（mapper 中以 paramDTO 绑定）。
 */
@Data
public class QueryAppEntranceByMinOnlineTimeParamDTO implements Serializable {

    private static final long serialVersionUID = 3378644064731809953L;

    /**
     * 要查询的 appKey；为空时服务层直接返回空列表，不查库
     */
    private List<String> appKeys;
    /**
     * 模式：1 取最早上线时间（online_time），2 取最早下线时间（down_time）
     */
    private Byte mode;
}
