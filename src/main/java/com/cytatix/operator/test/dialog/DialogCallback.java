/*
 * Hooks FilterDialog fires on each registered callback; validate can veto a confirm.
 */
package com.cytatix.operator.test.dialog;

/**
 * 筛选弹框的回调内容。
 */
public interface DialogCallback {
    void onComplete();

    void onCancel();

    void onDismiss();

    boolean validate();

    void onShow();

    void onClear();
}
