/*
 * Stateless transport config whose private constructor leaves INSTANCE as the only object; it
 * carries no connection parameters.
 */
package com.lorrevan.uhf.api.config;

/**
 * Transport config for system-service based RFID implementations.
 */
public final class SystemServiceConfig implements TransportConfig {

    public static final SystemServiceConfig INSTANCE = new SystemServiceConfig();

    private SystemServiceConfig() {
    }

    @Override
    public String getTransportDesc() {
        return "";
    }

    @Override
    public String getTransportName() {
        return "";
    }
}
