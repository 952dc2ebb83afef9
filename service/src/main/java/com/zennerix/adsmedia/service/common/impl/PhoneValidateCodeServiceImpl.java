/*
 * Reads today's phone validation-code send records through MyBatis-Plus wrappers on the inherited
 * baseMapper. Both count methods share sumTodaySends, which limits the "modified" column to bounds
 * that DateUtil derives from the current date. findTodayRecordByPhone applies the same day window
 * but returns a single row instead of a sum.
 */
package com.zennerix.adsmedia.service.common.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.zennerix.adsmedia.common.util.DateUtil;
import com.zennerix.adsmedia.dal.entity.PhoneValidateCode;
import com.zennerix.adsmedia.dal.mapper.PhoneValidateCodeMapper;
import com.zennerix.adsmedia.service.common.PhoneValidateCodeService;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PhoneValidateCodeServiceImpl extends BaseServiceImpl<PhoneValidateCodeMapper, PhoneValidateCode> implements PhoneValidateCodeService {
    private static final Logger log = LoggerFactory.getLogger(PhoneValidateCodeServiceImpl.class);

    @Override
    public Integer findTodayValidateCodeCountByIp(String ip) {
        // The column name goes into the wrapper as a plain string, so it must match the table
        // column exactly.
        return sumTodaySends("ip", ip);
    }

    @Override
    public Integer findTodayValidateCodeCountByPhone(String phoneNum) {
        return sumTodaySends("phone", phoneNum);
    }

    /**
     * Sums send_nums rather than counting rows, since one row can stand for several sends; ifnull
     * yields 0 when nothing matches today.
     */
    private Integer sumTodaySends(String column, String value) {
        EntityWrapper<PhoneValidateCode> wrapper = new EntityWrapper<>();
        wrapper.setSqlSelect("ifnull(sum(send_nums), 0)")
            .eq(column, value)
            .ge("modified", DateUtil.resetHourMinuteSecondToStart(new Date()))
            .le("modified", DateUtil.resetHourMinuteSecondToEnd(new Date()));
        // The aggregate yields one row, and casting to Number accepts whatever numeric type the
        // driver maps the sum to.
        return ((Number) baseMapper.selectObjs(wrapper).get(0)).intValue();
    }

    @Override
    public PhoneValidateCode findTodayRecordByPhone(String phoneNum) {
        EntityWrapper<PhoneValidateCode> wrapper = new EntityWrapper<>();
        wrapper.eq("phone", phoneNum)
            .ge("modified", DateUtil.resetHourMinuteSecondToStart(new Date()))
            .le("modified", DateUtil.resetHourMinuteSecondToEnd(new Date()))
            .last("limit 1");
        List<PhoneValidateCode> list = super.selectList(wrapper);
        if (CollectionUtils.isEmpty(list)) {
            // Callers get null, not an exception, when the phone has no record today.
            return null;
        }
        return list.get(0);
    }
}
