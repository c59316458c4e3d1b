package com.cytatix.operator.utils;

/**
 * Device facts sent with requests (see {@link DeviceInfo}).
 */
public class DeviceInfoUtils {

    public static String getDeviceName() {
        return DeviceInfo.getDeviceName();
    }
}
