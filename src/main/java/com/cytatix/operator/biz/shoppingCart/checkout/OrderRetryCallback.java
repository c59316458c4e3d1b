/*
 * Handles the result of deleteDraft2, which SaveCartCallback starts when bit 0 of the source
 * cart's orderStatus is set. Success reports a finished save to the view, and errors go to
 * handleStockError with the source order id.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import app.callback.Callback;

import com.cytatix.operator.remote.model.response.VoidResp;

class OrderRetryCallback implements Callback<VoidResp> {
    final SaveCartCallback saveCartCallback;

    OrderRetryCallback(SaveCartCallback saveCartCallback) {
        this.saveCartCallback = saveCartCallback;
    }

    @Override
    public void onSuccess(VoidResp data) {
        saveCartCallback.presenter.checkOutView().hideKeyboard();
        saveCartCallback.presenter.checkOutView().onSaveSuccess();
    }

    @Override
    public void onError(Throwable error) {
        saveCartCallback.presenter.handleStockError(error,
                saveCartCallback.sourceCart.orderId);
    }
}
