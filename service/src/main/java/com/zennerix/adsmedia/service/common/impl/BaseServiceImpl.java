/*
 * Adds lookup and paging helpers on top of MyBatis-Plus ServiceImpl for any mapper and entity
 * pair. The not-null variants build on the plain ones and turn a missing row or missing argument
 * into BusinessException, while findOneByOneParam returns null. selectPageAndConvert goes through
 * findPage, which fills in default page values, and then maps the records to another class through
 * PageUtil.
 */
package com.zennerix.adsmedia.service.common.impl;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.service.common.BaseService;
import com.zennerix.adsmedia.service.util.PageUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * BaseService
 */
public class BaseServiceImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseService<T> {

    @Override
    public T findByIdWithNotNull(Serializable id) {
        T t = super.selectById(id);
        // A missing row becomes a BusinessException, so callers can use the result without a null
        // check.
        if (null == t) {
            throw new BusinessException("未查询到数据！");
        }
        return t;
    }


    @Override
    public T findOneByOneParam(String columnName, Object value) {
        EntityWrapper<T> wrapper = new EntityWrapper<>();
        // last appends the raw text "limit 1" to the SQL, so at most one row is fetched, and with
        // no ordering any matching row may be the one returned.
        wrapper.eq(columnName, value).last("limit 1");
        List<T> list = super.selectList(wrapper);

        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public List<T> findListByOneParam(String columnName, Object value) {
        EntityWrapper<T> wrapper = new EntityWrapper<>();
        wrapper.eq(columnName, value);
        return super.selectList(wrapper);
    }

    @Override
    public T findOneByOneParamWithNotNull(String columnName, Object value) {
        // A null value is rejected with its own message before any query runs.
        if (null == value) {
            throw new BusinessException("查询参数不能为空！");
        }

        T t = findOneByOneParam(columnName, value);
        if (null == t) {
            throw new BusinessException("未查询到数据！");
        }
        return t;
    }

    @Override
    public Page<T> findPage(EntityWrapper<T> wrapper, Integer pageNum, Integer pageSize) {
        // Null paging arguments default to page 1 of 20 rows.
        if (null == pageNum) {
            pageNum = 1;
        }
        if (null == pageSize) {
            pageSize = 20;
        }
        return super.selectPage(new Page<>(pageNum, pageSize), wrapper);
    }

    @Override
    public <E> Page<E> selectPageAndConvert(EntityWrapper<T> wrapper, Integer pageNum, Integer pageSize, Class<E> clazz) {
        Page<T> page = findPage(wrapper, pageNum, pageSize);

        // An empty page is replaced by PageUtil.noneDataPage and conversion is skipped, so its
        // totals come from that helper, not the query.
        if (CollectionUtils.isEmpty(page.getRecords())) {
            return PageUtil.noneDataPage();
        }
        return PageUtil.convertPage(page, clazz);
    }

    @Override
    public List<T> selectBatchIds(Collection<? extends Serializable> idList) {
        // A null or empty id collection returns an immutable empty list without reaching the
        // database.
        if(CollectionUtils.isEmpty(idList)){
            return Collections.emptyList();
        }
        return super.selectBatchIds(idList);
    }
}
