/*
 * Immutable serial transport target holding a device path and baud rate, with shorter constructors
 * that fill in the default path and rate when they are omitted.
 */
package com.lorrevan.uhf.api.config;

/**
 * Transport config used to describe one serial device path and baud rate.
 */
public final class SerialConfig implements TransportConfig {

    public static final int DEFAULT_BAUD_RATE = 115200;
    public static final String DEFAULT_DEVICE_PATH = "/dev/ttyS0";

    private final String devicePath;
    private final int baudRate;

    public SerialConfig() {
        this(DEFAULT_DEVICE_PATH, DEFAULT_BAUD_RATE);
    }

    public SerialConfig(String devicePath) {
        this(devicePath, DEFAULT_BAUD_RATE);
    }

    public SerialConfig(String devicePath, int baudRate) {
        // The path must contain a non-whitespace character but is stored untrimmed; the baud rate
        // is not range-checked, so zero or negative values are kept as given.
        if (devicePath == null || devicePath.trim().isEmpty()) {
            throw new IllegalArgumentException("devicePath must not be empty");
        }
        this.devicePath = devicePath;
        this.baudRate = baudRate;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public String getDevicePath() {
        return devicePath;
    }

    @Override
    public String getTransportName() {
        // Fixed display label.
        return "\u4e32\u53e3";
    }

    @Override
    public String getTransportDesc() {
        return "\u4e32\u53e3\u8bbe\u5907";
    }
}
