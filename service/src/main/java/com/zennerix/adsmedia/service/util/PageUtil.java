/*
 * Copies a MyBatis-Plus Page into a Page of another record type by creating a new instance of the
 * target class for each record and copying matching bean properties. Null input, empty input and
 * failed conversions all return the same empty page.
 */
package com.zennerix.adsmedia.service.util;

import com.baomidou.mybatisplus.plugins.Page;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public final class PageUtil {

    private static final Logger log = LoggerFactory.getLogger(PageUtil.class);

    /**
     * 页面类型转换
     * @param source paga
     * @param clazz 类型
     * @param <T> 泛型
     * @return page
     */
    public static <T>Page<T> convertPage(Page<?> source,Class<T> clazz){
        if(null == source){
            return noneDataPage();
        }
        List<?> sourceList = source.getRecords();
        if (CollectionUtils.isEmpty(sourceList)){
            return noneDataPage();
        }
        List<T> result = Lists.newArrayListWithCapacity(sourceList.size());
        try {
            for (Object o : sourceList) {
                // The target class needs an accessible no-argument constructor. If it has none,
                // the error is logged and the whole result becomes the empty page, with every
                // record dropped.
                T target = clazz.newInstance();
                BeanUtils.copyProperties(o, target);
                result.add(target);
            }
        } catch (IllegalAccessException | InstantiationException e) {
           log.error("===============convert page error ",e);
            return noneDataPage();
        }
        Page<T> page = new Page<>();
        // Copies the source page's properties first, so the converted records set next replace the
        // ones copied here.
        BeanUtils.copyProperties(source,page);
        page.setRecords(result);
        return page;
    }

    public static <T> Page<T> initPage(Integer pageNum, Integer pageSize){
        // Raw Page construction, so the type argument is unchecked and is fixed only by the
        // caller's target type.
        return new Page(pageNum,pageSize);
    }

    public static <T> Page<T> noneDataPage(){
        Page<T> page = new Page<>();
        page.setRecords(Collections.emptyList());
        page.setCurrent(1);
        page.setTotal(0);
        page.setSize(10);
        return page;
    }

}
