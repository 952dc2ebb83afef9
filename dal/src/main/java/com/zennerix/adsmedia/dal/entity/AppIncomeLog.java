/*
 * Maps one row of the app_income_log table through MyBatis-Plus annotations: an app key, several
 * BigDecimal income amounts and an update time. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, and the COL_ constants supply raw column names for conditions built by
 * column.
 */
package com.zennerix.adsmedia.dal.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("app_income_log")
public class AppIncomeLog implements Serializable {

    /**
     * Fixed version for Java serialization; keep it unchanged on compatible field edits, or
     * reading data serialized earlier fails.
     */
    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to database auto-increment, so id stays null until an insert
     * completes.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 收益app key
     */
    @TableField("app_key")
    private String appKey;
    /**
     * 准备中收益
     */
    @TableField("prepare_income")
    private BigDecimal prepareIncome;
    /**
     * 旧的可提现收益
     */
    @TableField("old_available_income")
    private BigDecimal oldAvailableIncome;
    /**
     * 可提现收益
     */
    @TableField("available_income")
    private BigDecimal availableIncome;
    /**
     * 提现中收益
     */
    @TableField("proceed_income")
    private BigDecimal proceedIncome;
    /**
     * 累计提现收益
     */
    @TableField("total_withdraw_income")
    private BigDecimal totalWithdrawIncome;
    /**
     * 总收益
     */
    @TableField("total_income")
    private BigDecimal totalIncome;
    /**
     * 更新时间
     */
    @TableField("updated")
    private Date updated;


	public static final String COL_APP_KEY = "app_key";

	public static final String COL_PREPARE_INCOME = "prepare_income";

	public static final String COL_OLD_AVAILABLE_INCOME = "old_available_income";

	public static final String COL_AVAILABLE_INCOME = "available_income";

	public static final String COL_PROCEED_INCOME = "proceed_income";

	public static final String COL_TOTAL_WITHDRAW_INCOME = "total_withdraw_income";

	public static final String COL_TOTAL_INCOME = "total_income";

	public static final String COL_UPDATED = "updated";

}
