/*
 * Connects the order list fragment to the delivery manager. The first loadOrders gets the
 * manager's pager and registers one callback that sends each loaded result to the view; later
 * calls either reload the current result or fetch the next page. obsoleteOrder sends the void
 * request and turns two known error codes into dialogs. It registers with EventBus on attach and
 * unregisters in onDestroy. Sync and express events reload with the last request 1000 ms later on
 * the main thread.
 */
package com.cytatix.operator.biz.delivery.order;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeliveryOrderPresenter extends BasePresenter<DeliveryOrderListFragment> {

    @Inject
    ManagerRegistry serviceManager;

    /**
     * Both are null until the first loadOrders. subscription is the handle used to detach the
     * callback from the pager in onDestroy.
     */
    private PageLoader<DeliveryOrder> pager;
    private ViewOption subscription;
    /**
     * The last request passed to loadOrders, which the event handlers reload with. It is null
     * before the first load.
     */
    DeliveryOrderPageRequest pageRequest;

    @Inject
    public DeliveryOrderPresenter() {
    }

    @Override
    public void attachView(DeliveryOrderListFragment view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when loadOrders never ran, because no callback was registered.
        if (subscription != null) {
            pager.delViewOption(subscription);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needs a non-empty list: the first entry is marked selected so the warehouse popup opens on
     * it.
     */
    public List<Warehouse> getWarehouses() {
        List<Warehouse> warehouses = serviceManager.getSaleManager().getWarehouses();
        warehouses.get(0).setSelected(true);
        return warehouses;
    }

    public void loadOrders(DeliveryOrderPageRequest pageRequest, boolean reload) {
        this.pageRequest = pageRequest;
        // Subscribes only once, with the first request passed. The fragment always passes its
        // single pageRequest object, so later filter changes reach the pager through that same
        // object.
        if (pager == null) {
            pager = serviceManager.getDeliveryManager().getDeliveryOrderPager();
            subscription = pager.addViewOption(pageRequest, new Callback<ViewOption<DeliveryOrder>>() {

                @Override
                public void onError(Throwable e) {
                    view.finishRefresh();
                }

                @Override
                public void onSuccess(ViewOption<DeliveryOrder> viewOption) {
                    view.showOrders(viewOption.data, viewOption.getHasMore());
                }
            });
        }
        // true reloads the current result from the start, and false fetches the next page. Both
        // disposables are tracked by the base presenter.
        if (reload) {
            addDisposable2(pager.reloadCurrent());
        } else {
            addDisposable2(pager.loadNextPage());
        }
    }

    public void obsoleteOrder(DeliveryOrder order) {
        view.showErrorCode(R.string.saving);
        addDisposable2(serviceManager.getDeliveryManager().obsoleteDeliveryOrder2(order.sysVersion, order.dvyOrderId,
                new Callback<ApiVoidResp>() {
                    @Override
                    public void onSuccess(ApiVoidResp response) {
                        view.hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleObsoleteError(order, e);
                    }
                }));
    }

    /**
     * Only codes 400012 and 400013 open a dialog; every other error just hides the keyboard.
     * 400012 shows the server's message, and 400013 puts the order's warehouse name into a local
     * string.
     */
    private void handleObsoleteError(DeliveryOrder order, Throwable e) {
        view.hideKeyboard();
        ApiException apiException = ApiException.wrap(e);
        switch (apiException.getCode()) {
            case 400012:
                view.showErrorDialog(apiException.getMsg());
                break;
            case 400013:
                view.showErrorDialog(String.format(view.getString(R.string.obsolete_delivery_order_error), order.warehouseName));
                break;
        }
    }

    @Subscribe
    public void onUpdateDeliveryOrderEvent(DeliveryManager.SyncRequest syncRequest) {
        // Waits 1000 ms and then reloads on the main thread with the last request. Any sync event
        // triggers this.
        TaskDispatcher.getInstance().scheduleOnMain(this::reloadOrders, 1000);
    }

    private void reloadOrders() {
        loadOrders(pageRequest, true);
    }

    @Subscribe
    public void onUpdateDeliveryOrderExpressEvent(OrderManager.OrderExpressEvent event) {
        // The express event uses the same 1000 ms delayed reload as the sync event.
        TaskDispatcher.getInstance().scheduleOnMain(this::reloadExpressOrders, 1000);
    }

    private void reloadExpressOrders() {
        loadOrders(pageRequest, true);
    }
}
