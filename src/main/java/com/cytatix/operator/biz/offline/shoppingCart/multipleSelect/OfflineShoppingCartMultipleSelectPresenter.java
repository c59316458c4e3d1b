/*
 * Deletes the chosen products through OfflineOrderManager and reports success to the view, which
 * then closes the screen.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for batch operations on selected shopping cart products.
 */

public class OfflineShoppingCartMultipleSelectPresenter extends BasePresenter<MultipleSelectView>
        implements MultipleSelectPresenter {

    @Inject
    OfflineOrderManager manager;

    @Inject
    OfflineShoppingCartMultipleSelectPresenter() {
    }

    @Override
    public void batchDelete(List<String> list) {
        // The manager field is injected after construction, so batchDelete works only once members
        // injection has run. The handle the call returns is passed to the base class through
        // addDisposable2.
        addDisposable2(manager.deleteProductsAsync(list, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }
}
