/*
 * Builds Redis keys for media data from a shared prefix. Each method returns a lambda implementing
 * KeyGenerator that yields a fixed key string.
 */
package com.zennerix.adsmedia.model.constant;

import com.zennerix.warcar.cache.KeyGenerator;

/**
 * Redis keys of media and ad positions.
 */
public final class MediaKeyGenerator {

    private static final String PREFIX = "ADSMEDIA:MEDIA:";

    private MediaKeyGenerator() {
    }

    public static final class AppEntrance {

        private AppEntrance() {
        }

        /**
         * 已关闭的广告位，哈希字段为广告位id
         */
        public static KeyGenerator getSwitchStatusInClosingKey() {
            // Resolves to ADSMEDIA:MEDIA:APP_ENTRANCE:CLOSING.
            return () -> PREFIX + "APP_ENTRANCE:CLOSING";
        }
    }
}
