/*
 * Declares a paged article listing that returns ArticleVO pages, on top of the shared BaseService
 * operations for Article.
 */
package com.zennerix.adsmedia.service.article;

import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.Article;
import com.zennerix.adsmedia.model.vo.article.ArticleVO;
import com.zennerix.adsmedia.service.common.BaseService;

public interface ArticleService extends BaseService<Article> {

    Page<ArticleVO> getArticleList(int pageSize, int pageNum);
}
