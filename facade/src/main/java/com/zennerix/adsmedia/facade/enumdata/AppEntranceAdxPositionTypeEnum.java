/*
 * Maps ad position type codes to their display names: nineteen constants, with codes 1 to 17, then
 * 21 and 22. Two lookups scan every constant in declaration order; one returns the constant and
 * the other returns its name.
 */
package com.zennerix.adsmedia.facade.enumdata;

/**
 * 广告类型枚举类
 */
public enum AppEntranceAdxPositionTypeEnum {

    NATIVE((short) 1, "原生"),
    PICTURE((short) 2, "图片"),
    VIDEO((short) 3, "视频"),
    TEXT((short) 4, "文字"),
    NATIVE_VIDEO((short) 5, "原生视频"),
    BOOT((short) 6, "开屏"),
    SCREEN((short) 7, "插屏"),
    INFORMATION_FLOW((short) 8, "信息流"),
    BANNERS((short) 9, "横幅"),
    INSPIRE_VIDEO((short) 10, "激励视频"),
    FULL_VIDEO((short) 11, "全屏视频"),
    IMMERSIVE_VIDEO((short) 12, "沉浸式视频"),
    ICON((short) 13, "浮标"),
    BUTTON((short) 14, "非标banner"),
    SELF_RENDERING((short) 15, "自渲染"),
    ANIMATION_ICON((short) 16, "动画浮标"),
    PUSH((short) 17, "推送"),
    TEXT_LINK((short) 21, "文字链"),
    VIDEOTEX((short) 22, "图文");

    private Short code;
    private String name;

    AppEntranceAdxPositionTypeEnum(Short code, String name) {
        this.code = code;
        this.name = name;
    }

    public Short getCode() {
        return code;
    }

    /**
     * Changes the code on the one shared constant, so every later lookup in this class matches the
     * new value.
     */
    public void setCode(Short code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Short.equals compares values, not boxes, so any boxed 21 finds TEXT_LINK. A null code, or an
     * unused code such as 18, returns null.
     */
    public static AppEntranceAdxPositionTypeEnum getByCode(Short code) {
        if (null == code) {
            return null;
        }
        for (AppEntranceAdxPositionTypeEnum anEnum : AppEntranceAdxPositionTypeEnum.values()) {
            if (anEnum.getCode().equals(code)) {
                return anEnum;
            }
        }
        return null;
    }

    /**
     * Works like getByCode but returns the name, for example 10 gives the incentive video label. A
     * null or unknown code returns null.
     */
    public static String getAppEntranceAdxPositionTypeNameByCode(Short code) {
        if (code != null) {
            for (AppEntranceAdxPositionTypeEnum anEnum : AppEntranceAdxPositionTypeEnum.values()) {
                if (code.equals(anEnum.getCode())) {
                    return anEnum.getName();
                }
            }
        }
        return null;
    }
}
