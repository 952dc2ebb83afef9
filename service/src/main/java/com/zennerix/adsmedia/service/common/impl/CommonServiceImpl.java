/*
 * Keeps the logged-in user's session record in Redis under the key built by
 * ProviderKeyGenerator.Session.getToken(token). Lookup reads the cached User for a token. Refresh
 * reloads the provider row, rebuilds the User, updates the thread's UserSessionContext and
 * rewrites the cache. Expire and remove act on the current token's key. Every method except
 * getUserByToken takes its token from UserSessionContext, so a context must be set for the current
 * request.
 */
package com.zennerix.adsmedia.service.common.impl;

import com.zennerix.adsmedia.common.context.user.UserSessionContext;
import com.zennerix.adsmedia.common.entity.User;
import com.zennerix.adsmedia.common.exception.AuthException;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.dal.mapper.PhoneValidateCodeMapper;
import com.zennerix.adsmedia.dal.mapper.ProviderMapper;
import com.zennerix.adsmedia.model.constant.ProviderKeyGenerator;
import com.zennerix.adsmedia.service.common.CommonService;
import com.zennerix.warcar.cache.impls.redis.JedisFetcher;
import com.zennerix.warcar.cache.impls.redis.JedisUpdater;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 公共服务接口实现
 *
 */
@Component
public class CommonServiceImpl implements CommonService {
    private static final Logger log = LoggerFactory.getLogger(CommonServiceImpl.class);
    @Autowired
    private JedisFetcher jedisFetcher;
    @Autowired
    private JedisUpdater jedisUpdater;

    @Autowired
    private PhoneValidateCodeMapper phoneValidateCodeMapper;
    @Autowired
    private ProviderMapper providerMapper;

    @Override
    public User getUserByToken(String token) {
        // A blank token returns null without a Redis call, so callers must handle null.
        if (StringUtils.isBlank(token)) {
            return null;
        }
        return jedisFetcher.fetch(ProviderKeyGenerator.Session.getToken(token), User.class);
    }
    @Override
    public void refreshUserSessionInfoInCache() {
        //非登录用户不允许执行刷新当前登录用户的操作
        if(!UserSessionContext.hasLogged()){
            log.error("============【用户未登录，但是调用了刷新当前登录用户信息的方法！！！！！！】============");
            throw new AuthException();
        }
        Provider provider = providerMapper.selectById(UserSessionContext.getProviderId());
        if(null == provider){
            throw new BusinessException("操作失败！");
        }
        User user = new User();
        // Copies the properties whose names match; the token is set afterwards so the rebuilt user
        // keeps the current session token.
        BeanUtils.copyProperties(provider, user);
        user.setToken(UserSessionContext.getToken());
        //刷新当前操作流程的用户上下文信息
        UserSessionContext.setContext(user);
        //更新该用户的缓存信息
        jedisUpdater.update(ProviderKeyGenerator.Session.getToken(user.getToken()), user, 60 * 120);
    }
    @Override
    public void expireUserToken() {
        String token = UserSessionContext.getToken();
        if (StringUtils.isBlank(token)) {
            return;
        }
        // The pooled client is used directly because only the key's lifetime changes.
        // Try-with-resources returns the connection to the pool, and Redis expire resets the TTL
        // to 7200 seconds (60 * 120) from now without touching the stored value.
        JedisPool jedisPool = (JedisPool) jedisFetcher.getClientOriginal();
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.expire(ProviderKeyGenerator.Session.getToken(token).generateKey(),60 * 120);
        }
    }

    @Override
    public void removeUserToken() {
        String token = UserSessionContext.getToken();
        if (StringUtils.isBlank(token)) {
            return;
        }
        // After removal, getUserByToken no longer finds a user for this token.
        jedisUpdater.remove(ProviderKeyGenerator.Session.getToken(token));
    }
}
