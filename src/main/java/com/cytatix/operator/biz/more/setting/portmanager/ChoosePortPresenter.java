/*
 * Presenter for choosing a port to renew, talking to the attached ChoosePortActivity. Loading is
 * chained: loadServiceFeeTemplate hands the template to the view and then calls loadPorts, which
 * fetches the renewable ports; a failure at either step finishes the activity. addServiceOrder
 * creates an order and reports its id to the view. Every request first shows an empty-text toast
 * and registers its handle with addDisposable2.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import java.util.List;

import javax.inject.Inject;

public class ChoosePortPresenter extends BasePresenter<ChoosePortActivity> {

    private CorporationManager serviceManager;

    @Inject
    public ChoosePortPresenter(CorporationManager serviceManager) {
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
                // Codes 610030 and 610113 show the server message in a dialog; for any other code
                // the error only hides the keyboard.
                if (ex.getCode() == 610030 || ex.getCode() == 610113) {
                    view.showErrorDialog(ex.getMsg());
                }
            }
        }));
    }

    public void loadPorts() {
        this.view.showToast("");
        this.addDisposable2(serviceManager.loadRenewPorts(new Callback<List<Port>>() {
            @Override
            public void onSuccess(List<Port> data) {
                view.hideKeyboard();
                view.setPorts(data);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.finish();
            }
        }));
    }

    public void loadServiceFeeTemplate(long templateId) {
        this.view.showToast("");
        this.addDisposable2(serviceManager.loadServiceFeeTemplate(templateId, new Callback<ServiceFeeTemplate>() {
            @Override
            public void onSuccess(ServiceFeeTemplate data) {
                // No hideKeyboard here: the chained loadPorts call shows its own toast and hides
                // the keyboard when it finishes, whether it succeeds or fails.
                view.onTemplateLoaded(data);
                loadPorts();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.finish();
            }
        }));
    }
}
