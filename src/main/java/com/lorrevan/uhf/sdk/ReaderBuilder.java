/*
 * Collects a device type, a transport type with an optional config, and a listener through chained
 * setters, then checks them and produces a reader. build() rejects a missing device or transport,
 * and any transport that the SDK does not list as supported for that device. It then fills in a
 * default config if none was given, asks the device's factory for an engine, and gives the engine
 * the listener. Finally it attaches the engine with the assembled InitOptions and a null transport
 * argument, and returns the engine itself as the UHFReader.
 */
package com.lorrevan.uhf.sdk;

import android.content.Context;

import com.lorrevan.uhf.DeviceType;
import com.lorrevan.uhf.TransportType;
import com.lorrevan.uhf.UHFSDK;
import com.lorrevan.uhf.api.UHFListener;
import com.lorrevan.uhf.api.UHFReader;
import com.lorrevan.uhf.api.config.InitOptions;
import com.lorrevan.uhf.api.config.SerialConfig;
import com.lorrevan.uhf.api.config.SystemServiceConfig;
import com.lorrevan.uhf.api.config.TransportConfig;
import com.lorrevan.uhf.api.exception.DeviceException;
import com.lorrevan.uhf.api.exception.TransportException;
import com.lorrevan.uhf.api.exception.UHFException;
import com.lorrevan.uhf.spi.UHFEngine;

public final class ReaderBuilder {

    private final Context context;
    private TransportType transportType;
    private TransportConfig transportConfig;
    private DeviceType deviceType;
    private UHFListener listener;

    public ReaderBuilder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is required");
        }
        // Stores the application context, which is the context later handed to the engine's
        // attach().
        this.context = context.getApplicationContext();
    }

    public ReaderBuilder transport(TransportType transportType) {
        this.transportType = transportType;
        // Clears any config from an earlier call, so build() falls back to the default for this
        // transport type.
        this.transportConfig = null;
        return this;
    }

    public ReaderBuilder transport(TransportType transportType, TransportConfig transportConfig) {
        this.transportType = transportType;
        this.transportConfig = transportConfig;
        return this;
    }

    public ReaderBuilder device(DeviceType deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public ReaderBuilder listener(UHFListener listener) {
        this.listener = listener;
        return this;
    }

    public UHFReader build() throws UHFException {
        if (deviceType == null) {
            throw new DeviceException("deviceType is required");
        }
        if (transportType == null) {
            throw new TransportException("transportType is required");
        }
        if (!UHFSDK.getSupportedTransportTypes(deviceType).contains(transportType)) {
            throw new TransportException("unsupported transport " + transportType
                    + " for device " + deviceType);
        }

        // The config is resolved before the engine is created, so a Bluetooth transport without a
        // config fails before any engine exists.
        TransportConfig config = resolveTransportConfig();
        UHFEngine engine = createEngine();
        engine.setListener(listener);
        // The transport argument is null, so the engine gets only the type and config carried in
        // InitOptions.
        engine.attach(context, new InitOptions.Builder()
                .device(deviceType)
                .transport(transportType, config)
                .build(), null);
        return engine;
    }

    private UHFEngine createEngine() throws DeviceException {
        return UHFSDK.requireFactory(deviceType).create();
    }

    /**
     * An explicit config wins. Otherwise SERIAL gets a fresh SerialConfig and SYSTEM_SERVICE gets
     * the shared instance, while BLUETOOTH has no default and throws.
     */
    private TransportConfig resolveTransportConfig() throws TransportException {
        if (transportConfig != null) {
            return transportConfig;
        }
        if (TransportType.SERIAL.equals(transportType)) {
            return new SerialConfig();
        }
        if (TransportType.SYSTEM_SERVICE.equals(transportType)) {
            return SystemServiceConfig.INSTANCE;
        }
        if (TransportType.BLUETOOTH.equals(transportType)) {
            throw new TransportException("BluetoothConfig is required");
        }
        throw new TransportException("unsupported transport: " + transportType);
    }
}
