/*
 * Holds paging values and optional filters for the provider page query. pageNum and pageSize start
 * at 1 and 20, but Lombok's setters accept null, so a caller that clears them passes null onward.
 */
package com.zennerix.adsmedia.facade.model.provider;

import java.io.Serializable;

import lombok.Data;

/**
 * 分页查询开发者（流量主）的条件；为空的条件不参与查询
 */
@Data
public class QueryProviderParamsDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 页码，从 1 开始
     */
    private Integer pageNum = 1;

    /**
     * 每页条数
     */
    private Integer pageSize = 20;

    /**
     * 关键字：精确匹配 app_key，或模糊匹配开发者别名
     */
    private String keywords;

    /**
     * 媒介编码
     */
    private String mjCode;

    /**
     * 业务经理编码
     */
    private String bdCode;

    /**
     * 邮箱，精确匹配
     */
    private String email;

    /**
     * 是否高级（预付）结算方式
     */
    private Boolean advanceTypeFlag;
}
