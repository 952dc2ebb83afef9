package com.zennerix.adsmedia.common.exception;

/**
 * A rule of the business is broken; GlobalExceptionHandler answers it with its message.
 */
public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BusinessException(String message) {
        super(message);
    }
}
