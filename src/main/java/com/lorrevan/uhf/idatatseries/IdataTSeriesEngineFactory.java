/*
 * Advertises the same device type and single SYSTEM_SERVICE transport as the engine it builds.
 * Each create call returns a new, unattached IdataTSeriesEngine.
 */
package com.lorrevan.uhf.idatatseries;

import com.lorrevan.uhf.DeviceType;
import com.lorrevan.uhf.TransportType;
import com.lorrevan.uhf.spi.EngineFactory;
import com.lorrevan.uhf.spi.UHFEngine;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class IdataTSeriesEngineFactory implements EngineFactory {
    private final Set<TransportType> supportedTransportTypes;

    public IdataTSeriesEngineFactory() {
        Set<TransportType> transports = new HashSet<TransportType>();
        transports.add(TransportType.SYSTEM_SERVICE);
        supportedTransportTypes = Collections.unmodifiableSet(transports);
    }

    @Override
    public DeviceType getDeviceType() {
        return IdataTSeriesUHF.DEVICE_TYPE;
    }

    @Override
    public Set<TransportType> getSupportedTransportTypes() {
        return supportedTransportTypes;
    }

    /**
     * Engines share no state, and each one must be attached and connected before use.
     */
    @Override
    public UHFEngine create() {
        return new IdataTSeriesEngine();
    }
}
