/*
 * Maps one row of the provider_company_relation table to a MyBatis-Plus entity, with each field
 * bound to its column through @TableField and Lombok generating accessors, equals/hashCode and
 * toString from the fields alone. The COL_ constants repeat the column names as plain strings and
 * must be kept equal to the @TableField values when a column is renamed. The relation company code
 * is held as a Byte, so it only fits values from -128 to 127.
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
 * 机构与公司的合同关系
 */
@TableName("provider_company_relation")
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class ProviderCompanyRelation implements Serializable {

    /**
     * IdType.AUTO leaves the key to the database's auto-increment, so inserts should not set it.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /** 机构id */
    @TableField("provider_id")
    private Long providerId;
    /** 合同编号 */
    @TableField("contract_no")
    private String contractNo;
    /** 合同期限 */
    @TableField("contract_term")
    private String contractTerm;
    /** 合同上传URL */
    @TableField("contract_pic_url")
    private String contractPicUrl;
    /** 关联公司编码 */
    @TableField("relation_company_code")
    private Byte relationCompanyCode;
    /** 创建时间 */
    @TableField("created_time")
    private Date createdTime;
    /** 修改时间 */
    @TableField("modified_time")
    private Date modifiedTime;
    /** 修改人 */
    @TableField("modifier")
    private String modifier;

    /**
     * Fixed so serialized instances stay readable after compatible field changes; changing it
     * breaks reading objects serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 机构id - 数据库列名
     */
    public static final String COL_PROVIDER_ID = "provider_id";
    /**
     * 合同编号 - 数据库列名
     */
    public static final String COL_CONTRACT_NO = "contract_no";
    /**
     * 合同期限 - 数据库列名
     */
    public static final String COL_CONTRACT_TERM = "contract_term";
    /**
     * 合同上传URL - 数据库列名
     */
    public static final String COL_CONTRACT_PIC_URL = "contract_pic_url";
    /**
     * 关联公司编码 - 数据库列名
     */
    public static final String COL_RELATION_COMPANY_CODE = "relation_company_code";
    /**
     * 创建时间 - 数据库列名
     */
    public static final String COL_CREATED_TIME = "created_time";
    /**
     * 修改时间 - 数据库列名
     */
    public static final String COL_MODIFIED_TIME = "modified_time";
    /**
     * 修改人 - 数据库列名
     */
    public static final String COL_MODIFIER = "modifier";
}
