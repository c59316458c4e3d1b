/*
 * Handles two saves for the user-defined product screen, each sending part of a ProductSetting
 * through the sale manager fetched from DIProvider at call time instead of an injected field. Both
 * end the same way: failure calls onEmptyAction, and success returns the same setting object
 * through finishWithResult.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.callback.Callback;

public class UserDefinePresenter extends BasePresenter<UserDefineActivity> {

    /**
     * 更新属性
     */
    public void updateAttrs(ProductSetting setting) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().updateProductAttrs(setting.attrList, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.onEmptyAction();
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                view.finishWithResult(setting);
            }
        }));
    }

    /**
     * 更新产品
     */
    public void updateProduct(ProductSetting setting) {
        view.showToast("");
        // The whole setting is sent here, whereas updateAttrs sends only its attribute list.
        addDisposable2(DIProvider.getShopManager().getSaleManager().updateProductPrice2(setting, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.onEmptyAction();
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                view.finishWithResult(setting);
            }
        }));
    }
}
