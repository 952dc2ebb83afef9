// Stand-in for the value codec of the Redis cache in the shared "warcar" utility library, which no registry serves.
package com.zennerix.warcar.cache.impls.redis;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zennerix.warcar.cache.KeyGenerator;

/**
 * The one JSON mapper and key check shared by {@link JedisFetcher} and {@link JedisUpdater}.
 * Values are stored as JSON text, so a String is stored as a quoted JSON string.
 */
final class RedisJson {

    /** Thread-safe once configured; unknown properties are skipped when reading. */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private RedisJson() {
    }

    static String key(KeyGenerator key) {
        if (key == null) {
            throw new IllegalArgumentException("key generator must not be null");
        }
        String value = key.generateKey();
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("key generator produced an empty key");
        }
        return value;
    }

    static String write(String key, Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("cannot write the value of key " + key + " as JSON", e);
        }
    }

    static <T> T read(String key, String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("cannot read the value of key " + key + " as " + type.getName(), e);
        }
    }
}
