/*
 * Saves a stock edit for NewEditStockActivity through a customer manager obtained from DIProvider
 * at call time. On success it stores a non-empty remark as a recent item under a fixed key and
 * asks the view to show the stock change tip; on failure it only calls hideKeyboard.
 */
package com.cytatix.operator.biz.product.productDetail;

import app.callback.Callback;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

public class NewEditStockPresenter extends BasePresenter<NewEditStockActivity> {

    public void saveStock(final EditStockRequest request) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getCustomerManager().updateStockByRequest(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                // TextUtils.isEmpty is true for both null and empty text, so neither case is
                // stored.
                if (!TextUtils.isEmpty(request.remark)) {
                    DataManager.getInstance().addRecentItem("local.product.stock.edit", request.remark, false);
                }
                view.showStockChangeTip();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }
}
