/*
 * Exposes review refusal configuration management by handing each request straight to
 * FacadeReviewRefuseConfigService. The paged query returns the service's PageInfo wrapped with
 * ResultModelFactory.SUCCESS. Add, update and status calls return SUCCESS(true) once the service
 * returns, with no validation or exception handling in this class.
 */
package com.zennerix.adsmedia.web.facade.controller;

import com.zennerix.adsmedia.facade.model.reviewrefuseconfig.ReviewRefuseConfigDTO;
import com.zennerix.adsmedia.facade.model.reviewrefuseconfig.ReviewRefuseConfigRO;
import com.zennerix.adsmedia.facade.service.ReviewRefuseConfigFacadeService;
import com.zennerix.adsmedia.service.reviewrefuesconfig.facade.FacadeReviewRefuseConfigService;
import com.zennerix.warcar.utils.response.ResultModel;
import com.zennerix.warcar.utils.response.ResultModelFactory;
import com.github.pagehelper.PageInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ReviewRefuseConfigFacadeServiceImpl implements ReviewRefuseConfigFacadeService {

    private static final Logger log = LoggerFactory.getLogger(ReviewRefuseConfigFacadeServiceImpl.class);

    @Autowired
    private FacadeReviewRefuseConfigService facadeReviewRefuseConfigService;
    @Override
    public ResultModel<PageInfo<ReviewRefuseConfigRO>> getPage(@RequestBody ReviewRefuseConfigDTO dto) {
        // The DTO is passed as received, even when null, whereas the position class type queries
        // substitute an empty DTO.
        PageInfo<ReviewRefuseConfigRO> pageInfo = facadeReviewRefuseConfigService.getPage(dto);
        return ResultModelFactory.SUCCESS(pageInfo);
    }

    @Override
    public ResultModel<Boolean> addReviewRefuseConfig(@RequestBody ReviewRefuseConfigDTO reviewRefuseConfigDTO) {
        facadeReviewRefuseConfigService.addReviewRefuseConfig(reviewRefuseConfigDTO);
        return ResultModelFactory.SUCCESS(true);
    }

    @Override
    public ResultModel<Boolean> updateReviewRefuseConfig(@RequestBody ReviewRefuseConfigDTO reviewRefuseConfigDTO) {
        facadeReviewRefuseConfigService.updateReviewRefuseConfig(reviewRefuseConfigDTO);
        return ResultModelFactory.SUCCESS(true);
    }

    @Override
    public ResultModel<Boolean> updateStatus(Long id, Boolean deletedFlag) {
        // Neither id nor deletedFlag is checked for null before the call, and what the flag does
        // to the record is decided by the service.
        facadeReviewRefuseConfigService.updateStatus(id,deletedFlag);
        return ResultModelFactory.SUCCESS(true);
    }
}
