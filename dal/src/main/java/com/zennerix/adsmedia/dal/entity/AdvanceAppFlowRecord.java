/*
 * Maps one row of t_advance_app_flow_record through MyBatis-Plus. It records, for one prepaid app
 * and one day, the consumption, recharge and balance as BigDecimal amounts, plus who created and
 * last changed the row. Lombok's generated equals compares every field with BigDecimal.equals,
 * which counts scale, so 1.0 and 1.00 make two rows unequal; compare amounts with compareTo.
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
 * 专项垫付账户明细(AdvanceAppFlowRecord)实体类：每个预付应用每天一行的消耗、充值与结余
 *
 */
@TableName(value = "t_advance_app_flow_record")
@Data
@ToString
@EqualsAndHashCode
public class AdvanceAppFlowRecord implements Serializable {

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
	 * 消耗日期(当天零点)
	 */
	@TableField(value = "order_time")
	private Date orderTime;

	/**
	 * 当日消耗
	 */
	@TableField(value = "consume")
	private BigDecimal consume;

	/**
	 * 当日充值
	 */
	@TableField(value = "recharge")
	private BigDecimal recharge;

	/**
	 * 当日结余
	 */
	@TableField(value = "balance")
	private BigDecimal balance;

	/**
	 * 创建人
	 */
	@TableField(value = "creator")
	private String creator;

	/**
	 * 创建时间
	 */
	@TableField(value = "created_time")
	private Date createdTime;

	/**
	 * 最后修改人
	 */
	@TableField(value = "modifier")
	private String modifier;

	/**
	 * 最近一次记入消耗的时间
	 */
	@TableField(value = "last_consume_time")
	private Date lastConsumeTime;

	private static final long serialVersionUID = 1L;
	/**
	 * 应用的appKey
	 */
	public static final String COL_APP_KEY = "app_key";
	/**
	 * 消耗日期(当天零点)
	 */
	public static final String COL_ORDER_TIME = "order_time";
	/**
	 * 当日消耗
	 */
	public static final String COL_CONSUME = "consume";
	/**
	 * 当日充值
	 */
	public static final String COL_RECHARGE = "recharge";
	/**
	 * 当日结余
	 */
	public static final String COL_BALANCE = "balance";
	/**
	 * 创建人
	 */
	public static final String COL_CREATOR = "creator";
	/**
	 * 创建时间
	 */
	public static final String COL_CREATED_TIME = "created_time";
	/**
	 * 最后修改人
	 */
	public static final String COL_MODIFIER = "modifier";
	/**
	 * 最近一次记入消耗的时间
	 */
	public static final String COL_LAST_CONSUME_TIME = "last_consume_time";
}
