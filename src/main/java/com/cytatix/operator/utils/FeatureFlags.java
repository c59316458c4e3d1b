package com.cytatix.operator.utils;

/**
 * Whether the device takes input from its own hardware keys (see {@link DeviceUtils}): then the
 * soft keyboard and the in-app number keyboard stay off.
 */
public class FeatureFlags {

    public static boolean isEnabled() {
        return DeviceUtils.FeatureFlags.isEnabled();
    }

    public static boolean hasPhysicalKeyboard() {
        return DeviceUtils.FeatureFlags.hasPhysicalKeyboard();
    }

    public static boolean isHardwareKeyboard() {
        return DeviceUtils.FeatureFlags.isHardwareKeyboard();
    }

    public static boolean usesHardwareKeyboard() {
        return DeviceUtils.FeatureFlags.isHardwareKeyboard();
    }

    public static class Companion {
        public static boolean isEnabled() {
            return DeviceUtils.FeatureFlags.isEnabled();
        }
    }

    public static class Input {
        public static boolean isSoftInputDisabled() {
            return DeviceUtils.FeatureFlags.isSoftInputDisabled();
        }
    }

    public static class Keyboard {
        public static boolean isEnabled() {
            return DeviceUtils.FeatureFlags.isEnabled();
        }
    }
}
