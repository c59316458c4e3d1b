package com.cytatix.operator.utils;

import android.app.Activity;

/**
 * Screen-level switches: whether key presses are routed to the screens (devices with hardware
 * keys) and the pad layout.
 */
public class ActivityUtils {

    /** Hides the soft keyboard before leaving the screen for the next one. */
    public static void prepareNavigation(Activity activity) {
        TextInputHelper.hideKeyboardForActivity(activity);
    }

    public static class ActivityOpenEvent {
        public static boolean isEnabled() {
            return DeviceUtils.FeatureFlags.isEnabled();
        }

        public static boolean isActive() {
            return DeviceUtils.FeatureFlags.isEnabled();
        }

        public static boolean useSystemKeyboard() {
            return DeviceUtils.FeatureFlags.useSystemKeyboard();
        }

        public static boolean isSystemKeyboard() {
            return DeviceUtils.FeatureFlags.isSystemKeyboard();
        }

        public static boolean isPad() {
            return DeviceUtils.FeatureFlags.isPadDevice();
        }
    }
}
