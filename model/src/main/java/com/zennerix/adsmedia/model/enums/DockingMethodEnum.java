package com.zennerix.adsmedia.model.enums;

import lombok.Getter;

/**
 * 广告位对接方式，对应 app_entrance.docking_method。
 * 只列出代码里用到的两种；库里还可能有 0（获取链接/H5）和 2（API对接接入）。
 * code 用 Byte，与实体和 DTO 里的 Byte 字段用 == 比较时，装箱的 Byte 值都来自同一缓存，
 * 值为 null 时比较结果为 false 而不会抛出空指针。
 */
@Getter
public enum DockingMethodEnum {
    API_OPERATION((byte) 1, "API对接（系统运营部署）"),
    SDK_OPERATION((byte) 3, "SDK对接");

    private final Byte code;
    private final String desc;

    DockingMethodEnum(Byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
