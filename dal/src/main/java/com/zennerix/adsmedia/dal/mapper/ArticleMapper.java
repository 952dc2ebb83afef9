package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.zennerix.adsmedia.dal.entity.Article;

import org.apache.ibatis.annotations.Param;

/**
 * 文章内容表(Article)表数据库访问层
 *
 */
public interface ArticleMapper extends BaseMapper<Article> {

    /**
     * 获取文章最大排序
     * @return
     */
    Article getMaxArticle();

    /**
     * 根据排序获取上一个的文章
     * @param articleSort
     * @return
     */
    Article getArticleByLessSort(@Param("sort") Integer articleSort);

    /**
     * 根据排序获取下一个的文章
     * @param articleSort
     * @return
     */
    Article getArticleByGreaterSort(@Param("sort") Integer articleSort);
}
