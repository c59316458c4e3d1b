package com.lorrevan.uhf;

/**
 * How the app reaches a UHF reader: a serial port, Bluetooth (by MAC address) or the handheld's
 * own system service.
 */
public enum TransportType {
    SERIAL,
    BLUETOOTH,
    SYSTEM_SERVICE
}
