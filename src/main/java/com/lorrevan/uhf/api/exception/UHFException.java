package com.lorrevan.uhf.api.exception;

/**
 * Base checked exception for all reader SDK failures.
 */
public class UHFException extends Exception {

    /**
     * Checked, so callers must handle or declare every SDK failure.
     */
    public UHFException(String message) {
        super(message);
    }

    public UHFException(String message, Throwable cause) {
        super(message, cause);
    }
}
