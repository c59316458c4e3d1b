/*
 * Creates engines for the Q3000 device type and advertises the same serial and Bluetooth
 * transports the engine itself accepts. This lets the SDK match options to a factory before it
 * creates an engine.
 */
package com.lorrevan.uhf.q3000;

import com.lorrevan.uhf.DeviceType;
import com.lorrevan.uhf.TransportType;
import com.lorrevan.uhf.spi.EngineFactory;
import com.lorrevan.uhf.spi.UHFEngine;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Q3000EngineFactory implements EngineFactory {
    private final Set<TransportType> supportedTransportTypes;

    public Q3000EngineFactory() {
        Set<TransportType> supportedTypes = new HashSet<>();
        supportedTypes.add(TransportType.SERIAL);
        supportedTypes.add(TransportType.BLUETOOTH);
        supportedTransportTypes = Collections.unmodifiableSet(supportedTypes);
    }

    @Override
    public DeviceType getDeviceType() {
        return Q3000UHF.DEVICE_TYPE;
    }

    @Override
    public Set<TransportType> getSupportedTransportTypes() {
        return supportedTransportTypes;
    }

    @Override
    public UHFEngine create() {
        return new Q3000Engine();
    }
}
