package com.cytatix.operator.utils;

/**
 * Whether the device takes input from its own keys (see {@link DeviceUtils}).
 */
public class DeviceChecker {

    public static boolean shouldDisableSoftInput() {
        return DeviceUtils.FeatureFlags.shouldDisableSoftInput();
    }

    public static class Companion {
        public static boolean isEnabled() {
            return DeviceUtils.FeatureFlags.isEnabled();
        }
    }
}
