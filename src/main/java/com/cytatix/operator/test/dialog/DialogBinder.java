/*
 * Marker listener that carries a FilterDialog to a DialogHost once a confirm passes validation.
 */
package com.cytatix.operator.test.dialog;

/**
 * 持有{@link FilterDialog}的{@link DialogHost.HostListener}。
 */
public final class DialogBinder implements DialogHost.HostListener {
    public final FilterDialog dialog;

    public DialogBinder(FilterDialog dialog) {
        this.dialog = dialog;
    }
}
