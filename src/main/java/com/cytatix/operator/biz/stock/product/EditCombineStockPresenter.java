/*
 * Drives the combined-product stock editing screen by forwarding two remote operations to the
 * customer manager reached through DIProvider.getShopManager(). Each operation first calls
 * view.showToast with an empty string and registers the returned subscription with addDisposable2.
 * Both the success and error callbacks call view.hideKeyboard. Only success passes results on:
 * loaded stocks go to onStocksLoaded, and a saved edit ends in showResultAndExit.
 */
package com.cytatix.operator.biz.stock.product;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

public class EditCombineStockPresenter extends BasePresenter<EditCombineStockActivity> {

    public void loadProductStock(long productId) {
        view.showToast("");
        addDisposable2(
                DIProvider.getShopManager().getCustomerManager().loadCombineAssemblyStock(productId,
                        new Callback<List<ProductSkuStock>>() {
                            @Override
                            public void onSuccess(List<ProductSkuStock> productStocks) {
                                view.hideKeyboard();
                                view.onStocksLoaded(productStocks);
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideKeyboard();
                            }
                        }));
    }

    public void saveStock(EditStockRequest editStockRequest) {
        view.showToast("");
        addDisposable2(
                DIProvider.getShopManager().getCustomerManager().updateStockByRequest(editStockRequest, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp voidResp) {
                        view.hideKeyboard();
                        view.showResultAndExit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                    }
                }));
    }

}
