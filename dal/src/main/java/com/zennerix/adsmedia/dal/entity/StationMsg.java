/*
 * Maps one row of station_msg through MyBatis-Plus: a subject, the text in context, the sender and
 * send time, and either one receiver or every user when receiverId is 0. Read and deleted states
 * are Boolean flags kept on the row itself.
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
 * 站内信息表(StationMsg)实体类
 *
 */
@TableName(value = "station_msg")
@Data
@ToString
@EqualsAndHashCode
public class StationMsg implements Serializable {

	/**
	 * 主键
	 */
	@TableId(value = "id", type = IdType.AUTO)
	private Long id;

	/**
	 * 主题
	 */
	@TableField(value = "subject")
	private String subject;

	/**
	 * 内容
	 */
	@TableField(value = "context")
	private String context;

	/**
	 * 发送者
	 */
	@TableField(value = "sender")
	private String sender;

	/**
	 * 接收者用户id，0为发给所有用户的系统消息
	 */
	@TableField(value = "receiver_id")
	private Long receiverId;

	/**
	 * 发送时间
	 */
	@TableField(value = "send_date")
	private Date sendDate;

	/**
	 * 阅读状态(true-已阅读;false-未阅读)
	 */
	@TableField(value = "had_read_flag")
	private Boolean hadReadFlag;

	/**
	 * 删除标志(true-已删除;false-未删除)
	 */
	@TableField(value = "deleted_flag")
	private Boolean deletedFlag;

	/**
	 * 修改时间
	 */
	@TableField(value = "modified_time")
	private Date modifiedTime;

	/**
	 * The flags are Boolean wrappers and may hold null, so testing them with Boolean.TRUE.equals
	 * avoids a NullPointerException from unboxing.
	 */
	private static final long serialVersionUID = 1L;
}
