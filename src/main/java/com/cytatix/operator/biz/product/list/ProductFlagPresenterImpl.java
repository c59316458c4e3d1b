/*
 * Asks the sale manager, through the injected ManagerRegistry, to sync the product entry, and
 * passes the Boolean result to the view. The returned subscription is registered through
 * addDisposable2 from BasePresenter.
 */
package com.cytatix.operator.biz.product.list;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ManagerRegistry;

import javax.inject.Inject;

public class ProductFlagPresenterImpl extends BasePresenter<ProductFlagView> implements ProductFlagPresenter {

    @Inject
    ManagerRegistry dataManager;

    @Inject
    ProductFlagPresenterImpl() {
    }

    @Override
    public void checkFlag() {
        // dataManager is field-injected, so it must be set before checkFlag is called or this line
        // throws.
        addDisposable2(dataManager.getSaleManager().syncProductEntry2(new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean openProduct) {
                // The Boolean is unboxed into the view's boolean parameter, so the callback must
                // deliver a non-null value.
                view.onFlagChecked(openProduct);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }
}
