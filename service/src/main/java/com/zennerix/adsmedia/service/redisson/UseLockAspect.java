package com.zennerix.adsmedia.service.redisson;

import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.service.util.DistributedLockUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.context.expression.MethodBasedEvaluationContext;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.stereotype.Component;

/**
 * Takes the lock named by {@link UseLock} around the annotated method and releases it afterwards,
 * or, inside a transaction, once the transaction has ended.
 */
@Aspect
@Component
public class UseLockAspect {

    private final SpelExpressionParser parser = new SpelExpressionParser();

    private final DefaultParameterNameDiscoverer nameDiscoverer = new DefaultParameterNameDiscoverer();

    @Around("@annotation(useLock)")
    public Object around(ProceedingJoinPoint joinPoint, UseLock useLock) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        MethodBasedEvaluationContext context = new MethodBasedEvaluationContext(null, signature.getMethod(),
                joinPoint.getArgs(), nameDiscoverer);
        Object keyValue = parser.parseExpression(useLock.key()).getValue(context);
        String lockKey = useLock.prefix() + keyValue;
        if (!DistributedLockUtil.tryLock(lockKey)) {
            throw new BusinessException("操作过于频繁，请稍后再试！");
        }
        try {
            return joinPoint.proceed();
        } finally {
            // Inside a transaction the lock is held until it has ended, so the next holder reads
            // what this call committed.
            DistributedLockUtil.unlockAfterTransaction(lockKey);
        }
    }
}
