/*
 * Serializable view of one media record under audit. It carries the record's identity, name and
 * site, parent and child class ids with their names, and the provider link. It also holds the
 * audit status with refusal codes and text, plus platform, area and check-mode codes. All state
 * lives in private boxed-number, Boolean, Date or String fields with plain getters and setters, so
 * every field may be null until set, and nothing is validated or derived here. When Jackson writes
 * the object, createdTime is formatted with the pattern declared on that field.
 */
package com.zennerix.adsmedia.facade.model.media;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

public class MediaAuditVO implements Serializable {
    /**
     * Fixed stream version id: Java deserialization rejects a stream whose stored id differs, so
     * changing this value stops earlier serialized instances from being read.
     */
    private static final long serialVersionUID = 6057005554212879797L;
    /**
     * 媒体id
     */
    private Long id;
    /**
     * 媒体系列码
     */
    private String mediaSysType;
    /**
     * 媒体名称
     */
    private String mediaName;
    /**
     * 网站域名
     */
    private String websiteUrl;
    /**
     * 广告偏好
     */
    private String adPreference;
    /**
     * 信息流 支持直接下载
     */
    private Boolean supportDownloadFlag;
    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createdTime;
    /**
     * 状态
     */
    private Byte status;
    /**
     * 审核原因代码
     */
    private String reviewRefuseIds;
    /**
     * 审核原因内容
     */
    private String refuseReason;
    /**
     * 媒体分类id
     */
    private Long mediaClassId;
    /**
     * 媒体分类 名称
     */
    private String mediaClassName;
    /**
     * 媒体子分类id
     */
    private Long mediaChildClassId;
    /**
     * 媒体子分类 名称
     */
    private String mediaChildClassName;
    /**
     * 供应商ID
     */
    private Long providerId;

    /**
     * 供应商信息
     */
    private String companyName;

    /**
     * 媒体编号
     */
    private Long code;

    /**
     * 其他有广告位的媒体
     */
    private Integer otherEffectiveMediaCount;

    private String appKey;
    /**
     * Set independently of mjName by its own setter; nothing in this class keeps the two
     * consistent.
     */
    private String mjCode;
    private String mjName;
    /**
     * All tags share one String, and any splitting into separate values is left to the code that
     * reads it.
     */
    private String tags;

    /**
     * Stored as a Short code rather than an enum, so the setter accepts any short value or null
     * without checking.
     */
    private Short supportPlatform;

    /**
     * 媒体区域
     */
    private Integer areaType;

    /**
     * 审核方式
     */
    private Short checkMode;

    /**
     * 第三方渠道ID
     */
    private String sspAppId;

    /**
     * Returns the boxed Integer, which is null until setAreaType is called; unboxing that null to
     * int throws NullPointerException.
     */
    public Integer getAreaType() {
        return areaType;
    }

    public void setAreaType(Integer areaType) {
        this.areaType = areaType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMediaSysType() {
        return mediaSysType;
    }

    public void setMediaSysType(String mediaSysType) {
        this.mediaSysType = mediaSysType;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getAdPreference() {
        return adPreference;
    }

    public void setAdPreference(String adPreference) {
        this.adPreference = adPreference;
    }

    /**
     * Returns the boxed Boolean, so a caller must treat null, meaning never set, apart from false
     * before unboxing it to a primitive.
     */
    public Boolean getSupportDownloadFlag() {
        return supportDownloadFlag;
    }

    public void setSupportDownloadFlag(Boolean supportDownloadFlag) {
        this.supportDownloadFlag = supportDownloadFlag;
    }

    /**
     * Returns the stored Date instance itself, so a caller that mutates it changes this object
     * too. In JSON it is written as yyyy-MM-dd HH:mm:ss in GMT+8, so an instant at 00:00:00 UTC
     * appears as 08:00:00 on the same day.
     */
    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Byte range limits status codes to -128 through 127, and null means no status was set.
     */
    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    /**
     * Returns the refusal codes as one String exactly as set; this class neither parses them nor
     * checks them against refuseReason.
     */
    public String getReviewRefuseIds() {
        return reviewRefuseIds;
    }

    public void setReviewRefuseIds(String reviewRefuseIds) {
        this.reviewRefuseIds = reviewRefuseIds;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public Long getMediaClassId() {
        return mediaClassId;
    }

    public void setMediaClassId(Long mediaClassId) {
        this.mediaClassId = mediaClassId;
    }

    public String getMediaClassName() {
        return mediaClassName;
    }

    public void setMediaClassName(String mediaClassName) {
        this.mediaClassName = mediaClassName;
    }

    public Long getMediaChildClassId() {
        return mediaChildClassId;
    }

    public void setMediaChildClassId(Long mediaChildClassId) {
        this.mediaChildClassId = mediaChildClassId;
    }

    public String getMediaChildClassName() {
        return mediaChildClassName;
    }

    public void setMediaChildClassName(String mediaChildClassName) {
        this.mediaChildClassName = mediaChildClassName;
    }

    public Long getProviderId() {
        return providerId;
    }

    public void setProviderId(Long providerId) {
        this.providerId = providerId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Boxed count that is null when unset, which callers must not read as a count of zero.
     */
    public Integer getOtherEffectiveMediaCount() {
        return otherEffectiveMediaCount;
    }

    public void setOtherEffectiveMediaCount(Integer otherEffectiveMediaCount) {
        this.otherEffectiveMediaCount = otherEffectiveMediaCount;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Numeric code kept apart from id; the two setters are independent, so a record can carry one
     * without the other.
     */
    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public String getMjCode() {
        return mjCode;
    }

    public void setMjCode(String mjCode) {
        this.mjCode = mjCode;
    }

    public String getMjName() {
        return mjName;
    }

    public void setMjName(String mjName) {
        this.mjName = mjName;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Short getSupportPlatform() {
        return supportPlatform;
    }

    public void setSupportPlatform(Short supportPlatform) {
        this.supportPlatform = supportPlatform;
    }

    public Short getCheckMode() {
        return checkMode;
    }

    public void setCheckMode(Short checkMode) {
        this.checkMode = checkMode;
    }

    public String getSspAppId() {
        return sspAppId;
    }

    public void setSspAppId(String sspAppId) {
        this.sspAppId = sspAppId;
    }
}
