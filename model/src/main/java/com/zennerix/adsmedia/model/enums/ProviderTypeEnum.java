/*
 * Personal (1) or company (2) provider type, as stored in provider_type_code.
 */
package com.zennerix.adsmedia.model.enums;

import lombok.Getter;

/**
 * 开发者类型，对应provider.provider_type_code
 */
@Getter
public enum ProviderTypeEnum {
    PERSONAL((byte) 1, "个人"),
    COMPANY((byte) 2, "企业");

    private final Byte code;
    private final String desc;

    ProviderTypeEnum(Byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Uses equals on each constant's code, so a null or unknown byte such as 3 returns null
     * without throwing.
     */
    public static ProviderTypeEnum getByCode(Byte code) {
        for (ProviderTypeEnum anEnum : values()) {
            if (anEnum.code.equals(code)) {
                return anEnum;
            }
        }
        return null;
    }
}
