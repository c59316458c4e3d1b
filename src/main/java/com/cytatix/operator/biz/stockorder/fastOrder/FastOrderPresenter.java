/*
 * Presenter for the fast-order screen. It starts requests through managers from ManagerRegistry,
 * registers each callback through addDisposable2, and reports results to the attached view. The
 * order list comes from a PageLoader that is created on the first loadOrders call, and a
 * ViewOption is registered on it whose data list this presenter also edits. EventBus order-status
 * events either update or remove a matching row in place, or schedule a full reload. attachView
 * registers with EventBus and onDestroy unregisters, so the two calls must be paired.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.FastOrderExtendRes;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FastOrderPresenter extends BasePresenter<FastOrderActivity> {

    @Inject
    ManagerRegistry dataManager;
    /**
     * Null until the first loadOrders call; onDestroy and foundOrderIndex rely on subscription
     * being set at the same time.
     */
    private PageLoader<Order> dataSource;
    /**
     * Shared by every page request; getPageRequest exposes it so callers can change filters before
     * reloading.
     */
    private final PageRequest pageRequest = new PageRequest();
    private ViewOption<Order> subscription;

    @Inject
    public FastOrderPresenter() {
    }

    @Override
    public void attachView(FastOrderActivity view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    public void loadFastOrder(long fastOrderId) {
        // On success the response goes to handleEnterStatus; on failure only the progress
        // indicator is dismissed.
        addDisposable2(dataManager.getSyncManager().checkFastOrderStatus2(fastOrderId, new Callback<FastOrderResponse>() {
            @Override
            public void onSuccess(FastOrderResponse fastOrderResponse) {
                view.handleEnterStatus(fastOrderResponse);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissProgress();
            }
        }));
    }


    /**
     * Adds the supplier association for order.corpId. The returned id is passed to
     * onStockConfirmed together with the caller's flags.
     */
    public void permanentConfirmOrder(Order order, boolean checkSupplier, boolean addSupplier) {
        view.showErrorCode(R.string.saving);
        addDisposable2(dataManager.getSaleManager().addAssociatedSupplier2(order.corpId, new Callback<Long>() {
            @Override
            public void onSuccess(Long orderId) {
                view.hideKeyboard();
                view.onStockConfirmed(checkSupplier, addSupplier, orderId, order);
            }

            @Override
            public void onError(Throwable throwable) {
                handleSaveError(throwable, order, checkSupplier, addSupplier);
            }
        }));
    }

    /**
     * Only validates the supplier. The view's checkSupplier receives the result flag and the
     * response id, so the view decides what happens next.
     */
    public void confirmOrder(Order order, boolean checkSupplier, boolean addSupplier) {
        view.showToast("");
        addDisposable2(dataManager.getSaleManager().validateAssociatedSupplier(order.corpId, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                view.hideKeyboard();
                view.checkSupplier(commonResponse.result, checkSupplier, addSupplier, commonResponse.id, order);
            }

            @Override
            public void onError(Throwable throwable) {
                handleSaveError(throwable, order, checkSupplier, addSupplier);
            }
        }));
    }

    public void deleteOrder(long orderId) {
        view.showErrorCode(R.string.deleting);
        // A successful delete refreshes the current page instead of removing the row locally.
        addDisposable2(dataManager.getSyncManager().delFastOrder2(orderId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                view.hideKeyboard();
                loadOrders(true);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * A successful submit reloads the fast order, and loadFastOrder sends the fresh status to
     * handleEnterStatus. Failures go to handleFastOrderError.
     */
    public void submitOrderToWarehouse(long fastOrderId, long orderId, Warehouse warehouse,
                                       boolean checkSupplier, boolean addStock) {
        view.showProgressDialog();
        addDisposable2(dataManager.getSyncManager().submitFastOrder2(fastOrderId, orderId, warehouse,
                checkSupplier, addStock, new Callback<ApiVoidResp>() {
                    @Override
                    public void onSuccess(ApiVoidResp apiVoidResp) {
                        loadFastOrder(fastOrderId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleFastOrderError(throwable);
                    }
                }));
    }

    public void changeOrderState(Order order, long orderId, boolean checkSupplier, boolean addSupplier) {
        // With a null order nothing is sent and the view is not touched.
        if (order != null) {
            view.showErrorCode(R.string.saving);
            addDisposable2(dataManager.getSaleManager().setAssociatedSupplier(orderId, order.corpId, new Callback<ApiVoidResp>() {
                @Override
                public void onSuccess(ApiVoidResp apiVoidResp) {
                    view.hideKeyboard();
                    view.onStockConfirmed(checkSupplier, addSupplier, orderId, order);
                }

                @Override
                public void onError(Throwable throwable) {
                    view.hideKeyboard();
                }
            }));
        }
    }

    /**
     * Dismisses progress first, then sorts server codes into two groups. Codes 380023, 380024,
     * 380026 and 380027 open the product-edit dialog. Codes 380025 and 380028 to 380031 show a
     * plain error dialog. Any other code only dismisses progress.
     */
    private void handleFastOrderError(Throwable throwable) {
        view.dismissProgress();
        ApiException apiException = ApiException.wrap(throwable);
        switch (apiException.getCode()) {
            case 380023:
            case 380024:
            case 380026:
            case 380027:
                FastOrderExtendRes fastOrderExtendRes = (FastOrderExtendRes) apiException.getData(FastOrderExtendRes.class);
                // Stays 0 when the exception carries no extra data, so the dialog still opens
                // without a product.
                long productId = 0;
                if (fastOrderExtendRes != null) {
                    productId = fastOrderExtendRes.productId;
                }
                view.showEditProductDialog(apiException.getMsg(), productId);
                break;
            case 380025:
            case 380028:
            case 380029:
            case 380030:
            case 380031:
                view.showErrorDialog(apiException.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Only code 370001 is shown to the user: the add-supplier error if the exception carries a
     * CommonResponse with an id, otherwise the message as a toast. All other errors only hide the
     * keyboard.
     */
    private void handleSaveError(Throwable throwable, Order order, boolean checkSupplier, boolean addSupplier) {
        view.hideKeyboard();
        ApiException apiException = ApiException.wrap(throwable);
        if (apiException.getCode() == 370001) {
            CommonResponse response = (CommonResponse) apiException.getData(CommonResponse.class);
            if (response != null) {
                view.showAddSupplierError(checkSupplier, addSupplier, order, response.id);
            } else {
                view.showToastMessage(apiException.getMsg());
            }
        }
    }

    public PageRequest getPageRequest() {
        return pageRequest;
    }

    public List<DateRangeItem> getDateOptions() {
        // The range type 20 that loadOrders sets as the default is one of these option ids.
        return DateRangeUtils.createRangeItems(13, 2, 3, 4, 20, 5, 6, 8);
    }

    public void loadOrders(boolean refresh) {
        // Lazy setup runs only once. It fixes the default rangeType before addViewOption, so the
        // first load uses it. The option callback then receives every later page and reload.
        if (dataSource == null) {
            dataSource = dataManager.getSyncManager().getFastOrderPager();
            pageRequest.rangeType = 20;
            subscription = dataSource.addViewOption(pageRequest, new Callback<ViewOption<Order>>() {
                @Override
                public void onSuccess(ViewOption<Order> option) {
                    view.onOrderListLoaded(option.data, option.total, option.getHasMore());
                }

                @Override
                public void onError(Throwable throwable) {
                    view.finishLoading();
                }
            });
        }
        // 重新加载当前数据
        if (refresh) {
            // refresh reloads the current page set, and false appends the next page.
            addDisposable2(dataSource.reloadCurrent());
        } else {
            addDisposable2(dataSource.loadNextPage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the view option only if loadOrders has run. EventBus is unregistered either way,
        // to match attachView.
        if (subscription != null) {
            dataSource.delViewOption(subscription);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Scans the shared list for the first order whose fastOrderId matches. Type 3 removes that row
     * and reports removed=true. Any other type reports an in-place update. Example: with a match
     * at index 1 and type 3, data.remove(1) runs, then onOrderUpdated(id, 1, true).
     */
    private boolean foundOrderIndex(int type, long orderId) {
        boolean foundOrder = false;
        if (subscription == null) {
            return foundOrder;
        }
        for (int i = 0; i < subscription.data.size(); i++) {
            Order order = subscription.data.get(i);
            if (order != null && order.fastOrderId == orderId) {
                if (type != 3) {
                    view.onOrderUpdated(orderId, i, false);
                } else {
                    subscription.data.remove(i);
                    view.onOrderUpdated(orderId, i, true);
                }
                foundOrder = true;
                break;
            }
        }
        return foundOrder;
    }

    private void reloadOrders() {
        loadOrders(true);
    }

    @Subscribe
    public void onFastOrderUpdatedEvent(StockManager.OrderStatusEvent event) {
        boolean found = false;
        // Type 1 skips the lookup, so it always leads to a reload.
        if (event.type != 1) {
            found = foundOrderIndex(event.type, event.orderId);
        }

        // When no row matches, the list is reloaded on the main thread after 200 ms through
        // reloadOrders. The scheduled task is tracked with addDisposable2.
        if (!found) {
            // 延迟刷新数据
            addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::reloadOrders, 200L));
        }
    }
}
