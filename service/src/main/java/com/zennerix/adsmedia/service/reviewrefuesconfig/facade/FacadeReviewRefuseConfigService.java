/*
 * Operations-backend contract for review refusal reason configs, adding paging, creation, full
 * update and an enable or disable switch to the generic BaseService.
 */
package com.zennerix.adsmedia.service.reviewrefuesconfig.facade;

import com.zennerix.adsmedia.dal.entity.ReviewRefuseConfig;
import com.zennerix.adsmedia.facade.model.reviewrefuseconfig.ReviewRefuseConfigDTO;
import com.zennerix.adsmedia.facade.model.reviewrefuseconfig.ReviewRefuseConfigRO;
import com.zennerix.adsmedia.service.common.BaseService;
import com.github.pagehelper.PageInfo;

/**
 * 运营后台的审核拒绝理由配置
 */
public interface FacadeReviewRefuseConfigService extends BaseService<ReviewRefuseConfig> {

    /**
     * 分页查询，业务类型与删除标志为空时不参与查询
     */
    PageInfo<ReviewRefuseConfigRO> getPage(ReviewRefuseConfigDTO dto);

    /**
     * Creates a config; any id in the DTO is ignored.
     */
    void addReviewRefuseConfig(ReviewRefuseConfigDTO dto);

    /**
     * Updates the config whose id is in the DTO.
     */
    void updateReviewRefuseConfig(ReviewRefuseConfigDTO dto);

    /**
     * 启用或停用(删除标志)
     */
    void updateStatus(Long id, Boolean deletedFlag);
}
