/*
 * Checked UHFException subtype for transport I/O failures, optionally wrapping the underlying
 * cause.
 */
package com.lorrevan.uhf.api.exception;

/**
 * Raised on transport I/O failures.
 */
public class TransportException extends UHFException {

    public TransportException(String message) {
        super(message);
    }

    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
