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
 * 审核拒绝理由配置表(ReviewRefuseConfig)实体类
 *
 */
@TableName(value = "review_refuse_config")
@Data
@ToString
@EqualsAndHashCode
public class ReviewRefuseConfig implements Serializable {

	/**
	 * 主键(审核拒绝理由自增id)
	 */
	@TableId(value = "id", type = IdType.AUTO)
	private Long id;

	/**
	 * 业务类型
	 */
	@TableField(value = "sector")
	private Byte sector;

	/**
	 * 拒绝原因
	 */
	@TableField(value = "refuse_reason")
	private String refuseReason;

	/**
	 * 建议
	 */
	@TableField(value = "advise")
	private String advise;

	/**
	 * 媒体显示的拒绝原因
	 */
	@TableField(value = "media_show_reason")
	private String mediaShowReason;

	/**
	 * 删除标志(true-已删除;false-未删除)
	 */
	@TableField(value = "deleted_flag")
	private Boolean deletedFlag;

	private static final long serialVersionUID = 1L;
	/**
	 * 业务类型
	 */
	public static final String COL_SECTOR = "sector";
	/**
	 * 拒绝原因
	 */
	public static final String COL_REFUSE_REASON = "refuse_reason";
	/**
	 * 建议
	 */
	public static final String COL_ADVISE = "advise";
	/**
	 * 媒体显示的拒绝原因
	 */
	public static final String COL_MEDIA_SHOW_REASON = "media_show_reason";
	/**
	 * 删除标志(true-已删除;false-未删除)
	 */
	public static final String COL_DELETED_FLAG = "deleted_flag";
}
