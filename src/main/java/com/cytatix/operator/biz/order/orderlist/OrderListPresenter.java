/*
 * Drives the order list screen. It builds the status tabs, search keys and date options the
 * fragment shows, and loads pages of orders through a PageLoader. It also runs order actions such
 * as edit, validate, void and deliver, and reports their results to the attached
 * OrderListFragment. Paging state lives in pagingController and pageData, which are created on the
 * first loadOrders and released in onDestroy. scheduleRefresh and the EventBus handlers registered
 * in attachView mark the list stale, strip paging parameters and post refreshOrderList on the main
 * thread one second later. Identical refreshes inside the server-given window are dropped.
 */
package com.cytatix.operator.biz.order.orderlist;

import android.content.res.Resources;
import android.text.TextUtils;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import app.logger.AppLog;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.DvyProductBatchWarehouse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.OrderStatisticsResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.Md5Util;
import com.cytatix.operator.utils.StockFlagChecker;

import menu.OrderStatusTab;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderListPresenter extends BasePresenter<OrderListFragment> {
  /**
   * Holds the rate-limit window in milliseconds from the last successful page load, not an order
   * count. While it is 0, loadOrders never throttles refreshes.
   */
  public long totalCount;

  @Inject
  CorporationManager corporationManager;
  @Inject
  OrderManager orderManager;
  /**
   * This DeliveryManager serves both the delivery call and the warehouse stock check.
   */
  @Inject
  DeliveryManager orderApi;
  @Inject
  StockFlagChecker deliveryHelper;

  /**
   * Starts true, is cleared by each successful page load and is set again by every refresh
   * trigger; only the SaleActivity branch of refreshOrderList reads it.
   */
  private boolean needRefresh = true;
  /**
   * 本次加载是否为刷新
   */
  private boolean refreshing;

  /**
   * Created once, on the first loadOrders call, and reused after that. While it is null,
   * refreshOrderList does nothing.
   */
  private PageLoader<Order> pagingController;

  /**
   * The view option registered with pagingController; clearPageFilters mutates its request.
   */
  private ViewOption<Order> pageData;

  /**
   * 是否暂停自动刷新
   */
  private boolean paused;

  /**
   * 上一次刷新请求的 MD5
   */
  private String lastRequestKey;

  /**
   * 上一次刷新的时间
   */
  private long lastRequestTime;

  /**
   * Read from corporation settings in attachView, so getFilterTabs must run after attachView. When
   * true it drops the delivery tabs and tabs 3, 12 and 13.
   */
  private boolean fastVersion;

  @Inject
  OrderListPresenter() {

  }

  /**
   * Does nothing until loadOrders has created pageData. Drops the parameters the previous
   * page left on the request, the same step loadOrders takes before a refresh.
   */
  private void clearPageFilters() {
    if (pageData == null) {
      return;
    }
    OrderPageRequest request = (OrderPageRequest) pageData.request;
    request.maxTime = null;
    request.excludeIds = null;
  }

  /**
   * 处理由于修改订单而引起的错误
   */
  private void handleOrderError(Throwable throwable) {
    ApiException e = ApiException.wrap(throwable);
    // Only the listed API error codes show their message; any other failure passes silently.
    switch (e.getCode()) {
      case 210028:
      case 210029:
      case 210041:
      case 210045:
      case 210103:
      case 210104:
      case 210114:
        view.showErrorMessage(e.getMsg());
        break;
    }
  }

  public void saveOrder(Order orderRequestEntity) {
    // Each outcome of the call below runs hideKeyboard after this.
    view.showErrorCode(R.string.saving);
    this.addDisposable2(DIProvider.getShopManager().getPurchaseManager().startEditOrder(orderRequestEntity, new Callback<ShoppingCart>() {
      @Override
      public void onSuccess(ShoppingCart cart) {
        view.hideKeyboard();
        // A successful edit hands control back to the sale screen through backToSale.
        view.backToSale();
      }

      @Override
      public void onError(Throwable throwable) {
        view.hideKeyboard();
        handleOrderError(throwable);
        // After a failed edit the cart is fetched again, with a null callback.
        DIProvider.getShopManager().getPurchaseManager().fetchCart(null);
      }
    }));
  }

  /**
   * Tabs 7, 0, 1, 9, 11 and 4 are always present, and only tab 0 is built with true. The rest
   * depend on corporation and staff flags. Example: a fast-version corporation with none of the
   * mall bit, cloud, minor work orders or the 0x800 display flag gets 7, 0, 1, 9, 11, 4 in that
   * order.
   */
  public List<OrderStatusTab> getFilterTabs() {
    List<OrderStatusTab> filterList = new ArrayList<>();
    filterList.add(new OrderStatusTab(7, view.getString(R.string.all), false));
    if ((CorpSettingUtils.getProductSettingRead().getShowFlag() & 4L) != 0) {
      filterList.add(new OrderStatusTab(10, view.getString(R.string.order_mall), false));
    }
    filterList.add(new OrderStatusTab(0, view.getString(R.string.order_confirmed), true));
    filterList.add(new OrderStatusTab(1, view.getString(R.string.order_draft), false));
    // Tab 8 sits inside this branch, so it needs !fastVersion and module flag 1 as well as bit
    // 0x80 of productFlag.
    if (!fastVersion && deliveryHelper.isModuleFlag1Enabled()) {
      filterList.add(new OrderStatusTab(5, view.getString(R.string.delivery_wait), false));
      if ((corporationManager.getProductSetting2().productFlag & 0x80L) != 0) {
        filterList.add(new OrderStatusTab(8, view.getString(R.string.delivery_sending), false));
      }
      filterList.add(new OrderStatusTab(6, view.getString(R.string.delivery_sent), false));
    }
    if (CorpSettingUtils.getCorpInfo().isHasCloud()) {
      filterList.add(new OrderStatusTab(2, view.getString(R.string.order_stocked), false));
    }
    if (corporationManager.getCorpRead().isHasMinorWorkOrder()) {
      filterList.add(new OrderStatusTab(28, view.getString(R.string.work_order1), false));
      filterList.add(new OrderStatusTab(29, view.getString(R.string.replenishment_order), false));
    }
    if (!fastVersion) {
      filterList.add(new OrderStatusTab(3, view.getString(R.string.debt_order), false));
      // 对账
      filterList.add(new OrderStatusTab(12, view.getString(R.string.order_settled_account), false));
      filterList.add(new OrderStatusTab(13, view.getString(R.string.order_pending_refund), false));
    }

    filterList.add(new OrderStatusTab(9, view.getString(R.string.return_order), false));
    filterList.add(new OrderStatusTab(11, view.getString(R.string.order_unprinted), false));
    filterList.add(new OrderStatusTab(4, view.getString(R.string.order_invalid), false));
    if ((corporationManager.getStaffGenericEntity().contentDisplayFlag & 0x800) != 0) {
      filterList.add(new OrderStatusTab(27, view.getString(R.string.purchase_order), false));
    }
    return filterList;
  }

  /**
   * 按照条件展示订单
   */
  public void loadOrders(final boolean isRefresh, final OrderPageRequest baseRequest) {
    // Set before any early return. The page callback reads this field when it fires, not the value
    // it had when the request was made.
    refreshing = isRefresh;
    if (isRefresh) {
      //限流时间内以相同条件再次刷新，直接取消请求
      if (totalCount != 0) {
        long current = System.currentTimeMillis();
        // The digest is taken before maxTime and excludeIds are cleared below, so two refreshes
        // that differ only in those fields count as different.
        String request = Md5Util.md5(JsonHelper.getInstance().toJson(baseRequest));
        // Example: totalCount is 3000, the last refresh was at 10000 ms and this one comes at
        // 11500 ms with the same request JSON. Since 1500 < 3000 and the digests match, only
        // finishRefresh runs. At 13500 ms the refresh goes through and restarts the window.
        if (lastRequestTime != 0 && current - lastRequestTime < totalCount
            && request.contains(lastRequestKey)) {
          if (view != null) {
            view.finishRefresh();
          }
          return;
        }
        // Key and time move only when a refresh is let through, so the window is measured from the
        // last request actually sent.
        lastRequestKey = request;
        lastRequestTime = current;
      }

      // 刷新前先把上一页带的参数给清理干净
      baseRequest.maxTime = null;
      baseRequest.excludeIds = null;

    }
    // Reset on every load, paged or refresh.
    baseRequest.statisticalOrder = false;
    // The pager and view option are created on the first call only; the callback below then serves
    // every later load.
    if (pagingController == null) {
      pagingController = orderManager.getOrderPager();
      pageData = pagingController.addViewOption(baseRequest, new Callback<ViewOption<Order>>() {
        @Override
        public void onSuccess(ViewOption<Order> orders) {
          needRefresh = false;
          // The throttle window is updated from each successful response.
          totalCount = orders.getRateLimiterMillisecond();
          view.onOrdersLoaded(orders.data, orders.getHasNext(), refreshing);
          // Totals are read from the response's extend values only on a refresh; a next-page load
          // keeps the totals already shown.
          if (refreshing) {
            AppLog.endFifthTimer();
            Double sumReceivable = orders.getExtendDouble("sumReceivable");
            Double sumDebt = orders.getExtendDouble("sumDebt");
            Double sumQuantity = orders.getExtendDouble("sumQuantity");
            Double sumOrderCount = orders.getExtendDouble("sumOrderCount");
            Double sumSummationReceivable = orders.getExtendDouble("sumSummationReceivable");
            view.setStatistics(sumReceivable, sumSummationReceivable, sumDebt, sumQuantity, sumOrderCount, false);
          }
        }

        @Override
        public void onError(Throwable e) {
          if (view != null) {
            view.updateEmptyView();
          }
        }
      });
    }

    // Runs on every call and mutates the caller's request before the load is sent.
    if (baseRequest.rangeType == 1 && baseRequest.startTime == 0 && baseRequest.endTime == 0) {
      baseRequest.rangeType = 4;
    }

    // A refresh reloads the first page; otherwise the next page of the same view option is
    // requested.
    if (refreshing) {
      addDisposable2(pagingController.reloadFirst(pageData));
    } else {
      addDisposable2(pagingController.loadNextPageOf(pageData));
    }

  }

  /**
   * 加载统计量
   */
  public void loadStatistics(OrderPageRequest request) {
    // Not throttled: every call sends a request. On error the shown totals stay unchanged.
    view.showToast("");
    addDisposable2(orderManager.getOrderStatistics2(request, new Callback<OrderStatisticsResp>() {
      @Override
      public void onSuccess(OrderStatisticsResp orderStatisticsResp) {
        view.hideKeyboard();
        view.setStatistics(orderStatisticsResp.sumReceivable, orderStatisticsResp.sumSummationReceivable,
            orderStatisticsResp.sumDebt, orderStatisticsResp.sumQuantity, orderStatisticsResp.sumOrderCount, true);
      }

      @Override
      public void onError(Throwable e) {
        view.hideKeyboard();
      }
    }));
  }


  /**
   * Selection comes from the comma-separated user value stored under local.order.search.field. An
   * empty or missing value selects all seven keys. Otherwise, for example "orderNum,remark"
   * selects only those two, and unknown names are ignored.
   */
  public List<SearchKey> getSearchKeys() {
    List<SearchKey> keyList = new ArrayList<>();
    Resources resources = KpApp.getAppResources();
    keyList.add(new SearchKey(resources.getString(R.string.product), "productAll"));
    keyList.add(new SearchKey(resources.getString(R.string.order_num), "orderNum"));
    keyList.add(new SearchKey(resources.getString(R.string.order_remark), "remark"));
    keyList.add(new SearchKey(resources.getString(R.string.customer_name), "customerName"));
    keyList.add(new SearchKey(resources.getString(R.string.print_customer_addr), "customerAddr"));
    keyList.add(new SearchKey(resources.getString(R.string.customer_remark), "customerRemark"));
    keyList.add(new SearchKey(resources.getString(R.string.print_customer_phone) + "/" + resources.getString(R.string.email), "customerPhone"));
    DataManager localManager = DataManager.getInstance();
    String searchStr = localManager.loadUserValue("local.order.search.field", false);
    if (TextUtils.isEmpty(searchStr)) {
      for (SearchKey key : keyList) {
        key.setSelected(true);
      }
    } else {
      String[] selectKeys = searchStr.split(",");
      for (String key : selectKeys) {
        for (SearchKey searchKey : keyList) {
          // The keys in the list are distinct, so each stored name selects at most one entry.
          if (searchKey.searchKey.equals(key)) {
            searchKey.setSelected(true);
            break;
          }
        }
      }
    }
    return keyList;
  }

  @Override
  public void attachView(OrderListFragment view) {
    super.attachView(view);
    // Subscribes the @Subscribe handlers below. onDestroy unregisters, so attach and destroy must
    // stay paired.
    EventBus.getDefault().register(this);
    fastVersion = corporationManager.getCorpRead().isFastVersion();
  }

  public void scheduleRefresh() {
    // Paused presenters skip the refresh entirely; otherwise the list is marked stale and reloaded
    // one second later.
    if (paused) {
      return;
    }
    needRefresh = true;
    clearPageFilters();
    addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::refreshOrderList, 1000));
  }

  /**
   * 送货
   */
  public void sendDelivery(final long orderId, final long product2WarehouseId, String operationTime, boolean checkProduct) {
    view.showToast("");
    // With bit 0x8000 of productFlag set, the first attempt checks warehouse stock.
    // loadDeliveryWarehouses calls back here with checkProduct true when nothing is reported, so
    // the check runs at most once per delivery.
    if (!checkProduct && (CorpSettingUtils.getProductSettingRead().getProductFlag() & 0x8000L) != 0) {
      loadDeliveryWarehouses(orderId, product2WarehouseId, operationTime);
    } else {
      addDisposable2(orderApi.deliverAllOrder(orderId, product2WarehouseId, operationTime, new Callback<CommonResponse>() {
        @Override
        public void onSuccess(CommonResponse response) {
          view.hideKeyboard();
          // Remembers the warehouse used, stored as a decimal string: 42 becomes "42".
          DataManager.getInstance().saveString("local.delivery.operation.warehouse", product2WarehouseId + "", false);
          needRefresh = true;
          clearPageFilters();
          view.showExpressTipPublic(orderId, response.id);
          // The list reloads one second after a successful delivery.
          addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(() -> refresh(), 1000));
        }

        @Override
        public void onError(Throwable e) {
          view.hideKeyboard();
          ApiException apiException = ApiException.wrap(e);
          // Only these two codes show a message; other failures are dropped after hideKeyboard.
          if (apiException.getCode() == 210104
              || apiException.getCode() == 400024) {
            view.showErrorMessage(apiException.getMsg());
          }
        }

        private void refresh() {
          refreshOrderList();
        }
      }));
    }
  }

  /**
   * 作废订单
   */
  public void voidOrder(final Order orderRequestEntity) {
    view.showToast("");
    // Sends the order's id, sysVersion and source. Neither callback starts a list refresh.
    addDisposable2(DIProvider.getShopManager().getPurchaseManager().outStockOrder2(orderRequestEntity.orderId, orderRequestEntity.sysVersion, orderRequestEntity.source,
        new Callback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp voidResp) {
            view.hideKeyboard();
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
          }
        }));
  }

  /**
   * 刷新订单列表
   */
  public void refreshOrderList() {
    if (pagingController == null) {
      return;
    }
    // In a SaleActivity the current page reloads only when the parent fragment is visible and
    // needRefresh is set. In a HistoryOrderActivity it always reloads. In any other host nothing
    // happens.
    if (view.getActivity() instanceof SaleActivity && null != view && view.getParentFragment().isVisible() && needRefresh) {
      clearPageFilters();
      pagingController.reloadCurrent();
      return;
    }
    if (view.getActivity() instanceof HistoryOrderActivity) {
      clearPageFilters();
      pagingController.reloadCurrent();
    }
  }

  public void validateOrder(Order order) {
    view.showErrorCode(R.string.saving);
    addDisposable2(DIProvider.getShopManager().getPurchaseManager().checkLock2(order.orderId, order.sysVersion, 0, new Callback<ValidateResult>() {
      @Override
      public void onSuccess(ValidateResult result) {
        view.hideKeyboard();
        // The first argument is true when the check returned no message.
        view.showConfirmDialog(TextUtils.isEmpty(result.msg), result.msg);
      }

      @Override
      public void onError(Throwable e) {
        view.hideKeyboard();
        handleOrderError(e);
      }
    }));
  }

  @Subscribe
  public void onCloudOrderUpdateEvent(OrderManager.OrderStatusEvent event) {
    // Like scheduleRefresh this handler respects paused; the three other refresh handlers below
    // run even while paused.
    if (paused) {
      return;
    }
    needRefresh = true;
    clearPageFilters();
    addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::refreshOrderList, 1000));
  }

  @Subscribe
  public void onCustomerCompanyUpdate(CorporationManager.CompanyDeletedEvent event) {
    needRefresh = true;
    clearPageFilters();
    addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::refreshOrderList, 1000));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // pageData is only set together with pagingController, so the view option is removed exactly
    // when one was added.
    if (pageData != null) {
      pagingController.delViewOption(pageData);
    }
  }

  @Subscribe
  public void onNewCloudPay(OrderManager.NameEvent event) {
    needRefresh = true;
    clearPageFilters();
    addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::refreshOrderList, 1000));
  }

  @Subscribe
  public void onUpdateOrderExpressEvent(OrderManager.OrderExpressEvent event) {
    // 刷新
    needRefresh = true;
    clearPageFilters();
    addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::refreshOrderList, 1000));
  }

  // 检测送货单下的库存
  private void loadDeliveryWarehouses(long orderId, long warehouseId, String operationTime) {
    addDisposable2(orderApi.checkProductWarehouse2(orderId, warehouseId, operationTime, new Callback<List<DvyProductBatchWarehouse>>() {
      @Override
      public void onSuccess(List<DvyProductBatchWarehouse> dvyProductBatchWarehouses) {
        // A null or empty list lets the delivery go ahead. Otherwise the view shows the stock
        // error with the order, warehouse and time.
        if (dvyProductBatchWarehouses == null || dvyProductBatchWarehouses.isEmpty()) {
          sendDelivery(orderId, warehouseId, operationTime, true);
        } else {
          view.showWarehouseStockError(dvyProductBatchWarehouses, orderId, warehouseId, operationTime);
        }
      }

      @Override
      public void onError(Throwable e) {
        view.hideKeyboard();
      }
    }));
  }

  public boolean isPaused() {
    return paused;
  }

  /**
   * 获取日期筛选项
   */
  public List<DateRangeItem> getDateOptions() {
    // The ids are passed to DateRangeUtils in this order, and that class decides which ranges they
    // become.
    int[] permissions = new int[]{2, 3, 4, 5, 9, 6, 8, 12};
    return DateRangeUtils.createRangeItems(permissions);
  }

  public void setPaused(boolean paused) {
    // Pausing blocks only scheduleRefresh and onCloudOrderUpdateEvent.
    this.paused = paused;
  }

  public void loadStaffList() {
    // Load failures are ignored, and the view keeps its previous staff list.
    addDisposable2(corporationManager.fetchStaffs(true, new Callback<List<Staff>>() {
      @Override
      public void onSuccess(List<Staff> staffs) {
        view.setHandlerPersons(staffs);
      }

      @Override
      public void onError(Throwable e) {

      }
    }));
  }

  @Subscribe
  public void onUpdateCorporationSetting(CorporationManager.CorporationSettingEvent event) {
    // Statistics are reset from the sale manager's total count and page size on every corporation
    // setting change.
    view.resetStatistics(DIProvider.getShopManager().getSaleManager().getTotalCount(),
        DIProvider.getShopManager().getSaleManager().getPageSize());
  }
}
