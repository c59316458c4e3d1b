/*
 * Presenter for the delivery-order detail screen. It asks the injected DeliveryManager for an
 * order, its electronic bill and a paged product list, and pushes each result into the
 * DeliveryOrderDetailActivity view. After a successful deleteOrder or saveOrder it runs
 * loadOrderDetail again, so the screen shows the order as it is after the change. Paging state is
 * created on the first loadProductPage call and released in onDestroy. Each asynchronous call's
 * returned handle goes to addDisposable2, and orderManager must be injected before any method
 * runs.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.DeliveryOrderDetailPageRequest;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;

import javax.inject.Inject;

public class DeliveryOrderDetailPresenter extends BasePresenter<DeliveryOrderDetailActivity> {

    /**
     * Created on the first loadProductPage call together with pageRequest and pageSubscription;
     * all three stay null until then.
     */
    private PageLoader<DvyProductExtend> pageLoader;
    private DeliveryOrderDetailPageRequest pageRequest;
    /**
     * Assigned only after pageLoader is set, so a non-null value here also means pageLoader is
     * non-null, which onDestroy relies on.
     */
    private ViewOption pageSubscription;

    public void deleteOrder(long dvyOrderId) {
        view.showToast("");
        // Passes the order id to distributeComplete2. Success reloads the detail by the same id,
        // and both outcomes call hideKeyboard.
        addDisposable2(orderManager.distributeComplete2(dvyOrderId,
                new Callback<ApiVoidResp>() {
                    @Override
                    public void onSuccess(ApiVoidResp data) {
                        loadOrderDetail(dvyOrderId);
                        view.hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                    }
                }));
    }

    public void loadOrderDetail(long dvyOrderId) {
        view.showErrorCode(R.string.loading);
        addDisposable2(orderManager.getDeliveryOrder2(dvyOrderId, new Callback<DeliveryOrder>() {
            @Override
            public void onSuccess(DeliveryOrder data) {
                view.hideKeyboard();
                view.showDeliveryOrder(data);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                // A failed detail load closes the screen rather than leaving it without an order.
                view.finishPage();
            }
        }));
    }


    /**
     * reload true calls reloadCurrent and false calls loadNextPage, both on the one loader created
     * below and kept for the presenter's lifetime.
     */
    public void loadProductPage(long dvyOrderId, boolean reload) {
        if (pageLoader == null) {
            pageLoader = orderManager.getDeliveryOrderDetailPager();
            pageRequest = new DeliveryOrderDetailPageRequest();
            pageSubscription = pageLoader.addViewOption(pageRequest, new Callback<ViewOption<DvyProductExtend>>() {
                @Override
                public void onSuccess(ViewOption<DvyProductExtend> data) {
                    view.setProducts(data.data, data.getHasMore());
                }

                @Override
                public void onError(Throwable e) {
                    view.finishRefresh();
                }
            });
        }
        // Written on every call, before the load is triggered, because the one request object
        // registered with the loader is reused for whatever order id is passed in.
        pageRequest.orderId = dvyOrderId;
        if (reload) {
            addDisposable2(pageLoader.reloadCurrent());
        } else {
            addDisposable2(pageLoader.loadNextPage());
        }
    }

    public void saveOrder(DeliveryOrder order) {
        // A null order returns at once, without showing the saving text or calling the manager.
        if (order == null) {
            return;
        }
        view.showErrorCode(R.string.saving);
        // Sends the order's sysVersion together with its id. Success reloads the detail by id;
        // failure goes to handleSaveError.
        addDisposable2(orderManager.obsoleteDeliveryOrder2(order.sysVersion, order.dvyOrderId,
                new Callback<ApiVoidResp>() {
                    @Override
                    public void onSuccess(ApiVoidResp resp) {
                        loadOrderDetail(order.dvyOrderId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleSaveError(order, e);
                    }
                }));
    }

    /**
     * Wraps the throwable in ApiException and picks the dialog by its code. Codes 210103 and
     * 400012 show the exception's own message. 400013 formats obsolete_delivery_order_error with
     * the order's warehouseName. Any other code only hides the keyboard and shows no dialog.
     */
    private void handleSaveError(DeliveryOrder order, Throwable e) {
        view.hideKeyboard();
        ApiException exception = ApiException.wrap(e);
        switch (exception.getCode()) {
            case 210103:
            case 400012:
                view.showMessageDialog(exception.getMsg());
                break;
            case 400013:
                view.showMessageDialog(String.format(view.getString(R.string.obsolete_delivery_order_error), order.warehouseName));
                break;
        }
    }

    public void loadElectronicBill(long orderId) {
        view.showToast("");
        // The order id is sent with 0L as the second argument.
        addDisposable2(orderManager.getDeliveryElectronicBill2(orderId, 0L,
                new Callback<ElectronicBillResp>() {
                    @Override
                    public void onSuccess(ElectronicBillResp data) {
                        view.hideKeyboard();
                        view.showElectronicBill(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when loadProductPage was never called, since then no view option was registered
        // with a loader.
        if (pageSubscription != null) {
            pageLoader.delViewOption(pageSubscription);
        }
    }

    /**
     * Filled after construction by DeliveryOrderDetailPresenterMembersInjector, not through the
     * constructor.
     */
    @Inject
    DeliveryManager orderManager;

    @Inject
    public DeliveryOrderDetailPresenter() {
    }
}
