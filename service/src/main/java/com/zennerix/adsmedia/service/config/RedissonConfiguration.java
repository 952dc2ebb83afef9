/*
 * Builds the single-server Redisson client and hands it to the static lock utility while the bean
 * is created.
 */
package com.zennerix.adsmedia.service.config;

import com.zennerix.adsmedia.service.util.DistributedLockUtil;

import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The Redisson client behind DistributedLockUtil and @UseLock, on the Redis of spring.redis.
 */
@Configuration
public class RedissonConfiguration {

    @Bean(destroyMethod = "shutdown")
    public RedissonClient redissonClient(@Value("${spring.redis.host}") String host,
                                         @Value("${spring.redis.port}") int port) {
        Config config = new Config();
        config.useSingleServer().setAddress("redis://" + host + ":" + port);
        RedissonClient client = Redisson.create(config);
        // DistributedLockUtil is static and cannot be injected, so it gets the client only through
        // this setter, run during bean creation.
        DistributedLockUtil.setRedissonClient(client);
        return client;
    }
}
