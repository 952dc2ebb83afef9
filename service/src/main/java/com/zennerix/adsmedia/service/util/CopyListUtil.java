package com.zennerix.adsmedia.service.util;

import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Copies each element of a list into a new instance of another class, property by property.
 */
public final class CopyListUtil {

    private CopyListUtil() {
    }

    public static <T> List<T> convertList(List<?> source, Class<T> clazz) {
        List<T> result = Lists.newArrayListWithCapacity(source.size());
        for (Object o : source) {
            T target = BeanUtils.instantiateClass(clazz);
            BeanUtils.copyProperties(o, target);
            result.add(target);
        }
        return result;
    }
}
