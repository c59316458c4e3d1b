package com.lorrevan.uhf.api.model;

/**
 * Connection lifecycle state delivered through UHFListener callbacks.
 */
public enum ConnectionState {
    /**
     * Delivered through onConnectionStateChanged together with a message string.
     */
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    FAILED
}
