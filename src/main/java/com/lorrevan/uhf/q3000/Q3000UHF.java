/*
 * Holds the device type key shared by the factory and the engine; register hands a new factory to
 * UHFSDK.
 */
package com.lorrevan.uhf.q3000;

import com.lorrevan.uhf.DeviceType;
import com.lorrevan.uhf.UHFSDK;

public final class Q3000UHF {
    public static final DeviceType DEVICE_TYPE = new DeviceType("q3000_series");

    private Q3000UHF() {
    }

    public static void register() {
        UHFSDK.register(new Q3000EngineFactory());
    }
}
