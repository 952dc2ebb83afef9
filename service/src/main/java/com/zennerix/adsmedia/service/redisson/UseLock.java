package com.zennerix.adsmedia.service.redisson;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runs the annotated method under the distributed lock prefix + the value of key, a SpEL
 * expression over the method's parameters (e.g. "#dto.id"). A caller that does not get the lock at
 * once is refused; see UseLockAspect.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface UseLock {

    String key();

    String prefix() default "";
}
