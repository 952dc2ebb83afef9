package com.zennerix.adsmedia.service.media;

import com.zennerix.adsmedia.dal.entity.PositionClassType;
import com.zennerix.adsmedia.service.common.BaseService;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 类描述: positionClassType服务类
 */
public interface PositionClassTypeService extends BaseService<PositionClassType> {
	
	/**
	 * 查询列表
	 * @param parentId 父ID
	 * @param typeCode 类型码
	 * @return 返回列表
	 */
	List<PositionClassType> queryList(Long parentId,String typeCode);
	
	/**
	 * 得到广告位分类名称，根据id数据
	 * @param idSet id集合
	 * @return 返回map <id, Name>
	 */
	Map<Long, String> queryPositionClassNameMap(Set<Long> idSet);
}
