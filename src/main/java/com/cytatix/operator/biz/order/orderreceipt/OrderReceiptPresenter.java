/*
 * Drives the order receipt screen. It checks the order lock, submits receipts, takes and releases
 * the cash lock, and loads customer trade totals, customer points, pay types and store staff,
 * passing each result to OrderReceiptActivity callbacks. Each request is registered through
 * addDisposable2 with an inline Callback, and most of them call view.showToast("") before the
 * request and view.hideKeyboard() in both outcomes. Failed order requests go through handleError,
 * which maps known API codes to a version notice, a dialog or a toast. The three managers are
 * field-injected, so they are null until the members injector has run.
 */
package com.cytatix.operator.biz.order.orderreceipt;

import app.callback.Callback;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.CustomerPoint;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OrderReceiptPresenter extends BasePresenter<OrderReceiptActivity> {

    /**
     * Used for the order lock check, finance submission, and taking and releasing the cash lock.
     */
    @Inject
    OrderManager orderRequestManager;
    /**
     * Supplies corp settings (points open, fast version), customer trade totals, pay types and
     * store staff.
     */
    @Inject
    CorporationManager shopConfigManager;
    /**
     * Used only for customer point lookups.
     */
    @Inject
    CommonManager customerPointManager;

    /**
     * Empty constructor; the fields are filled afterwards by OrderReceiptPresenterMembersInjector.
     */
    @Inject
    public OrderReceiptPresenter() {
    }

    /**
     * Checks the order lock with a fixed third argument of 1. On success, confirmReceive gets true
     * only when result.msg is null or empty: msg "" gives true, and a non-empty msg gives false
     * plus that message. orderFinanceReq is passed through unchanged.
     */
    public void validateAndSubmitOrder(long orderId, int isReturn, OrderFinanceReq orderFinanceReq) {
        view.showToast("");
        addDisposable2(orderRequestManager.checkLock2(orderId, isReturn, 1, new Callback<ValidateResult>() {
            @Override
            public void onSuccess(ValidateResult result) {
                view.hideKeyboard();
                view.confirmReceive(TextUtils.isEmpty(result.msg), result.msg, orderFinanceReq);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleError(e);
            }
        }));
    }

    /**
     * ApiException.wrap turns any Throwable into a coded exception. Codes are matched exactly, and
     * any code not listed falls into the empty default, so the view shows nothing for it.
     */
    public void handleError(Throwable e) {
        ApiException apiException = ApiException.wrap(e);
        switch (apiException.getCode()) {
            case 100005:
                view.showVersionExpired();
                break;
            // These five codes share one branch and show the server message in a dialog.
            case 210028:
            case 210029:
            case 210045:
            case 210103:
            case 210104:
                view.showErrorDialog(apiException.getMsg());
                break;
            case 210100:
                view.showToastMessage(apiException.getMsg());
                break;
            default:
        }
    }

    /**
     * Trade totals load first. Points are requested only from the success callback, and only when
     * the corp has points open and the order is not a visitor order, so a failed totals request
     * never loads points.
     */
    public void loadCustomerTradeCollect(Order order) {
        view.showToast("");
        addDisposable2(shopConfigManager.fetchCustomerTradeCollect(order.customerId, new Callback<CustomerTradeCollect>() {
            @Override
            public void onSuccess(CustomerTradeCollect collect) {
                view.hideKeyboard();
                view.onCustomerTradeLoaded(collect);
                if (shopConfigManager.getCorpRead().isOpenPoint() && !order.isVisitor()) {
                    loadCustomerPoint(order);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                // If the totals fail to load, the screen is closed.
                view.goBack();
            }
        }));
    }


    /**
     * Submits the finance request. On success, it saves the view's selected pay type under
     * "local.order.receipt.type", then reports the saved receipt along with the flowKey taken from
     * the response's extend map.
     */
    public void submitOrder(Store store, Staff staff, int isReturn, long orderId, OrderFinanceReq orderFinanceReq,
                            boolean submit) {
        view.showToast("");
        addDisposable2(orderRequestManager.addOrderFinance2(store, staff, isReturn, orderId, orderFinanceReq, submit,
                new Callback<ApiResp<Order>>() {
                    @Override
                    public void onSuccess(ApiResp<Order> result) {
                        view.hideKeyboard();
                        DataManager.getInstance().saveObject("local.order.receipt.type",
                                view.selectedPayType, false);
                        Map<String, String> extend = result.extend;
                        // flowKey is null when extend is missing or lacks that key, so
                        // onReceiptSaved must accept null.
                        String extInfo = extend != null ? extend.get("flowKey") : null;
                        view.onReceiptSaved(orderFinanceReq, extInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                        handleError(e);
                    }
                }));
    }


    /**
     * Takes the cash lock first. Only after that succeeds are all six arguments handed unchanged
     * to payWithHebeiBank, so this method starts payment only once the lock is held.
     */
    public void confirmOrderPayment(Store store, Staff staff, int isReturn, long orderId, OrderFinanceReq orderFinanceReq,
                                    boolean submit) {
        view.showToast("");

        addDisposable2(orderRequestManager.cashAddLock2(orderId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp result) {
                view.hideKeyboard();
                view.payWithHebeiBank(store, staff, isReturn, orderId, orderFinanceReq, submit);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleError(e);
            }
        }));
    }

    /**
     * Releases the cash lock. On success it only hides the keyboard; failures go through
     * handleError.
     */
    public void cancelOrder(long orderId) {
        view.showToast("");

        addDisposable2(orderRequestManager.cashRemoveLock2(orderId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp result) {
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleError(e);
            }
        }));
    }

    /**
     * Fast-version corps get an empty list and no request is made. A failed request also yields an
     * empty list, so onPayTypesLoaded is called on every path.
     */
    public void loadPayTypes() {
        if (shopConfigManager.getCorpRead().isFastVersion()) {
            view.onPayTypesLoaded(new ArrayList<>());
            return;
        }

        addDisposable2(shopConfigManager.loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> result) {
                view.onPayTypesLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                view.onPayTypesLoaded(new ArrayList<>());
            }
        }));
    }

    /**
     * Errors here are ignored: the view is not told, and onCustomerPointLoaded is simply never
     * called.
     */
    private void loadCustomerPoint(Order order) {
        addDisposable2(customerPointManager.fetchCustomerPoint(order.customerId, new Callback<CustomerPoint>() {
            @Override
            public void onSuccess(CustomerPoint result) {
                view.onCustomerPointLoaded(result);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    public void loadStaffList(Store currentStore) {
        addDisposable2(shopConfigManager.queryStoreStaff2(currentStore.storeId, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> result) {
                // Sorts the returned list in place by ascending role, so roles 3, 1, 2 become 1,
                // 2, 3. The list from the callback must therefore be mutable.
                Collections.sort(result, Comparator.comparingInt(staff -> staff.role));
                view.onStaffsLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                // Fall back to a copy of the logged-in staff, preselected
                Staff loginStaff = SerializeUtils.deepCopy(DIProvider.getStaffManager().getCurrentStaff());
                loginStaff.choose = true;
                // The fallback list is immutable and always holds exactly one staff entry.
                view.onStaffsLoaded(Collections.singletonList(loginStaff));
            }
        }));
    }
}
