/*
 * Reads position class/type records in two ways: the children of a parent, filtered by type code
 * and sorted by ascending id, and an id-to-name map for a set of ids.
 */
package com.zennerix.adsmedia.service.media.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.zennerix.adsmedia.dal.entity.PositionClassType;
import com.zennerix.adsmedia.dal.mapper.PositionClassTypeMapper;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.media.PositionClassTypeService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class PositionClassTypeServiceImpl extends BaseServiceImpl<PositionClassTypeMapper, PositionClassType> implements PositionClassTypeService {

	@Override
	public List<PositionClassType> queryList(Long parentId, String typeCode) {
		EntityWrapper<PositionClassType> wrapper = new EntityWrapper<>();
		wrapper.eq("parent_id", parentId);
		wrapper.eq("type_code", typeCode);
		// Sorting by ascending id keeps the order of the list stable between calls.
		wrapper.orderBy("id",true);
		return super.selectList(wrapper);
	}

	@Override
	public Map<Long, String> queryPositionClassNameMap(Set<Long> ids) {
		// A null or empty set returns an empty map without querying.
		if (CollectionUtils.isEmpty(ids)) {
			return Collections.emptyMap();
		}
		List<PositionClassType> positionClassTypes = selectBatchIds(ids);
		if (CollectionUtils.isEmpty(positionClassTypes)) {
			return Collections.emptyMap();
		}
		// Collects into a mutable HashMap; if an id appeared twice, its last name would win, and a
		// null name is stored as null.
		return positionClassTypes.stream().collect(HashMap::new, (k, v) -> k.put(v.getId(), v.getName()), HashMap::putAll);
	}
}
