/*
 * Drives the debt-clearing screen: it loads pay types, then the customer's trade summary, then
 * (when points are enabled and the customer is not a visitor) the customer's points. It also sends
 * clear-debt requests through OrderManager in four variants. Most requests call view.showToast
 * before sending and view.hideKeyboard in their callbacks, and every subscription is registered
 * with addDisposable2. Failures of the lock-then-pay, direct-clear and receive variants go through
 * handleClearDebtError, which maps server codes to dialogs or a toast. Every method dereferences
 * the manager fields, which stay null until the members injector fills them.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerPoint;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

public class ClearCustomerDebtPresenter extends BasePresenter<ClearCustomerDebtActivity> {
    @Inject
    CorporationManager customerManager;
    @Inject
    FinanceManager shopSettingManager;
    @Inject
    OrderManager clearDebtManager;

    //客户积分
    @Inject
    CommonManager customerPointManager;

    /**
     * Left empty for injection; the four manager fields are assigned afterwards by
     * ClearCustomerDebtPresenterMembersInjector.
     */
    @Inject
    ClearCustomerDebtPresenter() {

    }

    /**
     * 收款，接口成功后拉起支付
     */
    public void submitClearDebtWithPayment(ClearDebtOrderRequest request) {
        view.showToast("");
        // clearOrderLock2 must succeed before the view starts payment, so a failed call never
        // reaches submitHebeiBankPay; the returned Double is not used.
        addDisposable2(clearDebtManager.clearOrderLock2(request, new Callback<Double>() {
            @Override
            public void onSuccess(Double data) {
                view.hideKeyboard();
                //接口返回成功，拉起支付
                view.submitHebeiBankPay(request, request.payment);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleClearDebtError(e);
            }
        }));
    }

    public void submitDebtClearance(ClearDebtOrderRequest request) {
        view.showToast("");
        // Unlike the other clear variants, neither callback reports the outcome to the view or
        // routes the error to handleClearDebtError; only hideKeyboard runs.
        addDisposable2(clearDebtManager.clearOrderUnlock(request, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp clearDebtOrderResp) {
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * 直接清账
     */
    public void updateClearDebt(ClearDebtOrderRequest request) {
        view.showToast("");
        addDisposable2(clearDebtManager.clearDebtOrder(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp clearDebtOrderResp) {
                view.hideKeyboard();
                // Hands the same request object that was submitted back to the view.
                view.onClearSuccess(request);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleClearDebtError(e);
            }
        }));
    }

    /**
     * 处理错误码
     */
    public void handleClearDebtError(Throwable thr) {
        // ApiException.wrap supplies the code to switch on; a code not listed below matches no
        // case and produces no feedback beyond the hideKeyboard already done by the caller.
        switch (ApiException.wrap(thr).getCode()) {
            case 210028:
            case 210029:
            case 210045:
            case 210104:
                //弹窗确认  订单被锁定
                view.showOrderLockDialog();
                break;
            case 210100:
            case 380015:
                view.showToastRes(R.string.balance_not_enough);
                break;
            case 100005:
                view.showDataOutOfTimeDialog();
                break;
        }
    }


    /**
     * 加载支付方式，成功后加载交易概况
     */
    public void loadPayTypes(Customer customer) {
        view.showToast("");
        // loadPayTypes does not hide on success, because the chained loadTradeCollect call hides
        // in its own callbacks.
        addDisposable2(customerManager.loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> data) {
                view.onPayTypesLoaded(data);
                // Chained so the trade summary is requested only after pay types arrive; if pay
                // types fail, the page closes and nothing further loads.
                loadTradeCollect(customer);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.closePage();
            }
        }));
    }

    /**
     * 加载完支付方式后加载交易概况
     */
    public void loadTradeCollect(Customer customer) {
        view.showToast("");
        // customer.customerEntity must be non-null, since its customerId is read before the
        // request is built.
        addDisposable2(customerManager.queryCustomerTrade(customer.customerEntity.customerId,
                true, new Callback<CustomerTradeCollect>() {
                    @Override
                    public void onSuccess(CustomerTradeCollect data) {
                        view.hideKeyboard();
                        view.onTradeCollectLoaded(data);
                        // For example, a visitor never triggers loadCustomerPoint, and neither
                        // does any customer when the corporation has points switched off.
                        if (customerManager.getCorpRead().isOpenPoint() && !customer.isVisitor()) {
                            loadCustomerPoint(customer.customerEntity.customerId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                        view.closePage();
                    }
                }));
    }

    public void removeClearDebt(final ClearDebtOrderRequest request) {
        view.showToast("");
        // Same success and error handling as updateClearDebt, but sent through
        // receiveClearDebtOrder2.
        addDisposable2(clearDebtManager.receiveClearDebtOrder2(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp baseResp) {
                view.hideKeyboard();
                view.onClearSuccess(request);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleClearDebtError(e);
            }
        }));
    }

    /**
     * 获取客户积分
     */
    private void loadCustomerPoint(long customerId) {
        // Has no showToast/hideKeyboard pair, and the error callback is empty, so a points failure
        // leaves the rest of the page as loaded.
        addDisposable2(customerPointManager.fetchCustomerPoint(customerId, new Callback<CustomerPoint>() {
            @Override
            public void onSuccess(CustomerPoint data) {
                view.onCustomerPointLoaded(data);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
