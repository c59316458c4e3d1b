/*
 * Second step of saveDraftOrder: once resetShoppingCart2 succeeds, it retires the order behind the
 * cart copied before the reset. The outcome is handed to OrderSaveCallback or OrderRetryCallback.
 * The reset cart passed to onSuccess is not used, only the fields kept from construction, and each
 * follow-up request is kept through keepDisposable.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import app.callback.Callback;

import com.cytatix.operator.pojo.ShoppingCart;

import java.util.Collections;

class SaveCartCallback implements Callback<ShoppingCart> {
    final CheckOutPresenter presenter;
    final ShoppingCart sourceCart;
    final long targetId;
    final String remark;

    SaveCartCallback(CheckOutPresenter presenter, ShoppingCart sourceCart, long targetId, String remark) {
        this.presenter = presenter;
        this.sourceCart = sourceCart;
        this.targetId = targetId;
        this.remark = remark;
    }

    @Override
    public void onSuccess(ShoppingCart cart) {
        // With bit 0 clear, obsoleteOrder2 runs with targetId, remark and a false flag. With bit 0
        // set, deleteDraft2 runs and receives 130005 in a one-element list, the same code
        // handleStockError answers with an OrderChangeEvent.
        if ((sourceCart.orderStatus & 1L) == 0) {
            presenter.keepDisposable(presenter.managerFactory.getPurchaseManager()
                    .obsoleteOrder2(sourceCart.orderId, sourceCart.sysVersion, sourceCart.source,
                            targetId, remark, false, new OrderSaveCallback(this)));
        } else {
            presenter.keepDisposable(presenter.managerFactory.getPurchaseManager()
                    .deleteDraft2(Collections.singletonList(130005), sourceCart.orderId, sourceCart.sysVersion,
                            new OrderRetryCallback(this)));
        }
    }

    @Override
    public void onError(Throwable error) {
        // A failed reset goes to the same handler, with the order id of the pre-reset copy.
        presenter.handleStockError(error, sourceCart.orderId);
    }
}
