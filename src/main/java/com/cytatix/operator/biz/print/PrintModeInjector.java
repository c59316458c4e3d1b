/*
 * Single injection call that the Hilt base makes on its component.
 */
package com.cytatix.operator.biz.print;

@SuppressWarnings("all")
public interface PrintModeInjector {
    void injectPrintMode(PrintModeActivity activity);
}
