/*
 * Carries an article's id, title and content for create and edit calls. Lombok @Data generates
 * accessors and value equality.
 */
package com.zennerix.adsmedia.facade.model.article;

import java.io.Serializable;

import lombok.Data;

/**
 * 文章新增、编辑参数
 */
@Data
public class ArticleDto implements Serializable {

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
}
