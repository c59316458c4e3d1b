/*
 * Sends a stock edit request through the customer manager and drives the edit screen from its
 * result.
 */
package com.cytatix.operator.biz.stock.product;

import android.text.TextUtils;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

public class EditStockPresenter extends BasePresenter<EditStockActivity> {

    public void editStock(EditStockRequest request){
        view.showToast("");
        // The returned handle is passed to addDisposable from the base presenter.
        addDisposable(DIProvider.getShopManager().getCustomerManager().updateStockByRequest(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                // TextUtils.isEmpty is true for null and for an empty string, so only a real
                // remark is kept as a recent entry under this key.
                if (!TextUtils.isEmpty(request.remark)) {
                    DataManager.getInstance().addRecentItem("local.product.stock.edit", request.remark, false);
                }
                view.showResultAndExit();
            }

            // On failure the keyboard is hidden but the screen stays open.
            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

}
