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

        /** The handheld has a built-in scan module (iScan handheld), driven through BeepScanner. */
        public static boolean hasScanModule() {
            return DeviceUtils.FeatureFlags.isIScanHandheld();
        }

        /** The terminal runs the iScan scan service, driven through BeepScanner as well. */
        public static boolean hasScanService() {
            return DeviceUtils.FeatureFlags.isIScanTerminal();
        }
    }
}
