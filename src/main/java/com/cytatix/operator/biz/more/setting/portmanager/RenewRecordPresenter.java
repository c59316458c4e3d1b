/*
 * Runs the renew record screen. It pages ServiceOrder records through the pager CorporationManager
 * supplies, cancels orders, and checks an order's current state before letting the view cancel or
 * pay it. attachView registers with EventBus, and onDestroy unregisters and removes the page view
 * option. Between those two calls, a CorporationManager.ImageOptions event reloads the current
 * page 1000 ms later on the main thread.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.request.RenewRecordRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class RenewRecordPresenter extends BasePresenter<RenewRecordActivity> {

    private CorporationManager serviceManager;
    private ViewOption<ServiceOrder> recordPage;
    private PageLoader<ServiceOrder> pageLoader;

    @Inject
    public RenewRecordPresenter(CorporationManager serviceManager) {
        this.serviceManager = serviceManager;
        this.pageLoader = this.serviceManager.getServiceOrderPager();
    }

    /**
     * Calls cancelServiceOrder2 with the two ids and, on success, reloads the current page so the
     * row shows the new state; a failure only hides the keyboard.
     */
    public void submitRenew(long serviceTemplateId, long userId) {
        this.view.showToast("");
        addDisposable2(serviceManager.cancelServiceOrder2(serviceTemplateId, userId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp apiResp) {
                view.hideKeyboard();
                loadRenewRecords(true);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    public void loadRenewRecords(boolean useCache) {
        // The view option is registered once and kept, so later calls only move the pager.
        if (recordPage == null) {
            RenewRecordRequest request = new RenewRecordRequest();
            recordPage = pageLoader.addViewOption(request, new Callback<ViewOption<ServiceOrder>>() {
                @Override
                public void onSuccess(ViewOption<ServiceOrder> data) {
                    view.showOrderList(data.data, data.getHasMore());
                }

                @Override
                public void onError(Throwable t) {
                    view.updateEmptyView();
                }
            });
        }

        // true reloads the current page, false fetches the next one.
        addDisposable2(useCache ? pageLoader.reloadCurrent() : pageLoader.loadNextPage());
    }

    public void checkOrderStatus(long orderId, long userId, boolean isCancel) {
        this.view.showToast("");
        // Fetches the order again, so the decision uses the server's status rather than the row's.
        // With isCancel true, status 3 opens the cancel dialog and any other status shows the
        // closed hint. With isCancel false, pay status 2 shows the paid hint and anything else
        // starts payment; for example, pay status 1 goes to payRenewOrder.
        addDisposable2(serviceManager.loadServiceOrderDetail(orderId, false, new Callback<ApiResp<ServiceOrder>>() {
            @Override
            public void onSuccess(ApiResp<ServiceOrder> apiResp) {
                view.hideKeyboard();
                if (isCancel) {
                    if (apiResp.data.orderStatus == 3) {
                        view.showCancelOrderDialog(orderId, userId);
                    } else {
                        view.showErrorDialog(view.getString(R.string.renew_order_closed_hint));
                    }
                } else {
                    if (apiResp.data.payStatus == 2) {
                        view.showErrorDialog(view.getString(R.string.renew_order_paid_hint));
                    } else {
                        view.payRenewOrder(orderId);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void attachView(RenewRecordActivity view) {
        super.attachView(view);
        // Registering twice throws in EventBus, so attachView must run only once per presenter
        // before onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // Remove view option
        if (recordPage != null) {
            pageLoader.delViewOption(recordPage);
        }
    }

    private void refreshRecords() {
        loadRenewRecords(true);
    }

    @Subscribe
    public void onServiceOrderUpdate(CorporationManager.ImageOptions r) {
        // The reload is deferred by 1000 ms on the main thread, and its handle goes through
        // addDisposable2 like the network requests.
        addDisposable2(TaskDispatcher.getInstance()
                .scheduleOnMain(this::refreshRecords, 1000));
    }
}
