/*
 * Declares a Feign client for article management in the adsmedia service: a paged listing plus
 * add, update, delete and move calls, each answering with a ResultModel. Add and update send the
 * ArticleDto as a POST body. Listing, delete and move pass plain query parameters.
 */
package com.zennerix.adsmedia.facade.service;

import com.zennerix.adsmedia.facade.model.article.ArticleDto;
import com.zennerix.adsmedia.facade.model.article.ArticleRo;
import com.zennerix.warcar.utils.response.ResultModel;
import com.github.pagehelper.PageInfo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "adsmedia")
public interface ArticleFacadeService {

    /**
     * Both paging values are required, and pageSize comes before pageNum. A call getAppList(1, 20)
     * therefore asks for page 20 with one article per page, not the first page of twenty. With no
     * method set, it is sent as GET.
     */
    @RequestMapping ( value = "/facade/article/getAppList", produces = MediaType.APPLICATION_JSON_UTF8_VALUE )
    ResultModel<PageInfo<ArticleRo>> getAppList(@RequestParam ( "pageSize" ) Integer pageSize, @RequestParam ( "pageNum" ) Integer pageNum);

    // 添加文章
    @RequestMapping( value = "/facade/article/addArticle", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE )
    ResultModel<Boolean> addArticle(@RequestBody ArticleDto articleDto);

    // 编辑文章
    @RequestMapping(value = "/facade/article/updateArticle", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updateArticle(@RequestBody ArticleDto articleDto);

    // 删除文章
    @RequestMapping(value = "/facade/article/deleteArticle", produces = MediaType.APPLICATION_JSON_UTF8_VALUE )
    ResultModel<Boolean> deleteArticle(@RequestParam("id") Long id);

    // 移动文章
    @RequestMapping ( value = "/facade/article/moveArticle", produces = MediaType.APPLICATION_JSON_UTF8_VALUE )
    ResultModel<Boolean> moveArticle(@RequestParam("id")String id,@RequestParam("type")String type);

}
