/*
 * Maps one row of income_log through MyBatis-Plus: the income one app earned on one date, a status
 * Byte and, in cashAplayOrderNum, the order number of a withdrawal request. Amounts are
 * BigDecimal, so compare them with compareTo, since the Lombok-generated equals counts scale.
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
 * 业务结算单(IncomeLog)实体类：AdIncomeLog 中每个应用按日分派得到的收益
 *
 */
@TableName(value = "income_log")
@Data
@ToString
@EqualsAndHashCode
public class IncomeLog implements Serializable {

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
	 * 收益日期
	 */
	@TableField(value = "order_time")
	private Date orderTime;

	/**
	 * 收益金额
	 */
	@TableField(value = "income")
	private BigDecimal income;

	/**
	 * 状态，见 IncomeLogStatusEnum
	 */
	@TableField(value = "status")
	private Byte status;

	/**
	 * 申请提现的订单编号
	 */
	@TableField(value = "cash_aplay_order_num")
	private String cashAplayOrderNum;

	/**
	 * 创建时间
	 */
	@TableField(value = "created")
	private Date created;

	private static final long serialVersionUID = 1L;
	/**
	 * 应用的appKey
	 */
	public static final String COL_APP_KEY = "app_key";
	/**
	 * 收益日期
	 */
	public static final String COL_ORDER_TIME = "order_time";
	/**
	 * 收益金额
	 */
	public static final String COL_INCOME = "income";
	/**
	 * 状态，见 IncomeLogStatusEnum
	 */
	public static final String COL_STATUS = "status";
	/**
	 * 申请提现的订单编号
	 */
	public static final String COL_CASH_APLAY_ORDER_NUM = "cash_aplay_order_num";
	/**
	 * 创建时间
	 */
	public static final String COL_CREATED = "created";
}
