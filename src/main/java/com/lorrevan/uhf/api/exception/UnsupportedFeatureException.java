package com.lorrevan.uhf.api.exception;

/**
 * Raised when an operation is not supported by the current device type.
 */
public class UnsupportedFeatureException extends UHFException {

    /**
     * Has only a message constructor, so no cause can be chained.
     */
    public UnsupportedFeatureException(String message) {
        super(message);
    }
}
