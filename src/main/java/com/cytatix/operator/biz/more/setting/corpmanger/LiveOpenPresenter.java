/*
 * Presenter for LiveOpenActivity with three CorporationManager calls: loading a
 * ServiceFeeTemplate, requesting a live trial and creating a service order. Each call passes its
 * returned handle to addDisposable2, and every callback calls hideKeyboard on the view before
 * acting. A template goes to showProductDetails, a trial success to showTrialSuccessDialog and a
 * new order id to payOrder.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

public class LiveOpenPresenter extends BasePresenter<LiveOpenActivity> {

    private CorporationManager serviceManager;

    @Inject
    LiveOpenPresenter(CorporationManager corpDataManager) {
        this.serviceManager = corpDataManager;
    }

    public void loadFeeTemplate(long feeTemplateId) {
        view.showLoading("");
        addDisposable2(serviceManager.loadServiceFeeTemplate(feeTemplateId, new Callback<ServiceFeeTemplate>() {
            @Override
            public void onSuccess(ServiceFeeTemplate feeTemplate) {
                view.hideKeyboard();
                view.showProductDetails(feeTemplate);
            }

            @Override
            public void onError(Throwable exception) {
                // Unlike the other presenters in this package, a failed template load here leaves
                // the activity open instead of finishing it.
                view.hideKeyboard();
            }
        }));
    }

    public void refreshServiceState() {
        // Unlike the other two methods, this one shows no loading state before its request.
        view.hideKeyboard();
        addDisposable2(serviceManager.requestLiveTrial(new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                // A CorporationManager.ImageOptions event is posted on the TaskDispatcher
                // singleton before the success dialog is shown.
                TaskDispatcher.getInstance().post(new CorporationManager.ImageOptions());
                view.showTrialSuccessDialog();
            }

            @Override
            public void onError(Throwable exception) {
                view.hideKeyboard();
            }
        }));
    }

    public void createServiceOrder(AddServiceOrderReq addServiceOrderReq) {
        view.showLoading("");
        addDisposable2(serviceManager.addServiceOrder(addServiceOrderReq, new Callback<Long>() {
            @Override
            public void onSuccess(Long orderId) {
                view.hideKeyboard();
                view.payOrder(orderId);
            }

            @Override
            public void onError(Throwable exception) {
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(exception);
                // Only code 610030 shows the server message, here in a message dialog; any other
                // error only hides the keyboard.
                if (apiException.getCode() == 610030) {
                    view.showMessageDialog(apiException.getMsg());
                }
            }
        }));
    }
}
