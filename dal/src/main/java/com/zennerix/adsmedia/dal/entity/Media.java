/*
 * Maps one row of the media table to an object. The row describes a media entry under a provider:
 * name, platform, audience age and gender shares, ad preference, two-level category IDs, download
 * support, website, status, review refusal data, audit fields and tags. MyBatis-Plus annotations
 * bind each field to its column. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString for the instance fields. The COL_ constants repeat those column names for code that
 * builds query conditions by column.
 */
package com.zennerix.adsmedia.dal.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 媒体表
 * </p>
 *
 */
@Data
@TableName("media")
public class Media implements Serializable {

    /**
     * Fixed Java serialization version; changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Long key filled by database auto-increment (IdType.AUTO); a new Media has a null id until
     * its insert completes.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 供应商ID
     */
	@TableField("provider_id")
	private Long providerId;
    /**
     * 媒体名称
     */
	@TableField("media_name")
	private String mediaName;
    /**
     * 媒体端
     */
	@TableField("media_sys_type")
	private String mediaSysType;
    /**
     * 年龄段
     */
	@TableField("age_range")
	private String ageRange;
    /**
     * 媒体男性用户占比
     */
	@TableField("man_range")
	private Double manRange;
    /**
     * 媒体女性用户占比
     */
	@TableField("women_range")
	private Double womenRange;
    /**
     * 喜爱的广告类型
     */
	@TableField("ad_preference")
	private String adPreference;
    /**
     * 媒体类别一级分类ID
     */
	@TableField("media_class_id")
	private Long mediaClassId;
    /**
     * 媒体类别子分类ID
     */
	@TableField("media_child_class_id")
	private Long mediaChildClassId;
    /**
     * 是否支持下载
     */
	@TableField("support_download_flag")
	private Boolean supportDownloadFlag;
    /**
     * 网址地址
     */
	@TableField("website_url")
	private String websiteUrl;
    /**
     * 状态标记
     */
	@TableField("status")
    private Byte status;
    /**
     * 运营审核拒绝ID
     */
	@TableField("review_refuse_ids")
	private String reviewRefuseIds;
    /**
     * 运营审核拒绝备注
     */
	@TableField("refuse_reason")
	private String refuseReason;
    /**
     * 创建人账号ID
     */
	@TableField("creator")
    private Long creator;
    /**
     * 修改人账号
     */
	@TableField("modifier")
    private String modifier;
    /**
     * 创建时间
     */
	@TableField("created_time")
	private Date createdTime;
    /**
     * 修改时间
     */
	@TableField("modified_time")
	private Date modifiedTime;
    /**
     * 备注信息
     */
	@TableField("remark")
    private String remark;
    /**
     * 是否删除
     */
	@TableField("deleted_flag")
	private Boolean deletedFlag;
    /**
     * 标签
     */
	@TableField("tags")
    private String tags;


	public static final String COL_PROVIDER_ID = "provider_id";

	public static final String COL_MEDIA_NAME = "media_name";

	public static final String COL_MEDIA_SYS_TYPE = "media_sys_type";

	public static final String COL_AGE_RANGE = "age_range";

	public static final String COL_MAN_RANGE = "man_range";

	public static final String COL_WOMEN_RANGE = "women_range";

	public static final String COL_AD_PREFERENCE = "ad_preference";

	public static final String COL_MEDIA_CLASS_ID = "media_class_id";

	public static final String COL_MEDIA_CHILD_CLASS_ID = "media_child_class_id";

	public static final String COL_SUPPORT_DOWNLOAD_FLAG = "support_download_flag";

	public static final String COL_WEBSITE_URL = "website_url";

	public static final String COL_STATUS = "status";

	/**
	 * Refusal IDs live in one string column rather than a separate table, so callers split and
	 * join the IDs themselves.
	 */
	public static final String COL_REVIEW_REFUSE_IDS = "review_refuse_ids";

	public static final String COL_REFUSE_REASON = "refuse_reason";

	public static final String COL_CREATOR = "creator";

	public static final String COL_MODIFIER = "modifier";

	public static final String COL_CREATED_TIME = "created_time";

	public static final String COL_MODIFIED_TIME = "modified_time";

	public static final String COL_REMARK = "remark";

	public static final String COL_DELETED_FLAG = "deleted_flag";

	/**
	 * Tags are likewise kept as a single string column.
	 */
	public static final String COL_TAGS = "tags";

}
