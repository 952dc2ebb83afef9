/*
 * Runs the review refusal config admin operations directly on the ReviewRefuseConfig table through
 * BaseServiceImpl. getPage builds optional equality filters and hands the query to the paging
 * helpers; the write methods copy the DTO into a new entity and then insert it or update it by id.
 */
package com.zennerix.adsmedia.service.reviewrefuesconfig.facade.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.zennerix.adsmedia.dal.entity.ReviewRefuseConfig;
import com.zennerix.adsmedia.dal.mapper.ReviewRefuseConfigMapper;
import com.zennerix.adsmedia.facade.model.reviewrefuseconfig.ReviewRefuseConfigDTO;
import com.zennerix.adsmedia.facade.model.reviewrefuseconfig.ReviewRefuseConfigRO;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.reviewrefuesconfig.facade.FacadeReviewRefuseConfigService;
import com.zennerix.adsmedia.service.util.PageInfoUtil;
import com.github.pagehelper.PageInfo;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class FacadeReviewRefuseConfigServiceImpl extends BaseServiceImpl<ReviewRefuseConfigMapper, ReviewRefuseConfig> implements FacadeReviewRefuseConfigService {

    @Override
    public PageInfo<ReviewRefuseConfigRO> getPage(ReviewRefuseConfigDTO dto) {
        EntityWrapper<ReviewRefuseConfig> wrapper = new EntityWrapper<>();
        // Each filter is added only when its DTO value is non-null, so an empty DTO pages over
        // every config, deleted ones included.
        if (null != dto.getSector()) {
            wrapper.eq(ReviewRefuseConfig.COL_SECTOR, dto.getSector());
        }
        if (null != dto.getDeletedFlag()) {
            wrapper.eq(ReviewRefuseConfig.COL_DELETED_FLAG, dto.getDeletedFlag());
        }
        // Sorted by id descending, so the highest ids come first.
        wrapper.orderBy("id", false);
        // selectPageAndConvert maps each row to ReviewRefuseConfigRO, and the converted page is
        // then turned into a PageInfo for the facade.
        return PageInfoUtil.convert(super.selectPageAndConvert(wrapper, dto.getPageNum(), dto.getPageSize(), ReviewRefuseConfigRO.class));
    }

    @Override
    public void addReviewRefuseConfig(ReviewRefuseConfigDTO dto) {
        ReviewRefuseConfig insertEntity = new ReviewRefuseConfig();
        // The id is excluded, so the database assigns it even when the DTO carries one.
        BeanUtils.copyProperties(dto, insertEntity, "id");
        // A missing deletedFlag defaults to false, so a new config is active unless the DTO says
        // otherwise.
        if (null == insertEntity.getDeletedFlag()) {
            insertEntity.setDeletedFlag(false);
        }
        super.insert(insertEntity);
    }

    @Override
    public void updateReviewRefuseConfig(ReviewRefuseConfigDTO dto) {
        ReviewRefuseConfig updateEntity = new ReviewRefuseConfig();
        // Copies all DTO properties, id included; null ones leave their columns unchanged, so this
        // works as a partial update.
        BeanUtils.copyProperties(dto, updateEntity);
        super.updateById(updateEntity);
    }

    @Override
    public void updateStatus(Long id, Boolean deletedFlag) {
        ReviewRefuseConfig updateEntity = new ReviewRefuseConfig();
        // Only id and deletedFlag are set, so the other columns keep their values; true disables
        // the config and false enables it.
        updateEntity.setId(id);
        updateEntity.setDeletedFlag(deletedFlag);
        super.updateById(updateEntity);
    }
}
