/*
 * View contract: show toasts, messages and error codes, hide loading and keyboard, supply a
 * Context.
 */
package com.cytatix.operator.base;

import android.content.Context;

public interface BaseView {
    void showToast(String msg);

    Context getContext2();

    void showMessage(String msg);

    void hideLoading();

    void hideKeyboard();

    void showErrorCode(int errorCode);
}
