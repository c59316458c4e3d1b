/*
 * Receives the result of the repeat-draft-order check that the fragment starts before adding an
 * unsaved scanned product. A null response or an empty item list adds the product at once through
 * updateProductQuantity. A non-empty list goes to showRepeatDraftDialog, whose confirm action adds
 * it the same way. Success and error both call hideKeyboard first, and an error adds nothing.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import app.callback.Callback;

import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp;

class RepeatDraftCallback implements Callback<RepeatDraftOrderResp> {
    final ShoppingCartFragment fragment;
    final ProductExtend extend;

    RepeatDraftCallback(ShoppingCartFragment fragment, ProductExtend extend) {
        this.fragment = fragment;
        this.extend = extend;
    }

    @Override
    public void onSuccess(RepeatDraftOrderResp repeatDraftOrderResp) {
        fragment.hideKeyboard();
        if (repeatDraftOrderResp == null ||
                repeatDraftOrderResp.items == null ||
                repeatDraftOrderResp.items.isEmpty()) {
            fragment.presenter.updateProductQuantity(-1, extend, false, true);
        } else {
            fragment.showRepeatDraftDialog(extend, repeatDraftOrderResp.items);
        }
    }

    @Override
    public void onError(Throwable error) {
        fragment.hideKeyboard();
    }
}
