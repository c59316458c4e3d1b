package com.cytatix.operator.utils;

/**
 * Scanner models (see {@link DeviceUtils}).
 */
public class DeviceModelUtils {

    public static class Model {
        /** The built-in scanner sends each code in an android.intent.action.SCANRESULT broadcast. */
        public static boolean usesScanBroadcast() {
            return DeviceUtils.FeatureFlags.isScanResultDevice();
        }
    }
}
