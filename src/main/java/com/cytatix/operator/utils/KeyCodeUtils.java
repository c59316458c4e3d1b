package com.cytatix.operator.utils;

import android.view.KeyEvent;

/**
 * Meaning of hardware key codes on handheld terminals: which keys confirm, and which keys type a
 * character (digits, letters and a few signs) that a screen can put into its search box.
 */
public class KeyCodeUtils {

    private KeyCodeUtils() {
    }

    /** Enter on the keypad or keyboard. */
    public static boolean isEnterKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
    }

    /** Enter, the centre key of the D-pad, or the OK button of a handheld. */
    public static boolean isConfirmKey(int keyCode) {
        return isEnterKey(keyCode) || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_BUTTON_A;
    }

    public static boolean isSaveKey(int keyCode) {
        return isConfirmKey(keyCode);
    }

    public static boolean isSubmitKey(int keyCode) {
        return isConfirmKey(keyCode);
    }

    public static boolean isShortcutKey(int keyCode) {
        return isConfirmKey(keyCode);
    }

    /** Keys a screen handles itself instead of the default handling. */
    public static boolean isInterceptedKey(int keyCode) {
        return isConfirmKey(keyCode);
    }

    public static boolean isBackKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE;
    }

    /** "0".."9" for the digit keys (also on the number pad), otherwise "". */
    public static String toNumber(int keyCode) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            return String.valueOf((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
        }
        if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            return String.valueOf((char) ('0' + keyCode - KeyEvent.KEYCODE_NUMPAD_0));
        }
        return "";
    }

    public static String toNumberString(int keyCode) {
        return toNumber(keyCode);
    }

    /** The character a key types: digits, letters (lower case), '.', '-', '*' and '#'; else "". */
    public static String keyCodeToString(int keyCode) {
        String number = toNumber(keyCode);
        if (!number.isEmpty()) {
            return number;
        }
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            return String.valueOf((char) ('a' + keyCode - KeyEvent.KEYCODE_A));
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_PERIOD:
            case KeyEvent.KEYCODE_NUMPAD_DOT:
                return ".";
            case KeyEvent.KEYCODE_MINUS:
            case KeyEvent.KEYCODE_NUMPAD_SUBTRACT:
                return "-";
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_NUMPAD_MULTIPLY:
                return "*";
            case KeyEvent.KEYCODE_POUND:
                return "#";
            default:
                return "";
        }
    }

    public static String keyCodeToText(int keyCode) {
        return keyCodeToString(keyCode);
    }

    public static String getKeyText(int keyCode) {
        return keyCodeToString(keyCode);
    }

    public static String getKeyCodeText(int keyCode) {
        return keyCodeToString(keyCode);
    }

    /** A character that starts a typed barcode (digits and letters). */
    public static String getScanCode(int keyCode) {
        String text = keyCodeToString(keyCode);
        return text.length() == 1 && Character.isLetterOrDigit(text.charAt(0)) ? text : "";
    }
}
