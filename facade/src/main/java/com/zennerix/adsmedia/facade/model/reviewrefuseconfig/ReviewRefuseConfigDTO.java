/*
 * Serves as input for creating, editing and paging refusal reasons, so which fields matter depends
 * on the call.
 */
package com.zennerix.adsmedia.facade.model.reviewrefuseconfig;

import java.io.Serializable;

import lombok.Data;

/**
 * 审核拒绝理由的新增、编辑与分页查询参数
 */
@Data
public class ReviewRefuseConfigDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 业务类型
     */
    private Byte sector;

    /**
     * 拒绝原因
     */
    private String refuseReason;

    /**
     * 建议
     */
    private String advise;

    /**
     * 媒体显示的拒绝原因
     */
    private String mediaShowReason;

    /**
     * 删除标志(true-已删除;false-未删除)
     */
    private Boolean deletedFlag;

    /**
     * Unlike the other paging DTOs, these have no defaults and stay null unless set.
     */
    private Integer pageNum;

    private Integer pageSize;
}
