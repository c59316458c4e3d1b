/*
 * Presenter for the stock order list screen. loadOrders gets a pager from StockManager once and
 * registers a single view option, whose callback sends pages and, when requested, totals to the
 * view. Later calls either reload the current page or fetch the next one. EventBus events trigger
 * a delayed reload, and onDestroy unregisters and removes the view option. Per-order actions show
 * a toast, call StockManager, hide the keyboard in both callback branches, and send most errors to
 * handleError.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.StockOrderStatisticsResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.StockFlagChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import menu.FilterOption;

public class StockOrderListPresenter extends BasePresenter<StockOrderListFragment> {

    @Inject
    StockManager stockOrderManager;

    @Inject
    CorporationManager globalManager;

    @Inject
    StockFlagChecker stockConfigManager;

    /**
     * pageLoader and pageData stay null until the first loadOrders call; the reload methods assume
     * both are already set.
     */
    private PageLoader<StockOrder> pageLoader;
    private ViewOption pageData;
    /**
     * Overwritten on every loadOrders call and read by the shared pager callback. A response is
     * therefore handled by the latest call's flag, not by the flag of the call that started the
     * request.
     */
    private boolean showStatistics;


    @Override
    public void attachView(StockOrderListFragment view) {
        super.attachView(view);
        // 通过 EventBus 如果有订单完成入库，则发起页面数据重新加载操作
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onInStockTaskUpdate(StockManager.InStockTaskEvent inStockTaskEvent) {
        // Runs the reload on the main thread after 1000 ms, and the returned handle is passed to
        // addDisposable2 like every other task here.
        addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::reloadAfterInStockUpdate, 1000L));
    }

    /**
     * Clears maxTime and excludeIds on the registered request, as a refreshing loadOrders does,
     * and then reloads the current page.
     */
    private void reloadAfterInStockUpdate() {
        ((StockOrderPageRequest) pageData.request).maxTime = null;
        ((StockOrderPageRequest) pageData.request).excludeIds = null;
        addDisposable2(pageLoader.reloadCurrent());
    }

    @Subscribe
    public void onOrderUpdateEvent(StockManager.OrderEvent orderUpdateEvent) {
        addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::reloadAfterOrderUpdate, 1000L));
    }

    /**
     * Same reset and reload as reloadAfterInStockUpdate. handleError also reaches this path by
     * calling onOrderUpdateEvent with null, which the handler never reads.
     */
    private void reloadAfterOrderUpdate() {
        ((StockOrderPageRequest) pageData.request).maxTime = null;
        ((StockOrderPageRequest) pageData.request).excludeIds = null;
        addDisposable2(pageLoader.reloadCurrent());
    }

    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingEvent event) {
        view.setDisplayMode(DIProvider.getShopManager().getSaleManager().getTotalCount(), DIProvider.getShopManager().getSaleManager().getPageSize());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in attachView. pageData is null if loadOrders never ran,
        // and then removal is skipped.
        EventBus.getDefault().unregister(this);
        if (pageData != null) {
            pageLoader.delViewOption(pageData);
        }
    }

    public void loadOrders(boolean refreshStatics, StockOrderPageRequest pageRequest) {
        // Example: loadOrders(true, req) sets req.maxTime and req.excludeIds to null and calls
        // reloadCurrent, while loadOrders(false, req) keeps them and calls loadNextPage.
        showStatistics = refreshStatics;
        if (refreshStatics) {
            pageRequest.maxTime = null;
            pageRequest.excludeIds = null;
        }
        // True only when DateRangeUtils does not report startTime to endTime as out of range for
        // argument 1.
        pageRequest.statisticalOrder = !DateRangeUtils.isOutOfRange(pageRequest.startTime, pageRequest.endTime, 1);
        // Registration happens once, with the first call's request; later calls reuse the same
        // pager and view option.
        if (pageLoader == null) {
            pageLoader = stockOrderManager.getStockOrderPager();
            pageData = pageLoader.addViewOption(pageRequest, new Callback<ViewOption<StockOrder>>() {
                @Override
                public void onError(Throwable t) {
                    // Load failures only make the view refresh its empty state; they do not go
                    // through handleError.
                    view.refreshEmptyState();
                }

                @Override
                public void onSuccess(ViewOption<StockOrder> data) {
                    view.onOrdersLoaded(data.data, data.getHasNext(), showStatistics);
                    if (showStatistics) {
                        // The local names differ from the keys, but the view gets payable amount,
                        // count, quantity and debt in that order. The trailing false marks page
                        // totals, while loadStatistics passes true.
                        Double payablePrice = data.getExtendDouble("totalPayableAmount");
                        Double currentCount = data.getExtendDouble("totalCount");
                        Double currentPage = data.getExtendDouble("totalQuantity");
                        Double totalDebt = data.getExtendDouble("totalDebt");
                        view.updateStatisticValues(payablePrice, currentCount, currentPage, totalDebt, false);
                    }
                }
            });
        }

        if (showStatistics) {
            addDisposable2(pageLoader.reloadCurrent());
        } else {
            addDisposable2(pageLoader.loadNextPage());
        }
    }

    // 作废订单
    public void voidOrder(long id) {
        view.showToast("");
        // Voiding goes through inStock2, and on success the row with this id is removed.
        addDisposable2(stockOrderManager.inStock2(id, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                handleError(t);
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                view.removeOrder(id);
            }
        }));
    }

    //检验订单是否符合编辑条件
    public void validateOrder(long id) {
        view.showToast("");
        addDisposable2(stockOrderManager.checkCanEditStockOrder2(id, new Callback<ValidateResult>() {
            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                handleError(t);
            }

            @Override
            public void onSuccess(ValidateResult oConfig) {
                view.hideKeyboard();
                // A true result lets editing go ahead by clearing the stock cart for this order;
                // otherwise the server message is shown in a force-edit dialog.
                if (oConfig.result) {
                    view.clearStockCart(id);
                } else {
                    view.showForceEditDialog(id, oConfig.msg);
                }
            }
        }));
    }

    //开始编辑订单
    public void loadShoppingCart(long id) {
        view.showToast("");
        addDisposable2(stockOrderManager.startEditStockOrder(id, new Callback<StockShoppingCart>() {
            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                handleError(t);
            }

            @Override
            public void onSuccess(StockShoppingCart shoppingCart) {
                view.hideKeyboard();
            }
        }));
    }

    //加载统计数据
    public void loadStatistics(StockOrderPageRequest pageRequest) {
        view.showToast("");
        // Unlike the order actions, failures here only hide the keyboard and are not sent to
        // handleError.
        addDisposable2(stockOrderManager.getStockOrderStatistics(pageRequest, new Callback<StockOrderStatisticsResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }

            @Override
            public void onSuccess(StockOrderStatisticsResp data) {
                view.hideKeyboard();
                view.updateStatisticValues(data.totalPayableAmount, data.totalCount, data.totalQuantity, data.totalDebt, true);
            }
        }));
    }

    //校验商品是否存在进货价
    public void checkStockOrder(long orderId, String orderNo) {
        view.showToast("");
        // The first argument is fixed at 0L, and the view gets the check result together with the
        // order id and number.
        addDisposable2(stockOrderManager.checkHavePurchasePrice2(0L, orderId, new Callback<CheckStockOrderResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }

            @Override
            public void onSuccess(CheckStockOrderResp data) {
                view.hideKeyboard();
                view.handleCheckResult(data, orderId, orderNo);
            }
        }));
    }

    public List<FilterOption<Integer>> buildFilterTabs() {
        FilterOption<Integer> all = new FilterOption<>(view.getContext2().getString(R.string.all), true, 5);
        FilterOption<Integer> complete = new FilterOption<>(view.getContext2().getString(R.string.complete), false, 1);
        FilterOption<Integer> pending = new FilterOption<>(view.getContext2().getString(R.string.order_pending_stock), false, 0);
        FilterOption<Integer> selfStock = new FilterOption<>(view.getContext2().getString(R.string.part_stock), false, 6);
        FilterOption<Integer> invalid = new FilterOption<>(view.getContext2().getString(R.string.invalid), false, 2);
        FilterOption<Integer> unpaid = new FilterOption<>(view.getContext2().getString(R.string.debt_order), false, 4);
        FilterOption<Integer> reverse = new FilterOption<>(view.getContext2().getString(R.string.return_order), false, 11);
        // An ArrayList is used because the Arrays.asList list has a fixed size and optional tabs
        // are added below. Base order: all (selected, 5), complete 1, pending 0, part stock 6,
        // invalid 2, debt 4, return 11.
        List<FilterOption<Integer>> filterDatas = new ArrayList<>(Arrays.asList(all, complete, pending, selfStock, invalid, unpaid, reverse));

        //显示商城
        if ((CorpSettingUtils.getProductSettingRead().getShowFlag() & 8L) != 0L) {
            // Inserted right after the all tab. With all three flags on there are ten tabs: all,
            // mall, complete, pending, part stock, invalid, debt, return, gift, accessory.
            FilterOption<Integer> showEcOrder = new FilterOption<>(view.getContext2().getString(R.string.order_mall), false, 8);
            filterDatas.add(1, showEcOrder);
        }

        if (stockConfigManager.isModuleFlag128Enabled()) {
            FilterOption<Integer> requirement = new FilterOption<>(view.getContext2().getString(R.string.include_gift), false, 7);
            filterDatas.add(requirement);
        }

        if (CorpSettingUtils.isDepartmentFlag2000KEnabled()) {
            FilterOption<Integer> requirement = new FilterOption<>(view.getContext2().getString(R.string.stock_accessory_order), false, 10);
            filterDatas.add(requirement);
        }

        return filterDatas;
    }

    public void loadStaffs() {
        // Failures are ignored, so the view's handler options stay as they were.
        addDisposable2(globalManager.fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> data) {
                view.addAllHandlerOption(data);
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    public void handleError(Throwable t) {
        // wrap turns any Throwable into an ApiException so its code can be switched on; codes not
        // listed are silently ignored.
        ApiException exception = ApiException.wrap(t);
        switch (exception.getCode()) {
            case 380007:
            case 380008:
            case 380018:
                view.showErrorDialog(exception.getMsg());
                break;
            case 380006:
                // For 380006 a reload is scheduled as for an order event, and the
                // order_is_obsoleted string is shown instead of the server message.
                onOrderUpdateEvent(null);
                view.showErrorDialog(view.getString(R.string.order_is_obsoleted));
                break;
        }
    }

    public List<DateRangeItem> getDateRanges() {
        return DateRangeUtils.createRangeItems(2, 3, 4, 6, 8);
    }

    @Inject
    public StockOrderListPresenter() {
    }
}
