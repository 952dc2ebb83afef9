/*
 * Holds one ad position category row for output. Its number is a String here, unlike the Integer
 * sequence number in ArticleRo.
 */
package com.zennerix.adsmedia.facade.model.positionclasstype;

import java.io.Serializable;

import lombok.Data;

/**
 * 广告位分类
 */
@Data
public class PositionClassTypeRo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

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
     * 当前页内的序号
     */
    private String number;
}
