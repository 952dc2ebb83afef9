package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;

import lombok.Data;

/**
 * 运营后台分页查询广告位的条件（mapper 中以 dto 绑定）；为空的条件不参与查询。
 */
@Data
public class QueryAppEntranceParamDTO implements Serializable {

    private static final long serialVersionUID = 6026243992746200664L;

    /**
     * 页码，从 1 开始；服务层会拆箱，不能为 null
     */
    private Integer pageNum = 1;
    /**
     * 每页条数；服务层会拆箱，不能为 null
     */
    private Integer pageSize = 20;
    /**
     * 关键字：模糊匹配广告位id、名称或别名
     */
    private String keywords;
    /**
     * 开发者应用的 appKey
     */
    private String appKey;
    /**
     * 开发者（服务商）id
     */
    private Long providerId;
    /**
     * 开发者的媒介码
     */
    private String mjCode;
    /**
     * 开发者的业务经理码
     */
    private String bdCode;
    /**
     * 媒体端（系统类型），见 MediaTypeEnum 的 code
     */
    private String mediaSysType;
    /**
     * 媒体一级分类id
     */
    private Long mediaClassId;
    /**
     * 媒体子分类id
     */
    private Long mediaChildClassId;
    /**
     * 对接方式，见 DockingMethodEnum
     */
    private Byte dockingMethod;
    /**
     * 审核状态，见 AuditResultsEnum
     */
    private Byte status;
    /**
     * 是否已关闭
     */
    private Boolean closedFlag;
}
