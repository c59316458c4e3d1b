package com.lorrevan.uhf.api.exception;

/**
 * Raised when a device operation fails.
 */
public class DeviceException extends UHFException {

    /**
     * Extends UHFException, so a catch of UHFException also handles it.
     */
    public DeviceException(String message) {
        super(message);
    }

    public DeviceException(String message, Throwable cause) {
        super(message, cause);
    }
}
