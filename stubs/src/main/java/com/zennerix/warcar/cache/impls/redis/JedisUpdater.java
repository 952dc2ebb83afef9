// Stand-in for the Redis cache writer of the shared "warcar" utility library, which no registry serves.
package com.zennerix.warcar.cache.impls.redis;

import com.zennerix.warcar.cache.KeyGenerator;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

import java.util.Objects;

/**
 * Writes values as JSON, to be read back by {@link JedisFetcher}.
 */
public class JedisUpdater {

    private final JedisPool jedisPool;

    public JedisUpdater(JedisPool jedisPool) {
        this.jedisPool = Objects.requireNonNull(jedisPool, "jedisPool");
    }

    /**
     * Stores the value as JSON that expires after {@code expireSeconds} (SETEX).
     * A time of zero or less means the value has already expired, so the key is deleted
     * instead (Redis would reject such a SETEX).
     */
    public void update(KeyGenerator key, Object value, int expireSeconds) {
        String redisKey = RedisJson.key(key);
        String json = RedisJson.write(redisKey, value);
        try (Jedis jedis = jedisPool.getResource()) {
            if (expireSeconds <= 0) {
                jedis.del(redisKey);
            } else {
                jedis.setex(redisKey, expireSeconds, json);
            }
        }
    }

    /** Deletes the key; a missing key is not an error. */
    public void remove(KeyGenerator key) {
        String redisKey = RedisJson.key(key);
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.del(redisKey);
        }
    }

    /** Stores the value as JSON in one field of the hash; the hash gets no expiry. */
    public void hupdate(KeyGenerator key, String field, Object value) {
        String redisKey = RedisJson.key(key);
        Objects.requireNonNull(field, "field");
        String json = RedisJson.write(redisKey, value);
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.hset(redisKey, field, json);
        }
    }

    /** Deletes one field of the hash; a missing field is not an error. */
    public void hremove(KeyGenerator key, String field) {
        String redisKey = RedisJson.key(key);
        Objects.requireNonNull(field, "field");
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.hdel(redisKey, field);
        }
    }
}
