/*
 * Maps a provider account's login mode, regular or SSP virtual, to a Byte code and label.
 * getByCode resolves a code back to its constant, or null.
 */
package com.zennerix.adsmedia.model.enums;

/**
 * 媒体商账户登录方式枚举类 1:常规账号 2:SSP虚拟账号
 */
public enum ProviderAccountLoginTypeEnum {

    ROUTINE((byte) 1,"常规账号"),
    SSP_VIRTUAL((byte) 2,"SSP虚拟账号");

    private Byte code;
    private String desc;

    ProviderAccountLoginTypeEnum(Byte code, String desc){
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
    public static ProviderAccountLoginTypeEnum getByCode(Byte code){
        // A null code returns null straight away, and so does any code other than 1 or 2 after the
        // scan.
        if(null==code){
            return null;
        }
        for(ProviderAccountLoginTypeEnum anEnum :ProviderAccountLoginTypeEnum.values()){
            // Byte.equals compares values, so a Byte parsed from input matches as long as it holds
            // 1 or 2.
            if(anEnum.getCode().equals(code)){
                return anEnum;
            }
        }
        return null;
    }
}
