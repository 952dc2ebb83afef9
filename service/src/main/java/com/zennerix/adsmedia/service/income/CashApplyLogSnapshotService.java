package com.zennerix.adsmedia.service.income;

import com.zennerix.adsmedia.dal.entity.CashApplyLogSnapshot;
import com.zennerix.adsmedia.service.common.BaseService;

/**
 * 提现日志实体快照 服务类
 */
public interface CashApplyLogSnapshotService extends BaseService<CashApplyLogSnapshot> {

    /**
     * 下载提现明细快照
     * @param cashApplyLogId 提现id
     * @param token 登录token
     */
    void download(Long cashApplyLogId, String token);
}
