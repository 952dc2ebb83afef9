/*
 * Holds filter and paging values for listing ad position categories. Lombok @Data generates
 * accessors and value equality.
 */
package com.zennerix.adsmedia.facade.model.positionclasstype;

import java.io.Serializable;

import lombok.Data;

/**
 * 广告位分类查询条件；空的条件不参与查询
 */
@Data
public class PositionClassTypeDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 父分类id，0为一级分类
     */
    private Long parentId;

    /**
     * 类型码
     */
    private String typeCode;

    /**
     * 分类名称
     */
    private String name;

    /**
     * Paging defaults to page 1 with 20 rows, but the generated setters accept null and overwrite
     * these defaults.
     */
    private Integer pageNum = 1;

    private Integer pageSize = 20;
}
