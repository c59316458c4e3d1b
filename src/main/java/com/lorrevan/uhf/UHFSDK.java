package com.lorrevan.uhf;

import android.content.Context;

import com.lorrevan.uhf.api.exception.DeviceException;
import com.lorrevan.uhf.sdk.ReaderBuilder;
import com.lorrevan.uhf.spi.EngineFactory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * RFID Reader SDK entry point.
 */
public final class UHFSDK {
    /**
     * LinkedHashMap keeps the order in which device types were first registered. Every access goes
     * through a synchronized method.
     */
    private static final Map<DeviceType, EngineFactory> FACTORIES =
            new LinkedHashMap<DeviceType, EngineFactory>();

    private UHFSDK() {
    }

    /**
     * Registers one supported device implementation.
     */
    public static synchronized void register(EngineFactory factory) {
        if (factory == null) {
            throw new IllegalArgumentException("factory is required");
        }
        // A second factory for the same device type replaces the first one but keeps its original
        // place in the iteration order.
        FACTORIES.put(factory.getDeviceType(), factory);
    }

    /**
     * Returns the set of registered device types.
     */
    public static synchronized Set<DeviceType> getSupportedDeviceTypes() {
        // Read-only snapshot of the registry taken under the lock, in registration order.
        return Collections.unmodifiableSet(new LinkedHashSet<DeviceType>(FACTORIES.keySet()));
    }

    /**
     * Returns the transports supported by one device type.
     */
    public static synchronized Set<TransportType> getSupportedTransportTypes(DeviceType deviceType) {
        EngineFactory factory = FACTORIES.get(deviceType);
        // An unknown or null device type gives an empty set, not an exception.
        return factory == null ? Collections.<TransportType>emptySet() : factory.getSupportedTransportTypes();
    }

    /**
     * Creates a new reader builder.
     */
    public static ReaderBuilder newReader(Context context) {
        return new ReaderBuilder(context);
    }

    /**
     * Returns one registered device implementation factory.
     */
    public static synchronized EngineFactory requireFactory(DeviceType deviceType)
            throws DeviceException {
        EngineFactory factory = FACTORIES.get(deviceType);
        // Unlike getSupportedTransportTypes, an unregistered type here is an error.
        if (factory == null) {
            throw new DeviceException("missing device implementation: " + deviceType);
        }
        return factory;
    }
}
