/*
 * Serializable holder for a single String, whose getter and setter store and return the value
 * unchanged, with no validation.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;

public class AppKeysStrDTO implements Serializable {

    private static final long serialVersionUID = -6999588368692054048L;

    private String appKeys;

    public String getAppKeys() {
        return appKeys;
    }

    public void setAppKeys(String appKeys) {
        this.appKeys = appKeys;
    }
}
