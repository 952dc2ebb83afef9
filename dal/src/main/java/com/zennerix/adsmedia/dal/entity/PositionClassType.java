/*
 * Maps one row of position_class_type through MyBatis-Plus: a named category with a type code,
 * linked into a tree by parentId.
 */
package com.zennerix.adsmedia.dal.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * 广告位分类表(PositionClassType)实体类
 *
 */
@TableName(value = "position_class_type")
@Data
@ToString
@EqualsAndHashCode
public class PositionClassType implements Serializable {

	/**
	 * 主键
	 */
	@TableId(value = "id", type = IdType.AUTO)
	private Long id;

	/**
	 * 父分类id，0为一级分类
	 */
	@TableField(value = "parent_id")
	private Long parentId;

	/**
	 * 类型码
	 */
	@TableField(value = "type_code")
	private String typeCode;

	/**
	 * 分类名称
	 */
	@TableField(value = "name")
	private String name;

	/**
	 * parentId is a boxed Long, so unboxing a null value throws NullPointerException; check for
	 * null before comparing it with 0.
	 */
	private static final long serialVersionUID = 1L;
}
