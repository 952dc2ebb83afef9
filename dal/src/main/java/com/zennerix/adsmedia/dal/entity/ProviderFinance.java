/*
 * Maps one row of provider_finance through MyBatis-Plus: a provider's licence number and picture
 * URLs, bank account details and the audit outcome. status holds the audit result as a Byte.
 * reviewRefuseIds keeps reason ids as one comma-separated string such as "2,5", which must be
 * split before use, while refuseReason carries the text.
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
 * 开发者财务信息表(ProviderFinance)实体类
 *
 */
@TableName(value = "provider_finance")
@Data
@ToString
@EqualsAndHashCode
public class ProviderFinance implements Serializable {

	/**
	 * 主键
	 */
	@TableId(value = "id", type = IdType.AUTO)
	private Long id;

	/**
	 * 开发者id
	 */
	@TableField(value = "provider_id")
	private Long providerId;

	/**
	 * 营业执照号
	 */
	@TableField(value = "license_no")
	private String licenseNo;

	/**
	 * 营业执照图片
	 */
	@TableField(value = "license_pic_url")
	private String licensePicUrl;

	/**
	 * 开户许可证图片
	 */
	@TableField(value = "opening_permit_pic_url")
	private String openingPermitPicUrl;

	/**
	 * 开户银行
	 */
	@TableField(value = "bank_name")
	private String bankName;

	/**
	 * 开户支行
	 */
	@TableField(value = "bank_branch_name")
	private String bankBranchName;

	/**
	 * 账户名
	 */
	@TableField(value = "account_name")
	private String accountName;

	/**
	 * 账号
	 */
	@TableField(value = "account_number")
	private String accountNumber;

	/**
	 * 审核状态(AuditResultsEnum)
	 */
	@TableField(value = "status")
	private Byte status;

	/**
	 * 审核拒绝理由id，逗号分隔
	 */
	@TableField(value = "review_refuse_ids")
	private String reviewRefuseIds;

	/**
	 * 审核拒绝原因
	 */
	@TableField(value = "refuse_reason")
	private String refuseReason;

	/**
	 * 创建时间
	 */
	@TableField(value = "create_time")
	private Date createTime;

	/**
	 * 修改时间
	 */
	@TableField(value = "modified_time")
	private Date modifiedTime;

	/**
	 * 修改人
	 */
	@TableField(value = "modifier")
	private String modifier;

	/**
	 * Fixed rather than computed, so adding a field does not by itself make earlier serialized
	 * copies unreadable.
	 */
	private static final long serialVersionUID = 1L;
}
