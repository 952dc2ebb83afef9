/*
 * Lists the scenes a verification code is sent for. Each scene has a byte code from 0 to 5, a key
 * string that equals its constant name, and a description. getByCode turns a stored byte back into
 * the scene.
 */
package com.zennerix.adsmedia.facade.enumdata;

import java.io.Serializable;

/**
 * 验证码使用场景
 */
public enum CaptchaSceneEnum implements Serializable {
    LOGIN((byte)0, "LOGIN", "登录"),
    REGISTER((byte)1, "REGISTER", "注册"),
    UPDATE_PWD((byte)2, "UPDATE_PWD", "修改密码"),
    UPDATE_PHONE_NUM((byte)3, "UPDATE_PHONE_NUM", "修改手机号"),
    EDIT_PROVIDE_FINANCE((byte)4, "EDIT_PROVIDE_FINANCE", "修改开发者财务信息"),
    APPLY_INCOME_CASH((byte)5, "APPLY_INCOME_CASH", "提现申请");

    private static final long serialVersionUID = -6149794470754667744L;
    private Byte code;
    /**
     * Every constant passes its own name here, for example UPDATE_PWD gives "UPDATE_PWD".
     */
    private String redisKey;
    private String desc;

    public Byte getCode() {
        return code;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public String getRedisKey() {
        return redisKey;
    }

    public void setRedisKey(String redisKey) {
        this.redisKey = redisKey;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    CaptchaSceneEnum(Byte code, String redisKey, String desc){
        this.code = code;
        this.redisKey = redisKey;
        this.desc = desc;
    }
    /**
     * Scans the constants in order and compares values with Byte.equals. A null code, or any code
     * outside 0 to 5 such as 6, returns null.
     */
    public static CaptchaSceneEnum getByCode(Byte code) {
        if (null == code) {
            return null;
        }
        for (CaptchaSceneEnum anEnum : CaptchaSceneEnum.values()) {
            if (anEnum.getCode().equals(code)) {
                return anEnum;
            }
        }
        return null;
    }
}
