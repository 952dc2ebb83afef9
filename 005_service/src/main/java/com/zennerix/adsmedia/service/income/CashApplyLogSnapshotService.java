package com.zennerix.adsmedia.service.income;

import com.zennerix.adsmedia.dal.entity.CashApplyLogSnapshot;
import com.zennerix.adsmedia.service.common.BaseService;

/**
 * 提现日志实体快照 服务类
 */
public interface CashApplyLogSnapshotService extends BaseService<CashApplyLogSnapshot> {

    /**
     * 下载提现明细快照
     * @param cashApplyId 提现id
     * @param appKey app key
     */
    void download(Long cashApplyId, String appKey);
}
