// Stand-in for the Redis cache reader of the shared "warcar" utility library, which no registry serves.
package com.zennerix.warcar.cache.impls.redis;

import com.zennerix.warcar.cache.KeyGenerator;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

import java.util.Objects;

/**
 * Reads JSON values written by {@link JedisUpdater}.
 */
public class JedisFetcher {

    private final JedisPool jedisPool;

    public JedisFetcher(JedisPool jedisPool) {
        this.jedisPool = Objects.requireNonNull(jedisPool, "jedisPool");
    }

    /**
     * @return the value stored under the key, turned back into {@code type}; null when the key is missing
     */
    public <T> T fetch(KeyGenerator key, Class<T> type) {
        Objects.requireNonNull(type, "type");
        String redisKey = RedisJson.key(key);
        String json;
        try (Jedis jedis = jedisPool.getResource()) {
            json = jedis.get(redisKey);
        }
        return RedisJson.read(redisKey, json, type);
    }

    /**
     * @return the underlying {@link JedisPool}
     */
    public Object getClientOriginal() {
        return jedisPool;
    }
}
