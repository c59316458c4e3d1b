package com.lorrevan.mdm.protocol.api.exception;

/**
 * Checked failure of the MDM protocol layer (binding the MDM service or reading from it).
 */
public class ProtocolException extends Exception {

    public ProtocolException(String message) {
        super(message);
    }

    public ProtocolException(Throwable cause) {
        super(cause);
    }

    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
