/*
 * Drives the buy-port screen. Each request shows an empty-text toast on the attached
 * BuyPortActivity, calls CorporationManager with a callback, and registers the returned handle
 * through addDisposable2. Both outcomes hide the keyboard again. The view must be attached before
 * any call, because the callbacks use it.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import javax.inject.Inject;

public class BuyPortPresenter extends BasePresenter<BuyPortActivity> {

    private CorporationManager serviceManager;

    @Inject
    BuyPortPresenter(CorporationManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    public void addServiceOrder(AddServiceOrderReq req) {
        this.view.showToast("");
        this.addDisposable2(serviceManager.addServiceOrder(req, new Callback<Long>() {
            @Override
            public void onSuccess(Long orderId) {
                view.hideKeyboard();
                view.onOrderCreated(orderId);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                ApiException ex = ApiException.wrap(t);
                // Only error code 610030 shows the server message in a dialog; any other failure
                // leaves the screen open with no message.
                if (ex.getCode() == 610030) {
                    view.showErrorDialog(ex.getMsg());
                }
            }
        }));
    }

    public void loadServiceFeeTemplate(long serviceTemplateId) {
        this.view.showToast("");
        addDisposable2(serviceManager.loadServiceFeeTemplate(serviceTemplateId, new Callback<ServiceFeeTemplate>() {
            @Override
            public void onSuccess(ServiceFeeTemplate template) {
                view.hideKeyboard();
                view.showProductDetail(template);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                // A failed template load closes the activity rather than leaving it without
                // product details.
                view.finish();
            }
        }));
    }
}
