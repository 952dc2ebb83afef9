package com.zennerix.adsmedia.service.common;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.IService;

import java.io.Serializable;
import java.util.List;

/**
 * BaseService
 */
public interface BaseService<T> extends IService<T> {

    /**
     * 根据ID 查询，未查到时报错
     *
     * @param id Serializable 序列号
     * @return T
     */
    T findByIdWithNotNull(Serializable id);

    /**
     * 根据单个参数查询一条数据，无符合条件的数据时返回null
     *
     * @param columnName
     * @param value
     * @return T
     */
    T findOneByOneParam(String columnName, Object value);

    /**
     * Unlike findOneByOneParam there is no limit, so every row whose column equals value is
     * returned.
     */
    List<T> findListByOneParam(String columnName, Object value);

    /**
     * 根据单个参数查询一条数据，无符合条件的数据时报错
     *
     * @param columnName
     * @param value
     * @return T
     */
    T findOneByOneParamWithNotNull(String columnName, Object value);

    /**
     * 根据EntityWrapper条件分页查询
     */
    Page<T> findPage(EntityWrapper<T> wrapper, Integer pageNum, Integer pageSize);

    /**
     * 根据EntityWrapper条件分页查询
     * @param entityWrapper 查询条件
     * @param pageNum 分页参数
     * @param pageSize 分页参数
     * @param clazz 结果对象类
     * @param <E> 结果对象类型
     * @return page
     */
    <E> Page<E> selectPageAndConvert(EntityWrapper<T> entityWrapper, Integer pageNum, Integer pageSize, Class<E> clazz);
}
