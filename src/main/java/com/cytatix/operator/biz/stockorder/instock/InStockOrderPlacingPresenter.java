/*
 * Loads one product by id through the registry's customer manager, then either binds it on the
 * activity or closes the activity when loading fails.
 */
package com.cytatix.operator.biz.stockorder.instock;

import app.callback.Callback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Product;

import javax.inject.Inject;

public class InStockOrderPlacingPresenter extends BasePresenter<InStockOrderPlacingActivity> {
    @Inject
    ManagerRegistry productManager;

    @Inject
    public InStockOrderPlacingPresenter() {
    }


    /**
     * The keyboard is hidden on both outcomes, and a failed load finishes the activity instead of
     * leaving it without a product.
     */
    public void loadProduct(long id) {
        view.showToast("");
        addDisposable2(productManager.getCustomerManager().loadProductNoFilter(id, new Callback<Product>() {
            @Override
            public void onSuccess(Product product) {
                view.hideKeyboard();
                view.bindProduct(product);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.finish();
            }
        }));

    }
}
