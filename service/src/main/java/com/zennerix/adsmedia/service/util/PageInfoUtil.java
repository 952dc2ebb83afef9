/*
 * Converts a MyBatis-Plus Page into a PageHelper PageInfo, deriving row bounds and navigation
 * fields from the current page number, page size and page count. A null or empty source yields a
 * fixed empty PageInfo. A second overload reuses the same metadata and swaps in a different list
 * of records.
 */
package com.zennerix.adsmedia.service.util;

import com.baomidou.mybatisplus.plugins.Page;
import com.github.pagehelper.PageInfo;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;

public class PageInfoUtil {

    public static <T> PageInfo<T> convert(Page<T> page) {
        // A page with a nonzero total but no records, such as one past the end, also becomes the
        // empty page with page number 1.
        if (null == page || CollectionUtils.isEmpty(page.getRecords())) {
            return noneDataPage();
        }
        PageInfo<T> pageInfo = new PageInfo<T>();
        pageInfo.setPageNum(page.getCurrent());
        pageInfo.setPageSize(page.getSize());
        pageInfo.setSize(page.getSize());
        // The page's RowBounds offset and limit are never set (0 and no limit), so the rows are
        // counted from the current page and its size: page 3 of size 10 holds rows 20 to 30.
        int offset = (page.getCurrent() - 1) * page.getSize();
        pageInfo.setStartRow(offset);
        // The end row counts the records actually returned: page 3 of size 10 with 7 records ends
        // at row 27.
        pageInfo.setEndRow(offset + page.getRecords().size());
        pageInfo.setTotal(page.getTotal());
        pageInfo.setPages(page.getPages());
        pageInfo.setList(page.getRecords());
        // Page 1 and page 2 both report 1 as the previous page; page 5 reports 4.
        pageInfo.setPrePage(page.getCurrent() > 2 ? page.getCurrent() - 1 : 1);
        // Stays on the current page at or past the last page: page 5 of 5 reports 5 as next.
        pageInfo.setNextPage(page.getCurrent() >= page.getPages() ? page.getCurrent() : page.getCurrent() + 1);
        pageInfo.setLastPage(page.getPages());
        pageInfo.setIsFirstPage(page.getCurrent() == 1);
        pageInfo.setIsLastPage(page.getPages() == page.getCurrent());
        pageInfo.setHasPreviousPage(page.getCurrent() > 1);
        pageInfo.setHasNextPage(page.getPages() > page.getCurrent());
        return pageInfo;
    }
    public static <T> PageInfo<T> convert(Page<?> page,List<T> list) {
        // Metadata comes from the source page's own records, so it is the empty page whenever
        // those are empty, even if list has items.
        PageInfo<?> pageInfo = convert(page);
        PageInfo<T> result=new PageInfo<>();
        BeanUtils.copyProperties(pageInfo,result);
        result.setList(list);
        return result;

    }
    public static <T> PageInfo<T> noneDataPage() {
        PageInfo<T> page = new PageInfo<T>();
        page.setPageNum(1);
        // This empty page reports size 20, while PageUtil's empty page uses 10.
        page.setPageSize(20);
        page.setTotal(0L);
        page.setSize(0);
        page.setPages(0);
        page.setStartRow(0);
        page.setEndRow(0);
        page.setList(Collections.emptyList());
        page.setPrePage(0);
        page.setNextPage(0);
        page.setIsFirstPage(true);
        page.setIsLastPage(true);
        page.setHasPreviousPage(false);
        page.setHasNextPage(false);
        return page;
    }

}
