/*
 * Contract for outside callers to fetch an app entrance's per-ad income for one day, after
 * checking an app key and secret.
 */
package com.zennerix.adsmedia.service.third;

import com.zennerix.adsmedia.model.vo.third.AppProductIncomeVo;

public interface AdApiService {

    /**
     * @功能描述：获取应用的入口广告的各广告收益明细，
     * 20点之前取前天的数据，20点之后取昨天的数据
     * @参数 appKey
     * @参数 appSecret
     */
    AppProductIncomeVo getAppEntranceIncomeInfo(final String appKey, final String appSecret);
}
