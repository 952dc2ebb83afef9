/*
 * Names the media types. Each type has a display name and a lowercase code string.
 * getMediaTypeNameByCode turns a stored code into its display name.
 */
package com.zennerix.adsmedia.facade.enumdata;

/**
 * 媒体类型
 */
public enum MediaTypeEnum {
    APP("App","app"),
    H5("wap/h5","h5"),
    WECHAT("微信","weixin"),
    SMALL_PROGRAM("小程序","smallProgram"),
    ALIPLAY("支付宝","aliplay"),
    MIX("混合","mix"),
    ADX("ADX","adx");

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The display name comes first and the code second, so APP's code is "app" and its name is
     * "App".
     */
    MediaTypeEnum(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * The match is exact and case-sensitive: "weixin" returns the WeChat label, "Weixin" returns
     * null, and null input returns null.
     */
    public static String getMediaTypeNameByCode(String code) {
        if (code != null) {
            for (MediaTypeEnum mediaTypeEnum : MediaTypeEnum.values()) {
                if (code.equals(mediaTypeEnum.getCode())) {
                    return mediaTypeEnum.getName();
                }
            }
        }
        return null;
    }
}
