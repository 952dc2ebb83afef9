/*
 * Backs the facade article operations on the Article table, with the sort column driving order.
 * The list orders by sort descending, addArticle gives a new row the sort of the mapper's max
 * article plus one, and moveArticle swaps sort values with a neighbour row the mapper returns.
 * Listing goes through BaseServiceImpl.selectPageAndConvert, and writes go through the inherited
 * insert, updateById and deleteById.
 */
package com.zennerix.adsmedia.service.article.facade.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.Article;
import com.zennerix.adsmedia.dal.mapper.ArticleMapper;
import com.zennerix.adsmedia.facade.model.article.ArticleDto;
import com.zennerix.adsmedia.facade.model.article.ArticleRo;
import com.zennerix.adsmedia.service.article.facade.FacadeArticleService;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.util.PageInfoUtil;
import com.github.pagehelper.PageInfo;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class FacadeArticleServiceImpl extends BaseServiceImpl<ArticleMapper, Article> implements FacadeArticleService {

    private static final Logger log = LoggerFactory.getLogger(FacadeArticleServiceImpl.class);

    @Autowired
    ArticleMapper articleMapper;
    @Override
    public PageInfo<ArticleRo> getAppList(Integer pageSize, Integer pageNum) {
        EntityWrapper<Article> entityWrapper = new EntityWrapper<>();
        entityWrapper.orderBy("sort", false);
        Page<ArticleRo> result = super.selectPageAndConvert(entityWrapper, pageNum, pageSize, ArticleRo.class);
        // Numbers restart at 1 on every page, so they give a position within the returned page
        // only; page 2 of size 10 is numbered 1 to 10, not 11 to 20.
        int count = 1;
        for(ArticleRo articleRo: result.getRecords()){
            articleRo.setNumber(count);
            count++;
        }
        return PageInfoUtil.convert(result);
    }


    @Override
    public void addArticle(ArticleDto articleDto) {
        Article article = new Article();
        BeanUtils.copyProperties(articleDto, article);
        // With no article found, the new row gets sort 1; otherwise it gets the found article's
        // sort plus one, e.g. 7 gives 8, which puts it first in the descending list.
        Article maxArticle = articleMapper.getMaxArticle();
        if(maxArticle == null){
            article.setSort(1);
        } else {
            article.setSort(maxArticle.getSort() + 1);
        }
        super.insert(article);
    }

    @Override
    public void updateArticle(ArticleDto articleDto) {
        Article article = new Article();
        BeanUtils.copyProperties(articleDto, article);
        super.updateById(article);
    }

    @Override
    public void deleteArticle(Long id) {
        super.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void moveArticle(String id, String type) {
        // A non-numeric id fails in Long.parseLong and an unknown id throws BusinessException,
        // both before any update.
        Article article = super.findByIdWithNotNull(Long.parseLong(id));
        int oldSort = article.getSort();
        // Type "1" swaps with the greater-sort neighbour from the mapper and "2" with the
        // less-sort one; any other type, or a null neighbour, changes nothing. The transaction
        // rolls both updates back together if either throws.
        if(StringUtils.equals("1", type)){
            Article neighbour = articleMapper.getArticleByGreaterSort(oldSort);
            if(neighbour != null){
                // The two articles trade sort values, e.g. 5 and 6 become 6 and 5; oldSort keeps the
                // old value because article is overwritten first.
                article.setSort(neighbour.getSort());
                super.updateById(article);
                neighbour.setSort(oldSort);
                super.updateById(neighbour);
            }
        } else if (StringUtils.equals("2", type)){
            Article neighbour = articleMapper.getArticleByLessSort(oldSort);
            if(neighbour != null){
                article.setSort(neighbour.getSort());
                super.updateById(article);
                neighbour.setSort(oldSort);
                super.updateById(neighbour);
            }
        }
    }
}
