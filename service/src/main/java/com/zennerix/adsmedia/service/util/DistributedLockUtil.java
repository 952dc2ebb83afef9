/*
 * Wraps a Redisson client in static helpers that lock, try-lock and unlock named distributed
 * locks, either one key or several at once. Every method turns its key into a lock through
 * getLock, which adds a shared prefix and reads the static client, so setRedissonClient must run
 * before any lock call. Lock and unlock are separate calls that the caller pairs by passing the
 * same key. unlockAfterTransaction defers the release to the end of a Spring transaction when one
 * is active. Interrupted waits are reported as false rather than thrown.
 */
package com.zennerix.adsmedia.service.util;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.redisson.RedissonMultiLock;
import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

public final class DistributedLockUtil {

    private static final Logger log = LoggerFactory.getLogger(DistributedLockUtil.class);

    /**
     * Set by setRedissonClient and read by every lock method through getLock; it stays null until
     * that call.
     */
    private static RedissonClient redissonClient;
    /**
     * Guards the one-time assignment of the client; once flipped to true it is never reset.
     */
    private static AtomicBoolean initFlag = new AtomicBoolean(false);

    private DistributedLockUtil() {
    }

    /**
     * 设置redisson客户端并初始化，只允许设置一次
     *
     * @param client
     */
    public static void setRedissonClient(RedissonClient client) {
        // Only the first call wins. Later calls, even with a different client, are ignored without
        // any error, and a null client passed first still uses up the single assignment.
        if(initFlag.compareAndSet(false,true)){
            DistributedLockUtil.redissonClient = client;
        }
    }

    /**
     * 获取锁，如果获取不到锁，则会一直等待到获取到锁为止
     *
     * @param key 要获取锁的关键字
     */
    public static void lock(String key) {
        RLock rLock = getLock(key);
        // Blocks with no time limit, so the caller must later call unlock with the same key.
        rLock.lock();
    }

    /**
     * 获取锁，如果获取不到锁，则会一直等待到获取到锁为止
     *
     * @param key         要锁定的关键字
     * @param keepLockTime 最长锁定时长
     * @param timeUnit     锁的时间单位
     */
    public static void lock(String key, Long keepLockTime, TimeUnit timeUnit) {
        if (null == timeUnit) {
            throw new NullPointerException("timeUnit cant be null!");
        }
        RLock rLock = getLock(key);
        // The lock is released on its own once keepLockTime in timeUnit has passed, even without
        // an unlock call.
        rLock.lock(keepLockTime, timeUnit);
    }

    /**
     * 尝试获取锁，不等待直接返回结果
     *
     * @param key 锁关键字
     * @return 获取锁的结果：true/false
     */
    public static Boolean tryLock(String key) {
        RLock rLock = getLock(key);
        // Returns at once with false if another holder has the key.
        return rLock.tryLock();
    }

    /**
     * 尝试获取锁，如果获取不到会一直等待(可以设置客户端等待超时时间)，直到客户端超时或者获取到锁为止
     *
     * @param key                锁关键字
     * @param tryLockWaitTime 最长等待时间，正数.注：为0或null或负数代表无等待时间
     * @param timeUnit            锁等待时间单位
     * @return 获取锁的结果：true/false
     */
    public static Boolean tryLock(String key, Long tryLockWaitTime, TimeUnit timeUnit) {
        if (null == timeUnit) {
            throw new NullPointerException("timeUnit cant be null!");
        }
        RLock rLock = getLock(key);
        try {
            // For example, a wait of 3 seconds waits up to 3 seconds, while 0 falls through to the
            // single no-wait attempt below.
            if (null != tryLockWaitTime && tryLockWaitTime > 0) {
                return rLock.tryLock(tryLockWaitTime, timeUnit);
            }
            return rLock.tryLock();
        } catch (InterruptedException e) {
            // An interrupt is logged and reported as false; the thread's interrupt status is set
            // again so that callers can still see it.
            log.error("在为key:{}尝试获取锁的时候，未知异常！", key, e);
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return false;
    }

    /**
     * 尝试获取锁，可设置获取锁的等待时间和锁的最长占用时间
     *
     * @param key 锁关键字
     * @param leaseTime  锁的最长占用时间，为0或null或负数代表不设置
     * @param tryLockWaitTime  锁的获取最长等待时间，为0或null或负数代表无等待时间
     * @param unit 锁的时间单位，不能为null
     * @return 获取锁的结果：true/false
     */
    public static Boolean tryLock(String key, Long leaseTime, Long tryLockWaitTime, TimeUnit unit) {
        if (null == unit) {
            throw new NullPointerException("timeUnit cant be null!");
        }
        RLock rLock = getLock(key);
        try {
            // Four cases come from the two limits. Wait 5 and lease 30 waits up to 5 and holds for
            // at most 30. Wait 5 and lease 0 waits up to 5 with no lease. Wait 0 and lease 30
            // makes one attempt that holds for at most 30. Both 0 or null make one attempt with no
            // lease.
            if (null != tryLockWaitTime && tryLockWaitTime > 0) {
                if (null != leaseTime && leaseTime > 0) {
                    return rLock.tryLock(tryLockWaitTime, leaseTime, unit);
                }
                return rLock.tryLock(tryLockWaitTime, unit);
            }
            if (null != leaseTime && leaseTime > 0) {
                return rLock.tryLock(0, leaseTime, unit);
            }
            return rLock.tryLock();
        } catch (InterruptedException e) {
            log.error("在为key:{}尝试获取锁的时候，未知异常！", key, e);
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return false;
    }

    /**
     * @param key 解锁关键字
     */
    public static void unlock(String key) {
        RLock rLock = getLock(key);
        rLock.unlock();
    }

    /**
     * 在当前事务提交或回滚之后释放锁，没有事务时立即释放；这样下一个拿到锁的调用读到的是已提交的数据
     *
     * @param key 解锁关键字
     */
    public static void unlockAfterTransaction(String key) {
        // Spring accepts registerSynchronization only while synchronization is active, so outside
        // a transaction the lock is released here at once.
        if (!TransactionSynchronizationManager.isSynchronizationActive()) {
            unlock(key);
            return;
        }
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
            // The status argument is ignored, so commit, rollback and unknown outcomes all release
            // the lock.
            @Override
            public void afterCompletion(int status) {
                unlock(key);
            }
        });
    }

    /**
     * 根据key从服务器端获取锁
     *
     * @param key 关键字
     * @return 分布式锁
     */
    private static RLock getLock(String key) {
        // A null, empty or whitespace-only key is rejected with NullPointerException before the
        // client is touched.
        if (StringUtils.isBlank(key)) {
            throw new NullPointerException("key can't be null!");
        }
        // Every key gets the same prefix, so key order-1 maps to the lock named
        // DISTRIBUTE:LOCK:order-1; unlock must be given the raw key, not the prefixed name.
        return redissonClient.getLock("DISTRIBUTE:LOCK:" + key);
    }

    /**
     * 尝试获取多个锁(联锁)并设定锁的使用参数
     *
     * @param keys        要锁定的关键字集合
     * @param tryLockWaitTime 最长等待时间，正数.注：为0或null或负数代表无等待时间
     * @param leaseTime    最长锁定时长,注意：为0或null或负数代表不设置
     * @param timeUnit        锁的时间单位: 必填
     * @return 获取锁的结果：true/false
     */
    public static Boolean multiLock(Collection<String> keys, Long tryLockWaitTime, Long leaseTime, TimeUnit timeUnit) {
        // A null or empty collection is rejected. A blank key inside it fails in getLock while the
        // lock list is built, before anything is locked.
        if (CollectionUtils.isEmpty(keys)) {
            throw new NullPointerException("keys cant be null!");
        }
        if (null == timeUnit) {
            throw new NullPointerException("timeUnit cant be null!");
        }
        List<RLock> rLocks = Lists.newArrayListWithExpectedSize(keys.size());
        for (String key : keys) {
            rLocks.add(getLock(key));
        }
        // The combined lock counts as acquired only when every member lock is acquired; otherwise
        // the result is false.
        RedissonMultiLock redissonMultiLock = new RedissonMultiLock(rLocks.toArray(new RLock[keys.size()]));
        try {
            if (null != tryLockWaitTime && tryLockWaitTime > 0) {
                if(null == leaseTime || leaseTime <= 0) {
                    return redissonMultiLock.tryLock(tryLockWaitTime, timeUnit);
                }
                return redissonMultiLock.tryLock(tryLockWaitTime, leaseTime, timeUnit);
            } else {
                if(null == leaseTime || leaseTime <= 0) {
                    return redissonMultiLock.tryLock();
                }
                return redissonMultiLock.tryLock(0, leaseTime, timeUnit);
            }
        } catch (InterruptedException e) {
            log.error("在为keys:{}尝试获取联锁的时候，未知异常！", keys, e);
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return false;
    }

    /**
     * 释放联锁
     *
     * @param keys 解锁关键字集合
     */
    public static void multiUnLock(Collection<String> keys) {
        if (CollectionUtils.isEmpty(keys)) {
            throw new NullPointerException("keys cant be null!");
        }
        List<RLock> rLocks = Lists.newArrayListWithExpectedSize(keys.size());
        for (String key : keys) {
            rLocks.add(getLock(key));
        }
        // A fresh multi-lock is built from the same prefixed names, so the keys must match those
        // given to multiLock for the held locks to be released.
        RedissonMultiLock redissonMultiLock = new RedissonMultiLock(rLocks.toArray(new RLock[keys.size()]));
        redissonMultiLock.unlock();
    }
}
