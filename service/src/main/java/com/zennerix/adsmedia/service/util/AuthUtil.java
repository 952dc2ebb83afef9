/*
 * An empty final class with no fields, methods or constructors declared.
 */
package com.zennerix.adsmedia.service.util;

public final class AuthUtil {
}
