/*
 * Implements the article facade by passing each call to FacadeArticleService and wrapping the
 * outcome with ResultModelFactory.SUCCESS. Paging returns the service's PageInfo. Add, update,
 * delete and move always report true, because nothing here inspects a service result or catches
 * exceptions, so a failure surfaces only as an exception thrown by the service.
 */
package com.zennerix.adsmedia.web.facade.controller;

import com.zennerix.adsmedia.facade.model.article.ArticleDto;
import com.zennerix.adsmedia.facade.model.article.ArticleRo;
import com.zennerix.adsmedia.facade.service.ArticleFacadeService;
import com.zennerix.adsmedia.service.article.facade.FacadeArticleService;
import com.zennerix.warcar.utils.response.ResultModel;
import com.zennerix.warcar.utils.response.ResultModelFactory;
import com.github.pagehelper.PageInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ArticleFacadeServiceImpl implements ArticleFacadeService {

    private static final Logger log = LoggerFactory.getLogger(ArticleFacadeServiceImpl.class);

    @Autowired
    FacadeArticleService facadeArticleService;

    @Override
    public ResultModel<PageInfo<ArticleRo>> getAppList(Integer pageSize, Integer pageNum) {
        // Arguments go to the service in the same pageSize-then-pageNum order as this method's
        // signature.
        PageInfo<ArticleRo> page = facadeArticleService.getAppList(pageSize,pageNum);
        return ResultModelFactory.SUCCESS(page);
    }

    @Override
    public ResultModel<Boolean> addArticle(@RequestBody ArticleDto articleDto) {
        facadeArticleService.addArticle(articleDto);
        return ResultModelFactory.SUCCESS(true);
    }
     @Override
    public ResultModel<Boolean> updateArticle(@RequestBody ArticleDto articleDto) {
         facadeArticleService.updateArticle(articleDto);
        return ResultModelFactory.SUCCESS(true);
    }
    @Override
    public ResultModel<Boolean> deleteArticle(@RequestParam("id") Long id) {
        facadeArticleService.deleteArticle(id);
        return ResultModelFactory.SUCCESS(true);
    }
    /**
     * Unlike deleteArticle, the id arrives here as a String and is passed to the service
     * unconverted, together with type.
     */
    @Override
    public ResultModel<Boolean> moveArticle(String id,String type) {
        facadeArticleService.moveArticle(id,type);
        return ResultModelFactory.SUCCESS(true);
    }
}
