/*
 * Drives the transfer-order list screen: attachView creates one paging request, applyFilter copies
 * the filter values into it, and the orders load through a pager taken once from TransferManager.
 * The registered callback pushes each page to the fragment. Per-order actions (check-then-edit,
 * cancel) go through TransferManager and share handleRequestError for server errors. Between
 * attachView and onDestroy the presenter listens on the default EventBus and reloads the current
 * page on order-status or warehouse events. attachView must run before applyFilter, because
 * request is only created there.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;
import app.config.AppConfig;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CallbackUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferOrderPresenter extends BasePresenter<TransferOrderListFragment> {
    /**
     * Created lazily by the first applyFilter call and reused afterwards; the event handlers
     * reload through it.
     */
    private PageLoader<TransferOrder> pager;
    private PageTransferOrderReq request;
    /**
     * Registration of this screen's callback with the pager; non-null only after
     * loadTransferOrders, and removed in onDestroy.
     */
    private ViewOption<TransferOrder> subscription;

    @Inject
    CorporationManager warehouseManager;
    @Inject
    TransferManager orderManager;

    public boolean isProductEmpty() {
        // True when the current cart snapshot holds no products.
        return orderManager.getCartSnapshot().productCount == 0;
    }

    @Inject
    TransferOrderPresenter() {
        super();
    }

    public void refreshWarehouseFilter() {
        view.setWarehouseList(warehouseManager.getWarehouses(true));
    }

    @Override
    public void attachView(TransferOrderListFragment view) {
        super.attachView(view);
        // Replaced on each attach, so filter values set before a new attach are not kept.
        request = DataManager.getInstance().createPageTransferOrderReq();
        // Paired with the unregister in onDestroy; it is what lets the two @Subscribe handlers
        // below receive events.
        EventBus.getDefault().register(this);
    }

    public void applyFilter(Long followerId, Long fromWarehouseId, Long toWarehouseId, long startTime, long endTime,
        int rangeType, String searchKey, boolean showLoadingView) {
        // Null and -1 both mean no staff filter; -1 is the id of the "all" entry that
        // loadStaffFilter prepends. For example 7 stays 7, and -1 becomes null.
        request.followerId = followerId != null ? followerId == -1 ? null : followerId : null;
        // A warehouse id of 0 means no filter and is sent as null; the same rule applies to the
        // target warehouse below.
        request.fromWarehouseId = fromWarehouseId == 0 ? null : fromWarehouseId;
        request.toWarehouseId = toWarehouseId == 0 ? null : toWarehouseId;
        request.startTime = startTime;
        request.endTime = endTime;
        request.searchText = searchKey;
        request.rangeType = rangeType;

        // Runs only on the first call: creates the pager and registers the callback with this
        // request.
        CallbackUtils.runIfTrue(pager == null, this::loadTransferOrders);
        // When showLoadingView is true the current page is reloaded with the new filter; when
        // false the next page is requested.
        addDisposable2(showLoadingView ? pager.reloadCurrent() : pager.loadNextPage());
    }

    private void loadTransferOrders() {
        pager = orderManager.getOrderPager();
        // The request object passed here is the one that applyFilter later changes in place.
        // Results arrive in onSuccess with the page data and whether more pages exist.
        subscription = pager.addViewOption(request, new Callback<ViewOption<TransferOrder>>() {
            @Override
            public void onSuccess(ViewOption<TransferOrder> result) {
                view.hideKeyboard();
                view.showOrders(result.data, result.getHasMore());
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                // On failure only the refresh indicator is stopped; the list is left as it was.
                view.finishRefresh();
            }
        });
    }

    public void submitOrder(long orderId) {
        // Asks the server whether the order can be edited. On a true result the cart is loaded for
        // editing; otherwise the server message is shown in a confirm dialog with the order id.
        view.showErrorCode(R.string.loading);
        addDisposable2(orderManager.checkOrderEditable(orderId, new Callback<ApiMsgResp>() {
            @Override
            public void onSuccess(ApiMsgResp applyResp) {
                view.hideKeyboard();
                if (applyResp.result)
                    loadTransferCart(orderId);
                else
                    view.showDeleteConfirm(applyResp.msg, orderId);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                handleRequestError(t, orderId);
            }
        }));
    }

    public void cancelOrder(long orderId) {
        view.showErrorCode(R.string.loading);
        // Success needs no view change here; failures go through handleRequestError like the other
        // order actions.
        addDisposable2(orderManager.confirmOrder(orderId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {}

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                handleRequestError(t, orderId);
            }
        }));
    }

    public void loadTransferCart(long orderId) {
        view.showErrorCode(R.string.loading);
        // Loads the order into an editable cart. The returned cart is not read here; the view is
        // only told to refresh its warehouse.
        addDisposable2(orderManager.editOrder(orderId, new Callback<TransferCart>() {
            @Override
            public void onSuccess(TransferCart transferCart) {
                view.hideKeyboard();
                view.refreshWarehouse();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                handleRequestError(t, orderId);
            }
        }));
    }

    private void handleRequestError(Throwable t, long orderId) {
        // wrap turns any Throwable into an ApiException so its code can be switched on; codes not
        // listed fall through with no visible message.
        ApiException apiException = ApiException.wrap(t);
        // known order-state errors: post an order update and show the server message
        switch (apiException.getCode()) {
            case 410006:
            case 410007:
            case 410015:
                orderManager.postOrderStatus(2, orderId);
                view.showMessageDialog(apiException.getRespMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the view option only when loadTransferOrders has run, in which case pager is
        // also set.
        CallbackUtils.ifNotNull(subscription, this::removeOrder);
        EventBus.getDefault().unregister(this);
    }

    private void removeOrder(ViewOption subscription) {
        pager.delViewOption(subscription);
    }

    public void loadStaffFilter(boolean showLoadingView) {
        if (showLoadingView) view.showErrorCode(R.string.loading);
        addDisposable2(warehouseManager.fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffList) {
                view.hideKeyboard();
                // Builds a synthetic "all" entry with id -1, pre-selected and placed at index 0.
                // The list from fetchStaffs must therefore accept add.
                Staff all = DataManager.getInstance().createStaff();
                all.staffId = -1L;
                all.staffName = AppConfig.getInstance().getResources().getString(R.string.all);
                all.choose = true;
                staffList.add(0, all);
                view.setStaffList(staffList, showLoadingView);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    public List<DateRangeItem> getDateRanges() {
        return DateRangeUtils.createRangeItems(2, 3, 4, 6, 8);
    }

    @Subscribe
    public void orderUpdateEvent(TransferManager.TransferStatusEvent event) {
        // Reloads the current page through the pager that applyFilter created.
        addDisposable2(pager.reloadCurrent());
    }

    @Subscribe
    public void staffWarehouseUpdateEvent(CorporationManager.WarehouseChangedEvent event) {
        // The warehouse list is refreshed first, so the filter choices match before the orders
        // reload.
        refreshWarehouseFilter();
        addDisposable2(pager.reloadCurrent());
    }
}
