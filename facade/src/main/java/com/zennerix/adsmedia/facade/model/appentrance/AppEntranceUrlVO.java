/*
 * Serializable value object holding six private String URL fields; Lombok @Data generates their
 * getters, setters, equals, hashCode and toString.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

import java.io.Serializable;

@Data
@FieldDefaults (level = AccessLevel.PRIVATE)
public class AppEntranceUrlVO implements Serializable {
    private static final long serialVersionUID = 5049147860308294948L;
    String normal;
    String weixin;
    String domain;
    String clickUrl;
    String applet;
    String pc;
}
