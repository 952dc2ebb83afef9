/*
 * Maps one row of the article table through MyBatis-Plus: a title, its content and a sort weight,
 * with id assigned by the database on insert.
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
 * 文章内容表(Article)实体类
 *
 */
@TableName(value = "article")
@Data
@ToString
@EqualsAndHashCode
public class Article implements Serializable {

	/**
	 * 主键
	 */
	@TableId(value = "id", type = IdType.AUTO)
	private Long id;

	/**
	 * 标题
	 */
	@TableField(value = "title")
	private String title;

	/**
	 * 内容
	 */
	@TableField(value = "content")
	private String content;

	/**
	 * 排序，越大越靠前
	 */
	@TableField(value = "sort")
	private Integer sort;

	/**
	 * Fixed rather than computed, so adding a field does not by itself make earlier serialized
	 * copies unreadable.
	 */
	private static final long serialVersionUID = 1L;
}
