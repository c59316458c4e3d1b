package com.cytatix.operator.utils;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import app.config.AppConfig;

/**
 * What kind of device the app runs on: handheld terminals with hardware keys and a built-in
 * scanner (PDA), POS terminals, tablets, and the SDK level steps that change permissions.
 * <p>
 * On a device with hardware keys the app takes input from those keys: the soft keyboard and the
 * in-app number keyboard stay off, key presses go to the key handlers, and the system keyboard is
 * used where text must be typed. On phones and tablets the in-app number keyboard is used.
 */
public class DeviceUtils {

    private static String manufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }

    private static String brand() {
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
    }

    private static String model() {
        return Build.MODEL == null ? "" : Build.MODEL.toLowerCase();
    }

    private static boolean vendorIs(String name) {
        return manufacturer().contains(name) || brand().contains(name);
    }

    private static Configuration configuration() {
        return Resources.getSystem().getConfiguration();
    }

    private static Context appContext() {
        AppConfig config = AppConfig.getInstance();
        return config == null ? null : config.getContext();
    }

    /**
     * A keyboard that is part of the device (qwerty or 12-key keypad), as handheld terminals have.
     */
    static boolean hasKeypad() {
        int keyboard = configuration().keyboard;
        return keyboard == Configuration.KEYBOARD_QWERTY || keyboard == Configuration.KEYBOARD_12KEY;
    }

    static boolean isSunmi() {
        return vendorIs("sunmi");
    }

    static boolean isLandi() {
        return vendorIs("landi");
    }

    static boolean isIScan() {
        return vendorIs("iscan");
    }

    static boolean isRscja() {
        return vendorIs("rscja") || vendorIs("chainway");
    }

    static boolean isUrovo() {
        return vendorIs("urovo") || vendorIs("ubx");
    }

    static boolean isQ3000() {
        return model().contains("q3000");
    }

    /**
     * A handheld terminal: a scanner model or any device with a built-in keypad.
     */
    static boolean isPda() {
        return hasKeypad() || isIScan() || isRscja() || isUrovo() || isQ3000();
    }

    static boolean isPos() {
        return isSunmi() || isLandi();
    }

    static boolean isTabletScreen() {
        return configuration().smallestScreenWidthDp >= 600;
    }

    public static boolean isUsingBluetoothReader() {
        // A handheld reads tags with its own reader; other devices go through a Bluetooth reader.
        return !isQ3000() && !isRscja();
    }

    public static class FeatureFlags {

        /** The hardware-key (handheld) mode is on. */
        public static boolean isEnabled() {
            return isPda();
        }

        public static boolean isFeatureEnabled() {
            return isPda();
        }

        public static boolean isKeyboardDevice() {
            return isPda();
        }

        public static boolean hasHardwareKeyboard() {
            return isPda();
        }

        public static boolean isHardwareKeyboard() {
            return isPda();
        }

        public static boolean isHardwareInput() {
            return isPda();
        }

        public static boolean hasPhysicalKeyboard() {
            return isPda();
        }

        public static boolean isPhysicalKeyboard() {
            return isPda();
        }

        public static boolean hasPhysicalKeys() {
            return isPda();
        }

        public static boolean supportsKeyboard() {
            return isPda();
        }

        public static boolean isKeyboardEnabled() {
            return isPda();
        }

        public static boolean isKeyHandlerEnabled() {
            return isPda();
        }

        public static boolean isKeyDownEnabled() {
            return isPda();
        }

        public static boolean isKeyDownForwardEnabled() {
            return isPda();
        }

        public static boolean isKeyShortcutEnabled() {
            return isPda();
        }

        public static boolean isShortcutEnabled() {
            return isPda();
        }

        public static boolean shouldInterceptKeys() {
            return isPda();
        }

        public static boolean isScannerDevice() {
            return isPda();
        }

        public static boolean isScanEnabled() {
            return isPda();
        }

        public static boolean isPdaDevice() {
            return isPda();
        }

        public static boolean isHandheld() {
            return isPda();
        }

        /** Input comes from the system keyboard (or the device keys), not the in-app keypad. */
        public static boolean useSystemKeyboard() {
            return isPda();
        }

        public static boolean isSystemKeyboard() {
            return isPda();
        }

        public static boolean isSystemKeyboardEnabled() {
            return isPda();
        }

        public static boolean isNativeKeyboard() {
            return isPda();
        }

        public static boolean isNewKeyboard() {
            return isPda();
        }

        public static boolean isCustomKeyboardDisabled() {
            return isPda();
        }

        public static boolean isNumericKeyboardDisabled() {
            return isPda();
        }

        public static boolean shouldDisableSoftInput() {
            return isPda();
        }

        public static boolean isSoftInputDisabled() {
            return isPda();
        }

        /** Devices that are not short of memory or cores keep longer lists (e.g. search history). */
        public static boolean isLargeDataMode() {
            return !DeviceChecker.isLowPerformance();
        }

        public static boolean isTablet() {
            return isTabletScreen();
        }

        public static boolean isPadDevice() {
            return isTabletScreen();
        }

        public static boolean isTabletLayout() {
            return isTabletScreen();
        }

        public static boolean isLargeScreen() {
            return isTabletScreen();
        }

        public static boolean isPosDevice() {
            return isPos();
        }

        public static boolean isSunmiDevice() {
            return isSunmi();
        }

        public static boolean isLandiDevice() {
            return isLandi();
        }

        /** The bank POS terminals (Landi) that take card payments themselves. */
        public static boolean isHebeiPos() {
            return isLandi();
        }

        public static boolean isHebeiBankPos() {
            return isLandi();
        }

        public static boolean isIScanHandheld() {
            return isIScan() && !isTabletScreen();
        }

        public static boolean isIScanTerminal() {
            return isIScan() && isTabletScreen();
        }

        public static boolean hasIScanScanner() {
            return isIScan();
        }

        public static boolean isRscjaDevice() {
            return isRscja();
        }

        /** Scanners that type the code into the focused field (keyboard wedge). */
        public static boolean isDecodeWedgeDevice() {
            return isUrovo();
        }

        /** Scanners that hand the code over in a broadcast. */
        public static boolean isScanResultDevice() {
            return isIScan() || isSunmi();
        }

        public static boolean isQ3000Device() {
            return isQ3000();
        }

        public static boolean isMdmSupported() {
            return isIScan() || isUrovo();
        }

        /** The scan hint is pointless on POS terminals that have the scanner facing the customer. */
        public static boolean isScanTipEnabled() {
            return !isPos();
        }

        /** POS terminals draw no navigation bar over the app even when the system reports one. */
        public static boolean isNavigationBarIgnored() {
            return isPos();
        }

        /** Light status bar icons need Android 6. */
        public static boolean isImmersionBarDisabled() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        }

        /** The phone-state permission gives the device id only before Android 10. */
        public static boolean needPhonePermission() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        }

        /** Shared storage needs the storage permission only before scoped storage (Android 10). */
        public static boolean needsStorePermission() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        }

        /** Media scanner broadcasts for new files work only before scoped storage. */
        public static boolean isSupported() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        }

        /** From Android 8 the Android id differs per signing key, so a saved device id may change. */
        public static boolean isUuidChanged() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        }
    }

    public static class DeviceFeatureFlags {
        public static boolean isEnabled() {
            return isPda();
        }
    }

    public static class DeviceType {
        public static boolean useSystemInput() {
            return isPda();
        }

        public static boolean useSystemKeyboard() {
            return isPda();
        }

        public static boolean supportScan() {
            return isPda() || isPos();
        }

        public static boolean isScanGunModel() {
            return isUrovo() || isRscja() || isQ3000();
        }

        public static boolean isScanKeyModel() {
            return isIScan() || hasKeypad();
        }
    }

    public static class DeviceChecker {
        public static boolean isEnabled() {
            return isPda();
        }

        public static boolean isHardwareKeyboard() {
            return isPda();
        }

        /** Scan pay needs a camera (or the POS scanner). */
        public static boolean isScanPayUnsupported() {
            if (isPos()) {
                return false;
            }
            Context context = appContext();
            return context != null
                    && !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        }

        public static boolean isLowPerformance() {
            Context context = appContext();
            if (context != null) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null && am.isLowRamDevice()) {
                    return true;
                }
            }
            return Runtime.getRuntime().availableProcessors() <= 4;
        }
    }

    public static class Keyboard {
        public static boolean isExternal() {
            return isPda();
        }
    }

    public static class PosHelper {
        public static boolean isPos() {
            return DeviceUtils.isPos();
        }
    }

    public static class Companion {
        /** Scroll animations follow the system's animator setting. */
        public static boolean isScrollEnabled() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ValueAnimator.areAnimatorsEnabled();
        }
    }
}
