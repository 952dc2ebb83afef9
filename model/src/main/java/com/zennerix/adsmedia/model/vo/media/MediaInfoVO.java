/*
 * Serializable value object holding one media record's provider, naming, audience split,
 * classification, review and platform attributes; Lombok @Data supplies every accessor plus
 * equals, hashCode and toString.
 */
package com.zennerix.adsmedia.model.vo.media;

import java.io.Serializable;

import lombok.Data;

@Data
public class MediaInfoVO implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 3597652928630469563L;

    private Long id;

    private Long providerId;

    private String mediaName;

    private String mediaSysType;

    private String ageRange;

    private Double manRange;

    private Double womenRange;

    private String adPreference;

    private Long mediaClassId;

    private Long mediaChildClassId;

    private Boolean supportDownloadFlag;

    private String websiteUrl;

    private Byte status;

    private String reviewRefuseIds;

    private String refuseReason;

    private String remark;

    private Short supportPlatform;

    private Short checkMode;
}
