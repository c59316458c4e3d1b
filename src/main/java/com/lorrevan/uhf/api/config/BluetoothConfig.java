/*
 * Immutable Bluetooth transport target holding a required address and an optional display name,
 * exposed to callers through the TransportConfig naming methods.
 */
package com.lorrevan.uhf.api.config;

/**
 * Transport config used to describe one Bluetooth link target.
 */
public final class BluetoothConfig implements TransportConfig {

    private final String address;
    private final String name;

    public BluetoothConfig(String address, String name) {
        // Rejects null, empty and whitespace-only addresses, but the stored value is not trimmed,
        // so surrounding spaces are kept; name is never checked and may be null.
        if (address == null || address.trim().isEmpty()) {
            throw new IllegalArgumentException("address must not be empty");
        }
        this.address = address;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getTransportName() {
        // Fixed display label that does not depend on the address or name.
        return "\u84dd\u7259";
    }

    @Override
    public String getTransportDesc() {
        return "\u84dd\u7259\u8bbe\u5907";
    }
}
