package com.cytatix.operator.utils.keycode;

/**
 * How a hardware key was pressed: once, twice in quick succession, or held down.
 */
public enum KeyStatus {
    SINGLE,
    DOUBLE,
    LONG
}
