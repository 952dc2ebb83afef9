package com.zennerix.adsmedia.service.income;

import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.CashApplyLog;
import com.zennerix.adsmedia.model.vo.income.CashApplyLogVO;
import com.zennerix.adsmedia.service.common.BaseService;

/**
 * 提现日志实体 服务类
 */
public interface CashApplyLogService extends BaseService<CashApplyLog> {

    /**
     * 根据用户id获取提现记录
     */
    Page<CashApplyLogVO> getPage(Long providerId, Integer pageNum, Integer pageSize);

    /**
     * 申请收入提现
     *
     * @return 提现申请表id
     */
    Long applyIncomeCash();

    /**
     * 检查用户提现资格
     */
    Boolean checkApplyIncomeCashQualifications(Long providerId);
}
