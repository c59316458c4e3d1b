package com.lorrevan.uhf.api.config;

/**
 * Transport-specific configuration with a display name and description.
 */
public interface TransportConfig {

    /**
     * Display text only; transport parameters live on the implementing classes.
     */
    String getTransportName();

    String getTransportDesc();
}
