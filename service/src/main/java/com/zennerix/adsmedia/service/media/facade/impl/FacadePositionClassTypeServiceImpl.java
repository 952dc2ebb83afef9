/*
 * Provides create, read, update, delete and listing for position class types. These form a parent
 * and child tree keyed by parent_id and scoped by type_code. Records cross the facade as
 * PositionClassTypeRo and are copied by property name into the entity before writes and back after
 * reads. Paged listing applies optional filters, caps the page size and numbers the rows on each
 * page.
 */
package com.zennerix.adsmedia.service.media.facade.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.PositionClassType;
import com.zennerix.adsmedia.dal.mapper.PositionClassTypeMapper;
import com.zennerix.adsmedia.facade.model.positionclasstype.PositionClassTypeDto;
import com.zennerix.adsmedia.facade.model.positionclasstype.PositionClassTypeRo;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.media.facade.FacadePositionClassTypeService;
import com.zennerix.adsmedia.service.redisson.UseLock;
import com.zennerix.adsmedia.service.util.CopyListUtil;
import com.zennerix.adsmedia.service.util.PageInfoUtil;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 类描述: positionClassType服务实现类
 */
@Service
public class FacadePositionClassTypeServiceImpl extends BaseServiceImpl<PositionClassTypeMapper, PositionClassType> implements FacadePositionClassTypeService {
	private final static Logger log = LoggerFactory.getLogger(FacadePositionClassTypeServiceImpl.class);
	
	@Autowired
	PositionClassTypeMapper positionClassTypeMapper;


	@Override
	public int deletePositionClassTypeById(Long id,String typeCode) {
		
		// Deletion is delegated to the mapper's deleteParentAndChild with both the id and the type
		// code. The return value is that call's affected row count.
		return positionClassTypeMapper.deleteParentAndChild(id,typeCode);
	}

	@Override
	public Boolean addPositionClassType(PositionClassTypeRo record) {
		PositionClassType positionClassType = new PositionClassType();
		// copyProperties copies properties with matching names from the Ro onto the new entity, so
		// any field the Ro lacks keeps its default.
		BeanUtils.copyProperties(record,positionClassType);
		return super.insert(positionClassType);
	}

	@Override
	public long selectClassNameIsExist(PositionClassTypeDto record) {
		EntityWrapper<PositionClassType> entityWrapper = new EntityWrapper<>();
		entityWrapper.eq("parent_id",record.getParentId());
		entityWrapper.eq("name",record.getName());
		entityWrapper.eq("type_code",record.getTypeCode());
		// All three conditions must match, so the same name under another parent or another type
		// code gives 0. A count above zero means the name is already taken at that place.
		return super.selectCount(entityWrapper);
	}

	@Override
	public PositionClassTypeRo queryPositionClassTypeById(Long id) {
		PositionClassType positionClassType  = super.selectById(id);
		if (positionClassType!=null) {
			PositionClassTypeRo positionClassTypeRo = new PositionClassTypeRo();
			BeanUtils.copyProperties(positionClassType,positionClassTypeRo);
			return positionClassTypeRo;
		}
		// An unknown id returns null rather than an empty Ro.
		return null;
	}


	/**
	 * The lock key comes from record.id, which is also the id updateById uses to find the row. The
	 * whole Ro is copied onto the entity, id included.
	 */
	@Override
	@UseLock(key = "#record.id", prefix = "POSITION_CLASS_TYPE_UPDATE_")
	public Boolean updatePositionClassTypeById(PositionClassTypeRo record) {
		PositionClassType positionClassType = new PositionClassType();
		BeanUtils.copyProperties(record,positionClassType);
		return updateById(positionClassType);
	}

	@Override
	public List<PositionClassTypeRo> queryPositionClassTypeList(PositionClassTypeDto record) {
		List<PositionClassType> positionClassTypeList = positionClassTypeMapper.selectListByParams(record);
		if (CollectionUtils.isEmpty(positionClassTypeList)) {
			// An empty or null mapper result becomes a new empty list, so callers never receive
			// null.
			return new ArrayList<>();
		}
		return CopyListUtil.convertList(positionClassTypeList,PositionClassTypeRo.class);
	}


	@Override
	public PageInfo<PositionClassTypeRo> queryPositionClassTypePageList(PositionClassTypeDto record) {
		if (record!=null){
			// Page sizes over 100 are clamped; for example, a request for 500 returns at most 100
			// rows. Smaller sizes pass through unchanged.
			if (record.getPageSize() > 100) {
				record.setPageSize(100);
			}
		}

		EntityWrapper<PositionClassType> entityWrapper = new EntityWrapper<>();
		// Each filter is added only when it is set, so a Dto with no filters lists every type.
		// Name uses a like match, while parent id and type code must match exactly.
		if (record.getParentId()!=null){
			entityWrapper.eq("parent_id",record.getParentId());
		}
		if (StringUtils.isNotBlank(record.getName())){
			entityWrapper.like("name",record.getName());
		}
		if (StringUtils.isNotBlank(record.getTypeCode())){
			entityWrapper.eq("type_code",record.getTypeCode());
		}
		Page<PositionClassTypeRo> page = super.selectPageAndConvert(entityWrapper,record.getPageNum(),record.getPageSize(),PositionClassTypeRo.class);
		// 给当前页的记录编序号
		if (!CollectionUtils.isEmpty(page.getRecords())){
			List<PositionClassTypeRo> list = page.getRecords();
            // Numbering restarts at 1 on every page and is stored as a string. Page 2 with size 10
            // therefore shows 1 to 10 again, not 11 to 20.
            int number = 1;
            for (PositionClassTypeRo param : list) {
                param.setNumber(String.valueOf(number));
                number++;
            }
        }
        return PageInfoUtil.convert(page);
    }
}
