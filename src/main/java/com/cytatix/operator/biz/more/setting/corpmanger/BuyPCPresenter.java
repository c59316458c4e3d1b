/*
 * Presenter for BuyPCActivity that runs two asynchronous CorporationManager calls: creating a
 * service order from an AddServiceOrderReq and loading a ServiceFeeTemplate by id. Each call first
 * puts the view into its loading state and hands the returned handle to addDisposable2 from
 * BasePresenter. Every callback calls hideKeyboard on the view before acting. A new order id goes
 * to onPaymentRequired and a template goes to showTemplate. A failed template load finishes the
 * activity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import javax.inject.Inject;

public class BuyPCPresenter extends BasePresenter<BuyPCActivity> {

    private CorporationManager serviceManager;

    @Inject
    BuyPCPresenter(CorporationManager corpDataManager) {
        this.serviceManager = corpDataManager;
    }

    public void createServiceOrder(AddServiceOrderReq addServiceOrderReq) {
        view.showLoading("");
        addDisposable2(serviceManager.addServiceOrder(addServiceOrderReq, new Callback<Long>() {
            @Override
            public void onSuccess(Long orderId) {
                view.hideKeyboard();
                view.onPaymentRequired(orderId);
            }

            @Override
            public void onError(Throwable exception) {
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(exception);
                // Only error code 610030 shows its server message in an error dialog; any other
                // failure ends with just the keyboard hidden and nothing else shown.
                if (apiException.getCode() == 610030) {
                    view.showErrorDialog(apiException.getMsg());
                }
            }
        }));
    }

    public void loadFeeTemplate(long feeTemplateId) {
        view.showLoading("");
        addDisposable2(serviceManager.loadServiceFeeTemplate(feeTemplateId, new Callback<ServiceFeeTemplate>() {
            @Override
            public void onSuccess(ServiceFeeTemplate feeTemplate) {
                view.hideKeyboard();
                view.showTemplate(feeTemplate);
            }

            @Override
            public void onError(Throwable exception) {
                view.hideKeyboard();
                view.finish();
            }
        }));
    }
}
