/*
 * Facade-side article operations: a paged ArticleRo list for the application centre, plus add,
 * update, delete and reorder of Article rows. moveArticle takes the id as a string and a type code
 * that chooses which neighbour to swap with.
 */
package com.zennerix.adsmedia.service.article.facade;

import com.zennerix.adsmedia.dal.entity.Article;
import com.zennerix.adsmedia.facade.model.article.ArticleDto;
import com.zennerix.adsmedia.facade.model.article.ArticleRo;
import com.zennerix.adsmedia.service.common.BaseService;
import com.github.pagehelper.PageInfo;

public interface FacadeArticleService extends BaseService<Article> {

    /**
     * 应用中心查看文章列表
     * @param pageSize 分页大小
     * @param pageNum 分页from
     * @return 文章列表
     */
    PageInfo<ArticleRo> getAppList(Integer pageSize, Integer pageNum);

    void addArticle(ArticleDto articleDTO);

    void updateArticle(ArticleDto articleDTO);

    void deleteArticle(Long id);

    void moveArticle(String id, String type);
}
