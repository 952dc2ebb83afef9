/*
 * Declares one JedisPool on spring.redis.host and spring.redis.port and builds the JedisFetcher
 * reader and the JedisUpdater writer on that same pool, so both see the same Redis data.
 */
package com.zennerix.adsmedia.service.config;

import com.zennerix.warcar.cache.impls.redis.JedisFetcher;
import com.zennerix.warcar.cache.impls.redis.JedisUpdater;
import com.zennerix.warcar.message.MessageSender;
import com.zennerix.warcar.message.OutboxMessageSender;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import redis.clients.jedis.JedisPool;

/**
 * The Redis cache of sessions and captchas, and the SMS sender.
 */
@Configuration
public class RedisConfiguration {

    /**
     * Spring calls close on shutdown, which releases the pooled connections.
     */
    @Bean(destroyMethod = "close")
    public JedisPool jedisPool(@Value("${spring.redis.host}") String host, @Value("${spring.redis.port}") int port) {
        return new JedisPool(host, port);
    }

    @Bean
    public JedisFetcher jedisFetcher(JedisPool jedisPool) {
        return new JedisFetcher(jedisPool);
    }

    @Bean
    public JedisUpdater jedisUpdater(JedisPool jedisPool) {
        return new JedisUpdater(jedisPool);
    }

    /**
     * SMS messages go to the outbox file named by sms.outbox.
     */
    @Bean
    public MessageSender submailSmsMessageSender(@Value("${sms.outbox}") String outbox) {
        // The bean is named submailSmsMessageSender after the method; that is the name to use
        // where a qualifier picks it.
        return new OutboxMessageSender(outbox);
    }
}
