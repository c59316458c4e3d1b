/*
 * Defines the device type key shared by the engine and factory, and adds the factory to UHFSDK on
 * register.
 */
package com.lorrevan.uhf.idatatseries;

import com.lorrevan.uhf.DeviceType;
import com.lorrevan.uhf.UHFSDK;

public final class IdataTSeriesUHF {
    public static final DeviceType DEVICE_TYPE = new DeviceType("idata_t_series");

    private IdataTSeriesUHF() {
    }

    public static void register() {
        UHFSDK.register(new IdataTSeriesEngineFactory());
    }
}
