/*
 * Presenter that sends the batch limit-price request through ProductManager and reports back to
 * the activity. It shows a loading state, keeps the call's handle through addDisposable2, and on
 * success hides the keyboard and calls onSaveSuccess.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

public class BatchPriceLimitPresenter extends BasePresenter<BatchPriceLimitActivity> {

    @Inject
    ProductManager productManager;

    @Inject
    BatchPriceLimitPresenter() {
    }

    public void batchModifyPrice(BatchProductRequest request) {
        view.showLoading("");
        addDisposable2(productManager.batchUpdateProducts2(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp model) {
                view.hideKeyboard();
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                // On error only the keyboard is hidden, so the activity stays open for another
                // attempt.
                view.hideKeyboard();
            }
        }));
    }
}
