/*
 * Maps one row of phone_validate_code through MyBatis-Plus. For one phone number it holds the
 * latest code sent, the day's send count and the requesting ip, along with created and modified
 * times.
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
import java.util.Date;

/**
 * 手机号验证码表(PhoneValidateCode)实体类，每个手机号每天一条
 *
 */
@TableName(value = "phone_validate_code")
@Data
@ToString
@EqualsAndHashCode
public class PhoneValidateCode implements Serializable {

	/**
	 * 主键
	 */
	@TableId(value = "id", type = IdType.AUTO)
	private Long id;

	/**
	 * 手机号
	 */
	@TableField(value = "phone")
	private String phone;

	/**
	 * 最近一次发送的验证码
	 */
	@TableField(value = "validate_code")
	private String validateCode;

	/**
	 * 当天发送次数
	 */
	@TableField(value = "send_nums")
	private Integer sendNums;

	/**
	 * 请求发送的ip
	 */
	@TableField(value = "ip")
	private String ip;

	/**
	 * 创建时间
	 */
	@TableField(value = "created")
	private Date created;

	/**
	 * 修改时间
	 */
	@TableField(value = "modified")
	private Date modified;

	/**
	 * 修改人(开发者id)
	 */
	@TableField(value = "modifier")
	private Long modifier;

	/**
	 * sendNums is an Integer wrapper, so a row built in code and never filled holds null there,
	 * not 0.
	 */
	private static final long serialVersionUID = 1L;
}
