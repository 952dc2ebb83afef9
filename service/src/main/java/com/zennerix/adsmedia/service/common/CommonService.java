package com.zennerix.adsmedia.service.common;

import com.zennerix.adsmedia.common.entity.User;

/**
 * Cached user session, looked up by token, with refresh, expiry and removal of that cache.
 */
public interface CommonService {


    /**
     * 根据 token 从Redis缓存中获取一个User信息
     *
     * @param token Token
     * @return T
     */
    User getUserByToken(String token);


    /**
     * 刷新用户信息缓存过期时间
     */
    void refreshUserSessionInfoInCache();


    /**
     * redis 中 token 缓存失效
     */
    void expireUserToken();

    /**
     * 清除redis 缓存中的 token
     */
    void removeUserToken();

}
