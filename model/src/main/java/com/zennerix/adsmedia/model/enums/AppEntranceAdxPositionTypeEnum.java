/*
 * Maps each ad position type to a Short code and a Chinese label, and turns a code back into its
 * constant by scanning values() in declaration order. Codes that are null or not listed give null.
 * The constants can be changed at runtime through their setters.
 */
package com.zennerix.adsmedia.model.enums;

/**
 * 广告位类型枚举类
 * 1:原生 2:图片 3:视频 4:文字 5:原生视频 6:开屏 7:插屏 8:信息流 9:横幅 10:激励视频 11:全屏视频 12:沉浸式视频
 * 13:浮标 14:非标banner 15:自渲染 16:动画浮标 17:推送 21:文字链 22:图文
 */
public enum AppEntranceAdxPositionTypeEnum {

    NATIVE((short)1,"原生"),
    PICTURE((short)2,"图片"),
    VIDEO((short)3,"视频"),
    TEXT((short)4,"文字"),
    NATIVE_VIDEO((short)5,"原生视频"),
    BOOT((short)6,"开屏"),
    SCREEN((short)7,"插屏"),
    INFORMATION_FLOW((short)8,"信息流"),
    BANNERS((short)9,"横幅"),
    INSPIRE_VIDEO((short)10,"激励视频"),
    FULL_VIDEO((short)11,"全屏视频"),
    IMMERSIVE_VIDEO((short)12,"沉浸式视频"),
    ICON((short)13,"浮标"),
    BUTTON((short)14,"非标banner"),
    SELF_RENDERING((short)15,"自渲染"),
    ANIMATION_ICON((short)16,"动画浮标"),
    PUSH((short)17,"推送"),
    /**
     * Codes 18 to 20 are not used, so TEXT_LINK is 21. getByCode((short)19) scans every constant
     * and returns null.
     */
    TEXT_LINK((short)21,"文字链"),
    VIDEOTEX((short)22,"图文");

    private Short code;
    private String desc;

    AppEntranceAdxPositionTypeEnum(Short code,String desc){
        this.code = code;
        this.desc = desc;
    }

    public Short getCode(){
        return code;
    }

    /**
     * Enum constants are single shared instances, so this changes the code for every holder of the
     * constant, and later getByCode calls match the new value.
     */
    public void setCode(Short code) {
        this.code = code;
    }


    public String getDesc(){
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 查询code信息
     * @param code
     * @return
     */
    public static AppEntranceAdxPositionTypeEnum getByCode(Short code){
        // Returns null at once for a null code; the scan below would also find no match and return
        // null.
        if(null==code){
            return null;
        }
        for(AppEntranceAdxPositionTypeEnum anEnum :AppEntranceAdxPositionTypeEnum.values()){
            // equals compares the Short values, so any Short holding 9 returns BANNERS, whether it
            // was boxed or came from parsing.
            if(anEnum.getCode().equals(code)){
                return anEnum;
            }
        }
        return null;
    }

}
