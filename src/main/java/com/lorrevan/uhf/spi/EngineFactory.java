/*
 * Creates engines for one device type and reports which transports it accepts.
 */
package com.lorrevan.uhf.spi;

import com.lorrevan.uhf.DeviceType;
import com.lorrevan.uhf.TransportType;

import java.util.Set;

public interface EngineFactory {

    DeviceType getDeviceType();

    Set<TransportType> getSupportedTransportTypes();

    UHFEngine create();
}
