/*
 * Maps the platform a provider account belongs to (all platforms, the interactive ad platform, or
 * SSP) to Byte codes 1 to 3. getByCode resolves a code back to its constant.
 */
package com.zennerix.adsmedia.model.enums;

/**
 * 媒体商账户归属平台枚举类 1:全平台 2:互动广告平台 3:SSP平台
 */
public enum ProviderAccountOwnershipPlatformEnum {

    ALL((byte) 1,"全平台"),
    INTERACT((byte) 2,"互动广告平台"),
    SSP((byte) 3,"SSP平台");

    private Byte code;
    private String desc;

    ProviderAccountOwnershipPlatformEnum(Byte code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public Byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 查询code信息
     * @param code
     * @return
     */
    public static ProviderAccountOwnershipPlatformEnum getByCode(Byte code){
        // Null returns null without a scan. A code outside 1–3 also returns null once every
        // constant has been checked.
        if(null==code){
            return null;
        }
        for(ProviderAccountOwnershipPlatformEnum anEnum :ProviderAccountOwnershipPlatformEnum.values()){
            // Value equality on Byte, so (byte) 3 from any source resolves to SSP.
            if(anEnum.getCode().equals(code)){
                return anEnum;
            }
        }
        return null;
    }
}
