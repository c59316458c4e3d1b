/*
 * Presenter for CorpOpenOfficialActivity that creates a service order and loads a
 * ServiceFeeTemplate through CorporationManager. Both calls show the loading state first and pass
 * the returned handle to addDisposable2. Every callback calls hideKeyboard on the view before
 * doing anything else. A new order id goes to onOrderCreated and a template to bindTemplate. A
 * failed template load finishes the activity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import javax.inject.Inject;

public class CorpOpenOfficialPresenter extends BasePresenter<CorpOpenOfficialActivity> {

    private CorporationManager serviceManager;

    @Inject
    CorpOpenOfficialPresenter(CorporationManager corpDataManager) {
        this.serviceManager = corpDataManager;
    }

    public void createServiceOrder(AddServiceOrderReq addServiceOrderReq) {
        view.showLoading("");
        addDisposable2(serviceManager.addServiceOrder(addServiceOrderReq, new Callback<Long>() {
            @Override
            public void onSuccess(Long orderId) {
                view.hideKeyboard();
                view.onOrderCreated(orderId);
            }

            @Override
            public void onError(Throwable exception) {
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(exception);
                // Unlike the other order presenters in this package, two codes, 610030 and 610113,
                // show the server message in a dialog; any other error only hides the keyboard.
                if (apiException.getCode() == 610030 || apiException.getCode() == 610113) {
                    view.showMessageDialog(apiException.getMsg());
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
                view.bindTemplate(feeTemplate);
            }

            @Override
            public void onError(Throwable exception) {
                view.hideKeyboard();
                view.finish();
            }
        }));
    }
}
