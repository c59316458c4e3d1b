/*
 * Every method forwards to one check in DeviceUtils.FeatureFlags, except isFollowSystemLanguage,
 * which reads LanguageUtil. This class keeps no state of its own, so each call asks again. Several
 * names share one answer: DeviceChecker.isEnabled, DeviceChecker.isSupported,
 * FeatureFlags.isEnabled and Flavor.isCustom all return DeviceUtils.FeatureFlags.isEnabled.
 */
package com.cytatix.operator.utils;

/**
 * Device and build switches under the names some screens use; the device checks are those of
 * {@link DeviceUtils}.
 */
public class ConfigUtils {

    /**
     * Groups the device checks; each method returns the DeviceUtils answer unchanged, under the
     * name a screen asks for.
     */
    public static class DeviceChecker {
        public static boolean isEnabled() {
            return DeviceUtils.FeatureFlags.isEnabled();
        }

        /**
         * Gives the same answer as isEnabled.
         */
        public static boolean isSupported() {
            return DeviceUtils.FeatureFlags.isEnabled();
        }

        public static boolean hasPhysicalKeyboard() {
            return DeviceUtils.FeatureFlags.hasPhysicalKeyboard();
        }

        public static boolean isHardwareKeyboard() {
            return DeviceUtils.FeatureFlags.isHardwareKeyboard();
        }

        public static boolean useSystemKeyboard() {
            return DeviceUtils.FeatureFlags.useSystemKeyboard();
        }

        public static boolean shouldHideSoftInput() {
            return DeviceUtils.FeatureFlags.shouldDisableSoftInput();
        }

        public static boolean supportsShortcutKeys() {
            return DeviceUtils.FeatureFlags.isShortcutEnabled();
        }

        public static boolean supportsKeyEvents() {
            return DeviceUtils.FeatureFlags.isKeyHandlerEnabled();
        }

        public static boolean isScanDevice() {
            return DeviceUtils.FeatureFlags.isScannerDevice();
        }

        public static boolean isTablet() {
            return DeviceUtils.FeatureFlags.isTablet();
        }

        /** The language setting is "follow the system" (id 0). */
        public static boolean isFollowSystemLanguage() {
            return LanguageUtil.getLanguageId() == 0;
        }
    }

    /**
     * Gives the shared isEnabled answer and the isSystemKeyboard check, which is a separate
     * DeviceUtils call from DeviceChecker.useSystemKeyboard.
     */
    public static class FeatureFlags {
        public static boolean isEnabled() {
            return DeviceUtils.FeatureFlags.isEnabled();
        }

        public static boolean isSystemKeyboard() {
            return DeviceUtils.FeatureFlags.isSystemKeyboard();
        }
    }

    /**
     * Its one check is DeviceUtils isSoftInputDisabled, a different call from the
     * shouldDisableSoftInput behind DeviceChecker.shouldHideSoftInput.
     */
    public static class Input {
        public static boolean isSoftInputDisabled() {
            return DeviceUtils.FeatureFlags.isSoftInputDisabled();
        }
    }

    public static class Flavor {
        /** Builds for devices with their own keys, which take no in-app keyboard. */
        public static boolean isCustom() {
            return DeviceUtils.FeatureFlags.isEnabled();
        }
    }
}
