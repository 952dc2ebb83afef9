/*
 * Carries the editable fields of a media entry for an update request. Bean Validation rejects a
 * blank name, type or ad preference and a null class or child class, and Lombok generates the
 * accessors.
 */
package com.zennerix.adsmedia.model.dto.media;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

import lombok.Data;

/**
 * @description: 更新媒体信息
 */
@Data
public class UpdateMediaDTO implements Serializable {
    private static final long serialVersionUID = 5547262546938942278L;
    private Long mediaId;
    /**
     * The name must be non-blank and at most 20 characters long.
     */
    @NotBlank(message = "媒体名称不能为空！")
    @Length(min = 1, max = 20, message = "媒体名称不能为空，且必须小于20个字符！")
    private String mediaName;
    @NotBlank(message = "媒体类型不能为空！")
    private String mediaType = "app";
    private String ageRange = "10-80";
    /**
     * The man and women ranges each default to 50.0.
     */
    private Double manRange = 50D;
    private Double womenRange = 50D;
    @NotBlank(message = "广告偏好不能为空！")
    private String adPreference;
    @NotNull(message = "媒体分类不能为空！")
    private Long mediaClass;
    @NotNull(message = "媒体子分类不能为空！")
    private Long mediaChildClass;
    private Boolean supportDownloadFlag = true;
    private String websiteUrl;
    private String remark;
    private Boolean firstStatus = false;
    /** 支持平台 */
    private Short supportPlatform;
    /** 审核模式 */
    private Short checkMode;
    /** SSP appId */
    private String sspAppId;
}
