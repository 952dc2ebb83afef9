package com.zennerix.adsmedia.common.exception;

/**
 * Nobody is logged in, or the caller may not do this; GlobalExceptionHandler answers it with 401.
 */
public class AuthException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AuthException() {
        super();
    }

    public AuthException(String message) {
        super(message);
    }
}
