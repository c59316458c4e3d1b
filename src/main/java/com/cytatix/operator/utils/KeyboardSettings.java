package com.cytatix.operator.utils;

/**
 * Which keyboard the number fields use.
 */
public class KeyboardSettings {

    public static class Config {
        /** The in-app number keyboard is used (devices without hardware keys). */
        public static boolean isCustomKeyboard() {
            return !DeviceUtils.FeatureFlags.isEnabled();
        }
    }
}
