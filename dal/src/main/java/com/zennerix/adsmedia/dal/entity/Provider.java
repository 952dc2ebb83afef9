/*
 * A MyBatis-Plus entity for one row of the provider table. Each field is bound to its column by
 * @TableField, and Lombok generates the getters, setters, toString, equals and hashCode. Because
 * callSuper is false, equality compares only the fields declared here. The COL_ string constants
 * give the same column names to code that builds query conditions by column name. Keeping them in
 * step with the @TableField values lets a renamed column be changed in one class.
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
 * 机构信息实体
 */
@TableName("provider")
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class Provider implements Serializable {

    /**
     * The primary key is assigned by the database's auto-increment on insert, so callers leave it
     * null before inserting. MyBatis-Plus then writes the generated value back into this field, so
     * the same object can be used for follow-up updates by id.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /** 邮箱 */
    @TableField("email")
    private String email;
    /** 电话号码 */
    @TableField("phone_num")
    private String phoneNum;
    /** 密码 */
    @TableField("password")
    private String password;
    /** 机构名称 */
    @TableField("provider_name")
    private String providerName;
    /** 机构类型 */
    @TableField("provider_type_code")
    private Byte providerTypeCode;
    /** 企业名称 */
    @TableField("company_name")
    private String companyName;
    /** 联系人 */
    @TableField("contacts")
    private String contacts;
    /** 媒介编码 */
    @TableField("mj_code")
    private String mjCode;
    /** BD编码 */
    @TableField("bd_code")
    private String bdCode;
    /** appKey */
    @TableField("app_key")
    private String appKey;
    /** appSecret */
    @TableField("app_secret")
    private String appSecret;
    /** app_alias */
    @TableField("app_alias")
    private String appAlias;
    /** 是否开启高级类型的广告位 */
    @TableField("advance_type_flag")
    private Boolean advanceTypeFlag;
    /** 媒体数量 */
    @TableField("media_count")
    private Integer mediaCount;
    /** app里的入口数量 */
    @TableField("app_entrance_count")
    private Integer appEntranceCount;
    /** 创建时间 */
    @TableField("create_date")
    private Date createDate;
    /** 修改时间 */
    @TableField("modify_date")
    private Date modifyDate;
    /** 修改人 */
    @TableField("modifier")
    private String modifier;
    /** 备注 */
    @TableField("remark")
    private String remark;
    /** 归属code */
    @TableField("code")
    private Long code;
    /** 审核标识 */
    @TableField("review_flag")
    private Boolean reviewFlag;
    /** 提交审核时间 */
    @TableField("submit_review_date")
    private Date submitReviewDate;
    /** 最后登录IP */
    @TableField("last_login_ip")
    private String lastLoginIp;
    /** tag标签 */
    @TableField("tags")
    private String tags;

    /**
     * Unlike the fields above it, this one has no descriptive comment and no COL_ constant, so
     * code that needs its column name must use the "on_top" literal. Like the other fields it uses
     * a boxed type, so null means the value was never set or loaded. This is separate from zero,
     * which is an explicit value.
     */
    @TableField("on_top")
    private Integer onTop;

    /**
     * This is fixed at 1, so serialized instances keep reading back after fields are added or
     * removed. Fields missing from the stream get their default, null for every field here. This
     * constant and the static COL_ names below are static, so Lombok makes no accessors for them
     * and MyBatis-Plus does not map them to columns.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 邮箱 - 数据库列名
     */
    public static final String COL_EMAIL = "email";
    /**
     * 电话号码 - 数据库列名
     */
    public static final String COL_PHONE_NUM = "phone_num";
    /**
     * 密码 - 数据库列名
     */
    public static final String COL_PASSWORD = "password";
    /**
     * 机构名称 - 数据库列名
     */
    public static final String COL_PROVIDER_NAME = "provider_name";
    /**
     * 机构类型 - 数据库列名
     */
    public static final String COL_PROVIDER_TYPE_CODE = "provider_type_code";
    /**
     * 企业名称 - 数据库列名
     */
    public static final String COL_COMPANY_NAME = "company_name";
    /**
     * 联系人 - 数据库列名
     */
    public static final String COL_CONTACTS = "contacts";
    /**
     * 媒介编码 - 数据库列名
     */
    public static final String COL_MJ_CODE = "mj_code";
    /**
     * BD编码 - 数据库列名
     */
    public static final String COL_BD_CODE = "bd_code";
    /**
     * appKey - 数据库列名
     */
    public static final String COL_APP_KEY = "app_key";
    /**
     * appSecret - 数据库列名
     */
    public static final String COL_APP_SECRET = "app_secret";
    /**
     * app_alias - 数据库列名
     */
    public static final String COL_APP_ALIAS = "app_alias";
    /**
     * 是否开启高级类型的广告位 - 数据库列名
     */
    public static final String COL_ADVANCE_TYPE_FLAG = "advance_type_flag";
    /**
     * 媒体数量 - 数据库列名
     */
    public static final String COL_MEDIA_COUNT = "media_count";
    /**
     * app里的入口数量 - 数据库列名
     */
    public static final String COL_APP_ENTRANCE_COUNT = "app_entrance_count";
    /**
     * 创建时间 - 数据库列名
     */
    public static final String COL_CREATE_DATE = "create_date";
    /**
     * 修改时间 - 数据库列名
     */
    public static final String COL_MODIFY_DATE = "modify_date";
    /**
     * 修改人 - 数据库列名
     */
    public static final String COL_MODIFIER = "modifier";
    /**
     * 备注 - 数据库列名
     */
    public static final String COL_REMARK = "remark";
    /**
     * 归属code - 数据库列名
     */
    public static final String COL_CODE = "code";
    /**
     * 审核标识 - 数据库列名
     */
    public static final String COL_REVIEW_FLAG = "review_flag";
    /**
     * 提交审核时间 - 数据库列名
     */
    public static final String COL_SUBMIT_REVIEW_DATE = "submit_review_date";
    /**
     * 最后登录IP - 数据库列名
     */
    public static final String COL_LAST_LOGIN_IP = "last_login_ip";
    /**
     * tag标签 - 数据库列名
     */
    public static final String COL_TAGS = "tags";
}
