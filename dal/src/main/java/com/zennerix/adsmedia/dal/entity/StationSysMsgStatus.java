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
 * 站内信息阅读状态表(StationSysMsgStatus)实体类
 *
 */
@TableName(value = "station_sys_msg_status")
@Data
@ToString
@EqualsAndHashCode
public class StationSysMsgStatus implements Serializable {

	/**
	 * 主键
	 */
	@TableId(value = "id", type = IdType.AUTO)
	private Long id;

	/**
	 * 站内信息id
	 */
	@TableField(value = "msg_id")
	private Long msgId;

	/**
	 * 接收者用户id
	 */
	@TableField(value = "receiver_id")
	private Long receiverId;

	/**
	 * 阅读状态(true-已阅读;false-未阅读)
	 */
	@TableField(value = "read_flag")
	private Boolean readFlag;

	/**
	 * 阅读时间
	 */
	@TableField(value = "read_time")
	private Date readTime;

	/**
	 * 删除标志(true-已删除;false-未删除)
	 */
	@TableField(value = "deleted_flag")
	private Boolean deletedFlag;

	/**
	 * 删除时间
	 */
	@TableField(value = "deleted_time")
	private Date deletedTime;

	private static final long serialVersionUID = 1L;

	/**
	 * 站内信息id
	 */
	public static final String COL_MSG_ID = "msg_id";
	/**
	 * 接收者用户id
	 */
	public static final String COL_RECEIVER_ID = "receiver_id";
	/**
	 * 阅读状态(true-已阅读;false-未阅读)
	 */
	public static final String COL_READ_FLAG = "read_flag";
	/**
	 * 阅读时间
	 */
	public static final String COL_READ_TIME = "read_time";
	/**
	 * 删除标志(true-已删除;false-未删除)
	 */
	public static final String COL_DELETED_FLAG = "deleted_flag";
	/**
	 * 删除时间
	 */
	public static final String COL_DELETED_TIME = "deleted_time";
}
