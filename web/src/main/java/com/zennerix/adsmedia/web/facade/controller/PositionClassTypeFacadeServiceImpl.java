/*
 * Serves position class type queries and edits by validating requests lightly and delegating to
 * FacadePositionClassTypeService. The two query methods replace a null filter with an empty
 * PositionClassTypeDto, so the service does not receive null from them. Update and add reject
 * missing required fields with a FAILED400 result before any service call, and add also refuses a
 * duplicate top-level name. Successful writes set true as the return value, and service exceptions
 * are not caught here.
 */
package com.zennerix.adsmedia.web.facade.controller;

import com.zennerix.adsmedia.facade.model.positionclasstype.PositionClassTypeDto;
import com.zennerix.adsmedia.facade.model.positionclasstype.PositionClassTypeRo;
import com.zennerix.adsmedia.facade.service.PositionClassTypeFacadeService;
import com.zennerix.adsmedia.service.media.facade.FacadePositionClassTypeService;
import com.zennerix.warcar.utils.response.ResultModel;
import com.zennerix.warcar.utils.response.ResultModelFactory;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PositionClassTypeFacadeServiceImpl implements PositionClassTypeFacadeService {

    private static final Logger log = LoggerFactory.getLogger(PositionClassTypeFacadeServiceImpl.class);

    @Autowired
    FacadePositionClassTypeService facadePositionClassTypeService;

    /**
     * 广告位分类接口：查询分类接口
     */
    @Override
    public ResultModel<List<PositionClassTypeRo>> queryPositionClassTypeList(@RequestBody PositionClassTypeDto positionClassTypeDto) {
        ResultModel<List<PositionClassTypeRo>> resultModel = new ResultModel<List<PositionClassTypeRo>>();
        List<PositionClassTypeRo> list = null;
        // A missing body becomes a DTO with no fields set instead of being passed on as null.
        if (null == positionClassTypeDto) {
            positionClassTypeDto = new PositionClassTypeDto();
        }
        list = facadePositionClassTypeService.queryPositionClassTypeList(positionClassTypeDto);
        resultModel.setReturnValue(list);
        return resultModel;
    }

    /**
     * 分页查询分类接口
     */
    @Override
    public ResultModel<PageInfo<PositionClassTypeRo>> queryPositionClassTypePageList(@RequestBody PositionClassTypeDto positionClassTypeDto) {
        ResultModel<PageInfo<PositionClassTypeRo>> resultModel = new ResultModel<PageInfo<PositionClassTypeRo>>();
        PageInfo<PositionClassTypeRo> pageInfo = null;
        if (null == positionClassTypeDto) {
            positionClassTypeDto = new PositionClassTypeDto();
        }
        pageInfo = facadePositionClassTypeService.queryPositionClassTypePageList(positionClassTypeDto);
        resultModel.setReturnValue(pageInfo);
        return resultModel;
    }


    /**
     * 查询分类详情
     */
    @Override
    public ResultModel<PositionClassTypeRo> getPositionClassTypeById(Long id) {
        ResultModel<PositionClassTypeRo> resultModel = new ResultModel<PositionClassTypeRo>();
        // The id is passed through without a null check, unlike the id and parentId checks in the
        // update and add methods.
        resultModel.setReturnValue(facadePositionClassTypeService.queryPositionClassTypeById(id));
        return resultModel;
    }

    /**
     * 编辑分类
     */
    @Override
    public ResultModel<Boolean> updatePositionClassTypeById(@RequestBody PositionClassTypeRo positionClassType) {
        ResultModel<Boolean> resultModel = new ResultModel<Boolean>();
        // The check returns early, so a null body and a body with a null id produce the same
        // message.
        if (null == positionClassType || positionClassType.getId() == null) {
            return ResultModelFactory.FAILED400("ID不能为空");
        }

        facadePositionClassTypeService.updatePositionClassTypeById(positionClassType);
        resultModel.setReturnValue(true);
        return resultModel;
    }

    /**
     * 新增分类
     */
    @Override
    public ResultModel<Boolean> addPositionClassType(@RequestBody PositionClassTypeRo positionClassType) {
        ResultModel<Boolean> resultModel = new ResultModel<Boolean>();
        // Checks run in the order parentId, typeCode, name and stop at the first failure; for
        // example, a body with neither parentId nor name yields only the parentId error.
        if (null == positionClassType || positionClassType.getParentId() == null) {
            return ResultModelFactory.FAILED400("parentId不能为空");
        }

        if (StringUtils.isBlank(positionClassType.getTypeCode())) {
            return ResultModelFactory.FAILED400("typeCode不能为空");
        }

        if (StringUtils.isBlank(positionClassType.getName())) {
            return ResultModelFactory.FAILED400("name不能为空");
        }

        Long count = 0L;
        // The duplicate check applies only to top-level entries with parentId 0, and getParentId
        // is known to be non-null at this point. For example, adding parentId 0 with a typeCode
        // and name the service already counts once gives count 1 and a rejection, while parentId 7
        // skips the check entirely.
        if (positionClassType.getParentId() == 0) {
            PositionClassTypeDto positionClassTypeDto = new PositionClassTypeDto();
            positionClassTypeDto.setParentId(0L);
            positionClassTypeDto.setTypeCode(positionClassType.getTypeCode());
            positionClassTypeDto.setName(positionClassType.getName());
            // The lookup matches on parentId 0 together with both the typeCode and the name of the
            // new entry.
            count = facadePositionClassTypeService.selectClassNameIsExist(positionClassTypeDto);
            if (count != 0) {
                return ResultModelFactory.FAILED400("一级分类名不允许重复");
            }
        }

        facadePositionClassTypeService.addPositionClassType(positionClassType);
        resultModel.setReturnValue(true);
        return resultModel;
    }


    /**
     * 删除分类
     */
    @Override
    public ResultModel<Boolean> delPositionClassTypeById(Long id, String typeCode) {
        ResultModel<Boolean> resultModel = new ResultModel<Boolean>();
        // Both id and typeCode go to the service unchecked, and the result is true whenever the
        // service returns without throwing.
        facadePositionClassTypeService.deletePositionClassTypeById(id, typeCode);
        resultModel.setReturnValue(true);
        return resultModel;
    }
}
