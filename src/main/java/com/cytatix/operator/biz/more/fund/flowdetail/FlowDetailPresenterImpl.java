/*
 * Presenter that turns the flow detail screen's actions into manager calls and reports the results
 * to the view. Every action except loadPayTypes first calls view.showToast. Each one then hands
 * the disposable returned by the manager to addDisposable2, and the callback reports to the view.
 * Successful calls chain: confirmFlow leads to loadFlow, which shows the flow and then calls
 * loadPayTypes. The two manager fields are set by member injection after the empty constructor
 * runs, so they must not be used in the constructor.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

public class FlowDetailPresenterImpl extends BasePresenter<FlowDetailView> implements FlowDetailPresenter {
    /**
     * Set by FlowDetailPresenterImpl_MembersInjector, together with financeApi.
     */
    @Inject
    CorporationManager payTypeManager;
    @Inject
    FinanceManager financeApi;

    @Inject
    public FlowDetailPresenterImpl() {
    }

    @Override
    public void loadPayTypes() {
        // A failed pay-type load tells the view nothing, so any pay types already shown stay on
        // screen.
        addDisposable2(payTypeManager.loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypes) {
                view.showPayTypes(payTypes);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    @Override
    public void updateFinance(UpdateFinanceReq param) {
        view.showToast("");
        // On success the view hides the keyboard and then gets onUpdateSuccess. On failure it only
        // hides the keyboard.
        addDisposable2(financeApi.updateIncomeFlow(param, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                view.hideKeyboard();
                view.onUpdateSuccess();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void confirmFlow(String flowId) {
        view.showToast("");
        // On success the flow is reloaded, so the view gets showFlow with the server's state
        // instead of a local change.
        addDisposable2(financeApi.confirmFinanceFlow(flowId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp Resp) {
                loadFlow(flowId);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void printFlow(String flowId) {
        view.showToast("");
        // On success the print data goes straight to view.showPrintInfo; this presenter does no
        // printing itself.
        addDisposable2(financeApi.getFlowPrintInfo(flowId, false, new Callback<FlowPrintInfo>() {
            @Override
            public void onSuccess(FlowPrintInfo flowPrintInfo) {
                view.hideKeyboard();
                view.showPrintInfo(flowPrintInfo);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void loadFlow(String flowId) {
        view.showToast("");
        // Every successful load shows the flow and then reloads pay types, so showPayTypes always
        // follows showFlow, including after confirmFlow.
        addDisposable2(financeApi.getIncomeFlowDetail(flowId, new Callback<FinanceFlow>() {
            @Override
            public void onSuccess(FinanceFlow info) {
                view.hideKeyboard();
                view.showFlow(info);
                loadPayTypes();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                // loadFlow is the only action whose failure gets its own view callback.
                view.onLoadFailed();
            }
        }));
    }

    @Override
    public void deleteFlow(String flowId) {
        view.showToast("");
        // On success only onDeleteSuccess is called. A failure only hides the keyboard.
        addDisposable2(financeApi.deleteCustomFlow(flowId, new Callback<ApiVoidResp>() {

            @Override
            public void onSuccess(ApiVoidResp Resp) {
                view.onDeleteSuccess();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }
}
