/*
 * Presenter for the multi-product share screen. It runs three remote calls and forwards each
 * result to the fragment: the share code and the custom cloud info through CorporationManager, and
 * the share image through ProductManager. Every call's handle goes through addDisposable2.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProductMultipleSharePresenter extends BasePresenter<ProductMultipleShareFragment> {

    @Inject
    CorporationManager settingManager;

    @Inject
    ProductManager productManager;

    @Inject
    public ProductMultipleSharePresenter() {
    }

    public void requestShareCode(Map<String, Object> params) {
        // On failure only the keyboard is hidden, so shareCodeId stays empty and the next link tap
        // requests a code again.
        addDisposable2(settingManager.loadCustomCodeId(params, new Callback<FlowerCodeIdResp>() {
            @Override
            public void onSuccess(FlowerCodeIdResp data) {
                view.hideKeyboard();
                view.onShareCodeReceived(data.codeId);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }

    public void loadCloudInfo() {
        // Failures are dropped, so cloudInfo stays null and the next shareProduct retries the
        // load.
        addDisposable2(settingManager.loadCustomCloudInfo(new Callback<CustomCloudInfo>() {
            @Override
            public void onSuccess(CustomCloudInfo data) {
                view.onCloudInfoReceived(data);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    public void loadShareImage(List<Long> productIds) {
        // Success hands the base64 image to showImage; failure switches the fragment to its retry
        // state.
        addDisposable2(productManager.shareProductImages(productIds, new Callback<WebPrintBase64Res>() {
            @Override
            public void onSuccess(WebPrintBase64Res data) {
                view.hideKeyboard();
                view.showImage(data);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                view.showLoadError();
            }
        }));
    }
}
