/*
 * Holds one article for output: id, title and content, plus a sort weight and a sequence number
 * within the current page. Lombok @Data supplies accessors.
 */
package com.zennerix.adsmedia.facade.model.article;

import java.io.Serializable;

import lombok.Data;

/**
 * 文章
 */
@Data
public class ArticleRo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 排序，越大越靠前
     */
    private Integer sort;

    /**
     * 当前页内的序号
     */
    private Integer number;
}
