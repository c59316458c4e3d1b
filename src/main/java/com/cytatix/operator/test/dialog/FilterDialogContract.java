/*
 * What a filter item sees of its dialog: the type and callback registration.
 */
package com.cytatix.operator.test.dialog;

/**
 * 筛选对象的约束。
 */
public interface FilterDialogContract {
    int getType();

    void addCallback(DialogCallback callback);
}
