// Stand-in for the cache key contract of the shared "warcar" utility library, which no registry serves.
package com.zennerix.warcar.cache;

/**
 * Builds the full cache key of one entry, so key builders can hand out a lambda.
 */
@FunctionalInterface
public interface KeyGenerator {

    String generateKey();
}
