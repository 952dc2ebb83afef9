/*
 * Holds four link strings as a serializable value object; equality and hash code cover all four
 * fields, so changing one while it sits in a hash-based collection makes it unfindable.
 */
package com.zennerix.adsmedia.model.vo.media;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 微信跳转链接相比原有的应用链接集合
 */
@ToString
@EqualsAndHashCode
public class AppEntranceUrlVO implements Serializable {

    private static final long serialVersionUID = 5049147860308294948L;
    @Getter
    @Setter
    private String normal;
    @Getter
    @Setter
    private String weixin;
    @Getter
    @Setter
    private String domain;
    @Getter
    @Setter
    private String clickUrl;
}
