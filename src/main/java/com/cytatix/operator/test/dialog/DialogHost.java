/*
 * Takes over a validated confirm: FilterDialog hands it a listener instead of completing.
 */
package com.cytatix.operator.test.dialog;

/**
 * 筛选框的host。
 */
public interface DialogHost {
    interface HostListener {
    }

    void attach(HostListener listener);
}
