package com.zennerix.adsmedia.service.media.facade;

import com.zennerix.adsmedia.dal.entity.PositionClassType;
import com.zennerix.adsmedia.facade.model.positionclasstype.PositionClassTypeDto;
import com.zennerix.adsmedia.facade.model.positionclasstype.PositionClassTypeRo;
import com.zennerix.adsmedia.service.common.BaseService;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Facade-layer service for PositionClassType, taking and returning the Dto/Ro models. Deleting a
 * class also removes its child classes. The existence check returns a match count rather than a
 * boolean, so callers compare it with 0.
 */
public interface FacadePositionClassTypeService extends BaseService<PositionClassType> {

    /**
     * 删除分类，以及该分类所属的所有子分类
     * @param id 父id
     * @param typeCode 类型码
     * @return 返回affect记录数
     */
    int deletePositionClassTypeById(Long id,String typeCode);


    /**
     * 添加
     * @param record 记录
     * @return  返回是否添加成功
     */
    Boolean addPositionClassType(PositionClassTypeRo record);


    /**
     * 是否存在查询
     * @param record record
     * @return 匹配的记录数
     */
    long selectClassNameIsExist(PositionClassTypeDto record);

    /**
     * 根据id查找
     * @param id id
     * @return 返回 实体
     */
    PositionClassTypeRo queryPositionClassTypeById(Long id);

    /**
     * 更新详情
     * @param record record
     * @return 返回是否更新成功
     */
    Boolean updatePositionClassTypeById(PositionClassTypeRo record);


    /**
     * 查询所有分类列表
     * @param record 实体
     * @return 列表
     */
    List<PositionClassTypeRo> queryPositionClassTypeList(PositionClassTypeDto record);


    /**
     * 分页查询列表
     * @param record 参数
     * @return 返回页面
     */
    PageInfo<PositionClassTypeRo> queryPositionClassTypePageList(PositionClassTypeDto record);
}
