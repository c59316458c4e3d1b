/*
 * Immutable bundle of device type, transport type and transport config, built through the nested
 * Builder. build() checks only that a transport was chosen, so the device type may stay null.
 */
package com.lorrevan.uhf.api.config;

import com.lorrevan.uhf.DeviceType;
import com.lorrevan.uhf.TransportType;

/**
 * Holds one initialization request for a concrete reader implementation.
 */
public final class InitOptions {

    private final DeviceType deviceType;
    private final TransportType transportType;
    private final TransportConfig transportConfig;

    /**
     * Copies the builder's fields once, so later builder calls do not change an already built
     * instance.
     */
    private InitOptions(Builder builder) {
        this.deviceType = builder.deviceType;
        this.transportType = builder.transportType;
        this.transportConfig = builder.transportConfig;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public TransportConfig getTransportConfig() {
        return transportConfig;
    }

    public TransportType getTransportType() {
        return transportType;
    }

    public static final class Builder {

        private DeviceType deviceType;
        private TransportType transportType;
        private TransportConfig transportConfig;

        /**
         * Only the transport pair is required; a missing device is allowed, so getDeviceType() can
         * return null.
         */
        public InitOptions build() {
            if (transportType == null) {
                throw new IllegalStateException("transportType is required");
            }
            if (transportConfig == null) {
                throw new IllegalStateException("transportConfig is required");
            }
            return new InitOptions(this);
        }

        public Builder device(DeviceType deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        /**
         * Sets both transport fields together, so passing a null config here makes build() fail
         * with the transportConfig message.
         */
        public Builder transport(TransportType transportType, TransportConfig transportConfig) {
            this.transportType = transportType;
            this.transportConfig = transportConfig;
            return this;
        }
    }
}
