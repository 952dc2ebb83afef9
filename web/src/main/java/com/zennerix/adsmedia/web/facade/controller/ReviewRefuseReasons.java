package com.zennerix.adsmedia.web.facade.controller;

import com.zennerix.adsmedia.dal.entity.ReviewRefuseConfig;
import com.zennerix.adsmedia.dal.mapper.ReviewRefuseConfigMapper;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The refuse-reason text of comma-separated review refuse config ids, one line per config, written
 * the way MediaServiceImpl and AppEntranceServiceImpl write it for providers.
 */
@Component
public class ReviewRefuseReasons {

    @Autowired
    private ReviewRefuseConfigMapper reviewRefuseConfigMapper;

    /**
     * @param prefix e.g. "媒体信息：" or "广告位信息："
     * @return the text, or null when no id is given or none is known
     */
    public String describe(String reviewRefuseIds, String prefix) {
        if (StringUtils.isBlank(reviewRefuseIds)) {
            return null;
        }
        List<Long> ids = Arrays.stream(reviewRefuseIds.split(",")).map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
        List<ReviewRefuseConfig> reviewRefuseConfigList = reviewRefuseConfigMapper.getListByIds(ids);
        if (reviewRefuseConfigList.isEmpty()) {
            return null;
        }
        StringBuilder refuseReason = new StringBuilder();
        for (ReviewRefuseConfig reviewRefuseConfig : reviewRefuseConfigList) {
            refuseReason.append(prefix).append(reviewRefuseConfig.getMediaShowReason()).append("\t，").append(reviewRefuseConfig.getAdvise()).append("\n");
        }
        return refuseReason.toString();
    }
}
