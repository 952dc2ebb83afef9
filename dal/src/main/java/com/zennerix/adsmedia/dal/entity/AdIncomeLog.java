/*
 * Maps one row of ad_income_log through MyBatis-Plus. The database assigns id on insert, and each
 * other field binds to the column named in its @TableField. A row holds one ad position's
 * estimated income for one date, keyed by appKey and positionId.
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
import java.math.BigDecimal;
import java.util.Date;

/**
 * 流量主展示数据收益日志(AdIncomeLog)实体类：每个广告位每天的预估收益
 *
 */
@TableName(value = "ad_income_log")
@Data
@ToString
@EqualsAndHashCode
public class AdIncomeLog implements Serializable {

	/**
	 * 主键(自增id)
	 */
	@TableId(value = "id", type = IdType.AUTO)
	private Long id;

	/**
	 * 应用的appKey
	 */
	@TableField(value = "app_key")
	private String appKey;

	/**
	 * 广告位id(appKey-入口id)
	 */
	@TableField(value = "position_id")
	private String positionId;

	/**
	 * 收益日期
	 */
	@TableField(value = "order_time")
	private Date orderTime;

	/**
	 * 预估收益
	 */
	@TableField(value = "prepare_income")
	private BigDecimal prepareIncome;

	private static final long serialVersionUID = 1L;
	/**
	 * 应用的appKey
	 */
	public static final String COL_APP_KEY = "app_key";
	/**
	 * 广告位id(appKey-入口id)
	 */
	public static final String COL_POSITION_ID = "position_id";
	/**
	 * 收益日期
	 */
	public static final String COL_ORDER_TIME = "order_time";
	/**
	 * 预估收益
	 */
	public static final String COL_PREPARE_INCOME = "prepare_income";
}
