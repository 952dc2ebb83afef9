/*
 * Request body for creating an ad position. Lombok @Data generates the accessors, and Bean
 * Validation checks the annotated fields when the object is validated.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 新建广告位基本信息 DTO
 */
@Data
public class AppEntranceAddDTO implements Serializable {

    @NotNull(message = "开发者不能为空")
    private Long providerId;

    @NotNull(message = "所属媒体不能为空")
    private Long mediaId;

    @NotBlank(message = "广告位名称不能为空")
    private String appEntranceName;

    @NotNull(message = "媒体分类不能为空")
    private Long mediaClassId;

    @NotNull(message = "媒体子分类不能为空")
    private Long mediaChildClassId;

    @NotNull(message = "媒体属性不能为空")
    private Integer mediaAttribute;

    /**
     * The fields from here down carry no constraint, so they may be null.
     */
    private Integer cooperationType;

    private Integer putinType;

    private String entrancePicUrl;

    private String positionSize;

    private Integer dockingMethod;
}
