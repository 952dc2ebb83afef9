/*
 * Lists articles page by page as ArticleVO, ordered by sort descending, and numbers each record by
 * its position in the page starting from 1.
 */
package com.zennerix.adsmedia.service.article.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.Article;
import com.zennerix.adsmedia.dal.mapper.ArticleMapper;
import com.zennerix.adsmedia.model.vo.article.ArticleVO;
import com.zennerix.adsmedia.service.article.ArticleService;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.util.PageUtil;

import org.springframework.stereotype.Service;

@Service
public class ArticleServiceImpl extends BaseServiceImpl<ArticleMapper, Article> implements ArticleService {

    @Override
    public Page<ArticleVO> getArticleList(int pageSize, int pageNum) {
        EntityWrapper<Article> entityWrapper = new EntityWrapper<>();
        entityWrapper.orderBy("sort", false);
        // Arguments go in as pageNum then pageSize, the reverse of this method's own signature;
        // unlike selectPageAndConvert, an empty page is still converted rather than replaced.
        Page<Article> page = super.findPage(entityWrapper, pageNum, pageSize);
        Page<ArticleVO> result = PageUtil.convertPage(page, ArticleVO.class);
        int count = 1;
        for(ArticleVO articleVO: result.getRecords()){
            articleVO.setNumber(count);
            count++;
        }
        return result;
    }


}
