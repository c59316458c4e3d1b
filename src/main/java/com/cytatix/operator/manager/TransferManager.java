/*
 * Keeps the current transfer cart in memory and wraps the remote calls that read and change carts,
 * transfer orders and their product lines. Most request methods build a parameter map, run the
 * call through applySchedulersTransformer, and pass the response to a private handler. That
 * handler may replace the held cart, call the caller's Callback, and post a CartChangeEvent,
 * ProductChangeEvent or TransferStatusEvent through postEvent. Three PageLoader instances page
 * cart products, orders and order products. Most cart operations read transferCart.cartId, so a
 * cart must first be loaded through loadCart, onPause, isReady or the deferred task. Warehouse
 * helpers build, sort and preselect the inbound and outbound warehouse lists.
 */
package com.cytatix.operator.manager;

import android.text.TextUtils;

import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;
import app.logger.AppLog;

import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddTransferOrderReq;
import com.cytatix.operator.remote.model.request.ExportOrderTableRequest;
import com.cytatix.operator.remote.model.request.PageTransferOrderProductReq;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.request.TransferCartSortRequest;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;
import com.cytatix.operator.remote.model.response.AddTransferOrderResp;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ListMerger;
import com.cytatix.operator.utils.RealmOrderCache;
import com.cytatix.operator.utils.SerializeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

public class TransferManager extends BasePresenter {

  /**
   * Orders warehouses newest first by createTime. getWarehouseList applies it before
   * statusComparator, so it decides the order inside each status group.
   */
  private static Comparator<Warehouse> createTimeComparator = (o1, o2) -> Long.compare(o2.createTime, o1.createTime);

  /**
   * Orders warehouses by ascending warehouseStatus. Because Collections.sort is stable, rows with
   * equal status keep the createTime order from the previous sort.
   */
  private static Comparator<Warehouse> statusComparator = (o1, o2) -> Long.compare(o1.warehouseStatus, o2.warehouseStatus);

  /**
   * The shared cart state. It is set to null by onStart and replaced by the cart-returning
   * handlers. Methods that read cartId from it need it loaded first.
   */
  private TransferCart transferCart;

  /**
   * The held transfer cart (not a copy), null until a cart is loaded.
   */
  public TransferCart getTransferCart() {
    return transferCart;
  }

  /**
   * Pages the products of the held cart. It fills cart and staff fields into each request, so it
   * can only run once transferCart is non-null.
   */
  private final PageLoader<ProductExtend> productPager = new PageLoader<ProductExtend>("TransferManager") {
    @Override
    public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
      // Callers must hand this pager a TransferShoppingCartPageRequest, or the cast throws
      // ClassCastException.
      TransferShoppingCartPageRequest req = (TransferShoppingCartPageRequest) pageRequest;
      req.cartId = transferCart.cartId;
      req.staffId = staffProvider.get().staffId;
      req.staffIdName = staffProvider.get().staffName;
      return apiProvider.get().getTransferShoppingCartProducts(req);
    }
  };

  /**
   * Pages transfer orders from the server. When search runs in degraded mode, it also mixes in
   * matches from the local order cache.
   */
  private final PageLoader<TransferOrder> orderPager = new PageLoader<TransferOrder>("TransferManager") {
    @Override
    public Observable<ApiRespPageList<TransferOrder>> requestPage(PageRequest pageRequest) {
      return apiProvider.get().getTransferOrderLisst((PageTransferOrderReq) pageRequest);
    }

    @Override
    protected ApiRespPageList<TransferOrder> filterPage(ViewOption<TransferOrder> vo, ApiRespPageList<TransferOrder> body) {
      // Local matches are merged only into the first page. This keeps later pages from repeating
      // cached orders. The cache is filled by cacheSyncedOrders and cacheSavedOrder.
      if (vo.isDegradeElasticsearch() && vo.request.pageNum == 1) {
        List<TransferOrder> matchedOrders = RealmOrderCache.Companion.getInstance().searchTransferOrders(vo.request.searchText);
        // Combines cached and server orders by id, through ListMerger.mergeById, so an order found
        // in both places is not meant to appear twice.
        body.data = ListMerger.instance.mergeById(matchedOrders, body.data);
      }
      return body;
    }
  };

  private final PageLoader<ProductExtend> orderProductPager = new PageLoader<ProductExtend>("TransferManager") {
    @Override
    public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
      return apiProvider.get().getTransferOrderProduct((PageTransferOrderProductReq) pageRequest);
    }

    @Override
    protected ApiRespPageList<ProductExtend> filterPage(ViewOption<ProductExtend> vo, ApiRespPageList<ProductExtend> body) {
      return super.filterPage(vo, body);
    }
  };


  /**
   * Drops the held cart. Cart-dependent calls need a reload, through onPause, isReady or
   * getDeferredTasks, before they can run again.
   */
  @Override public void onStart() {
    transferCart = null;
  }


  @Override public void onPause() {
    // Reloads the cart with no callback. The result only reaches transferCart through
    // handleCartLoaded.
    loadCart(null);
  }


  /**
   * A false result also starts a reload through onPause. A later check can then return true once
   * the response has arrived.
   */
  @Override public boolean isReady() {
    boolean ready = transferCart != null;
    if (!ready) {
      onPause();
    }
    return ready;
  }

  /**
   * Syncs recent orders into the local cache only when all three gates pass: transfer permission,
   * branch mode enabled, and more than one warehouse. Failing any one of them skips the sync.
   */
  @Override public void onStop() {
    if (!AuthorityUtils.isTransferAllowed()) {
      return;
    }
    if (!ManagerRegistry.getInstance().getSaleManager().isBranchEnabled()) {
      return;
    }
    if (!ManagerRegistry.getInstance().getSaleManager().hasMultipleWarehouses()) {
      return;
    }
    fetchRecentOrders();
  }


  /**
   * On success, posts TransferStatusEvent with status 2 for this order. The same status is posted
   * after a remark update.
   */
  public Disposable confirmOrder(long orderId, final Callback<VoidResp> callback) {
    Map<String, Object> params = paramsProvider.get();
    params.put("orderId", orderId);
    return apiProvider.get().confirmTransferOrder(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleConfirmResult(callback, orderId, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * The server returns a cart for editing the order. handleEditResult gives it to the callback
   * first, then installs it with notify set to true.
   */
  public Disposable editOrder(long orderId, final Callback<TransferCart> callback) {
    Map<String, Object> params = paramsProvider.get();
    params.put("orderId", orderId);
    return apiProvider.get().editTransferOrder(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleEditResult(callback, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * Uses the same status 2 event as confirmOrder, so listeners cannot tell a remark change from a
   * confirmation by the status alone.
   */
  public Disposable updateRemark(long orderId, String remark, String remarkImage, final Callback<VoidResp> callback) {
    Map<String, Object> params = paramsProvider.get();
    params.put("orderId", orderId);
    params.put("remark", remark);
    params.put("remarkImage", remarkImage);
    return apiProvider.get().updateTransferOrderRemark(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleRemarkResult(callback, orderId, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * Starts from an empty HashMap rather than paramsProvider.get(). Only the cart product id is
   * sent, and none of the common parameters.
   */
  public Disposable refreshProduct2(long transferOrderCartProductId, final Callback<ProductExtend> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("transferOrderCartProductId", transferOrderCartProductId);
    return apiProvider.get().refreshProduct(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleRefreshResult(callback, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * On success, posts TransferStatusEvent with status 4 for the order.
   */
  public Disposable obsoleteOrder(long orderId, final Callback<VoidResp> callback) {
    Map<String, Object> params = paramsProvider.get();
    params.put("orderId", orderId);
    return apiProvider.get().obsoleteTransferOrder(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleObsoleteResult(callback, orderId, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * Copies the order into the held cart, so a cart must be loaded. The resulting cart is installed
   * quietly, with notify false and force true.
   */
  public Disposable copyOrder(long orderId, final Callback<TransferCart> callback) {
    Map<String, Object> params = paramsProvider.get();
    params.put("orderId", orderId);
    params.put("cartId", transferCart.cartId);
    return apiProvider.get().copyTransferOrder(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleCopyResult(callback, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * Needs a loaded cart. The reset cart from the server replaces the held one before the callback
   * runs.
   */
  public Disposable resetCart(final Callback<TransferCart> callback) {
    Map<String, Object> params = paramsProvider.get();
    params.put("cartId", transferCart.cartId);
    return apiProvider.get().resetTransferCart(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleResetResult(callback, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * Sends only cartId and staffId in a fresh map. Its handler is the only caller of applyCart that
   * passes forceApplyServerData as false.
   */
  public Disposable clearCart(final Callback<TransferCart> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("cartId", transferCart.cartId);
    params.put("staffId", staffProvider.get().staffId);
    return apiProvider.get().clearBatchInfo(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleClearBatchResult(callback, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * Checks the held cart against the chosen source warehouse. The whole ApiVoidResp is passed to
   * the callback, not a data field.
   */
  public Disposable checkTransferCartValid(long fromWarehouseId, final Callback<ApiVoidResp> callback) {
    Map<String, Object> params = paramsProvider.get();
    params.put("fromWarehouseId", fromWarehouseId);
    params.put("cartId", transferCart.cartId);
    return apiProvider.get().checkTransferCart(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleCheckResult(callback, resp), new SimpleErrorConsumer(callback));
  }


  public Disposable checkOrderEditable(long orderId, final Callback<ApiMsgResp> callback) {
    Map<String, Object> params = paramsProvider.get();
    params.put("orderId", orderId);
    return apiProvider.get().checkOrderCanEdit(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleEditableResult(callback, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * Looks up the position of a cart product, which the callback receives as resp.data. Unlike most
   * calls, it uses the two-argument SimpleErrorConsumer with false.
   */
  public Disposable getProductIndex(long transferOrderProductId, final Callback<Integer> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("cartId", transferCart.cartId);
    params.put("transferOrderProductId", transferOrderProductId);
    return apiProvider.get().getTransferShoppingCartProductIndex(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleIndexResult(callback, resp), new SimpleErrorConsumer(callback, false));
  }


  /**
   * The public way to fetch the cart on the main-thread pipeline. handleCartLoaded stores the
   * result without posting a CartChangeEvent.
   */
  public Disposable loadCart(final Callback<TransferCart> callback) {
    Map<String, Object> params = paramsProvider.get();
    return apiProvider.get().getTransferShoppingCart(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleCartLoaded(callback, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * Used only by the deferred task. It applies no scheduler transformer, and the callback is used
   * only for errors: success just stores the cart and calls nothing.
   */
  private Disposable loadShoppingCart(final Callback<TransferCart> callback) {
    return apiProvider.get().getTransferShoppingCart(KpOperatorApiManager.create(paramsProvider.get()))
        .subscribe(resp -> handleCartFetched(resp), new SimpleErrorConsumer(callback, false));
  }


  public Disposable exportOrderTable(ExportOrderTableRequest request, final Callback<String> callback) {
    return apiProvider.get().getTransferOrderDownFormUrl(request)
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleExportUrl(callback, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * A null callback is skipped. The download URL string is resp.data.
   */
  private static void handleExportUrl(Callback<String> callback, ApiResp<String> resp) throws Exception {
    if (callback != null) callback.onSuccess(resp.data);
  }


  /**
   * A templateId of 0 sends only orderId. Any other value also sends the template id and
   * forceRefresh=true.
   */
  public Disposable getElectronicBill(long orderId, long templateId, final Callback<ElectronicBillResp> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("orderId", orderId);
    if (templateId != 0) {
      params.put("transferElectronicTemplate", templateId);
      params.put("forceRefresh", true);
    }
    return apiProvider.get().getTransferElectronicBill(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleBillResult(callback, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * Unlike most cart calls, this guards against a missing cart. It reports an
   * IllegalStateException to the callback and returns null instead of a Disposable.
   */
  public Disposable sortCart(String key, int dir, final Callback<TransferCart> callback) {
    if (transferCart == null) {
      if (callback != null) callback.onError(new IllegalStateException("transfer cart is not ready"));
      return null;
    }

    TransferCartSortRequest req = new TransferCartSortRequest();
    req.corpId = sessionProvider.get().getCorpId();
    req.cartId = transferCart.cartId;
    req.sortKey = key;
    req.sortDirection = dir;

    return apiProvider.get().updateTransferCartSort(req)
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleSortResult(callback, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * Fetches at most one page of 60 orders from the last two hours and stores them in the local
   * cache. The result is not returned and no callback is called.
   */
  public void fetchRecentOrders() {
    PageTransferOrderReq req = new PageTransferOrderReq();
    req.pageNum = 1;
    req.pageSize = 60;
    req.corpId = sessionProvider.get().getCorpId();
    long now = System.currentTimeMillis();
    // The window is 2 × 60 × 60 × 1000 = 7,200,000 ms, so it covers two hours before now.
    req.startTime = now - 2 * 60 * 60 * 1000L;
    req.endTime = now;

    // Caching happens in doOnNext, before observeOn. The write therefore runs on the background
    // scheduler, and only the empty success consumer runs on the main thread.
    apiProvider.get().getTransferOrderLisst(req)
        .subscribeOn(scheduler)
        .doOnNext(resp -> cacheSyncedOrders(resp))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(resp -> onRecentOrdersLoaded(resp), new SimpleErrorConsumer(null, false));
  }


  private static void onRecentOrdersLoaded(ApiRespPageList<TransferOrder> resp) throws Exception {
    // The orders are already cached in cacheSyncedOrders.
  }


  /**
   * Logs the number of synced orders, counting 0 when data is null, under the LocalCacheHelper
   * tag. It then saves the list.
   */
  private static void cacheSyncedOrders(ApiRespPageList<TransferOrder> resp) throws Exception {
    AppLog.logInfo("LocalCacheHelper", "同步的调拨单据数据:" + (resp.data != null ? resp.data.size() : 0));
    RealmOrderCache.Companion.getInstance().saveTransferOrders(resp.data);
  }


  /**
   * Changes the passed product's entity in place before sending it: cartId comes from the held
   * cart, and fromWarehouseId is set only when a default outbound warehouse resolves.
   */
  public Disposable updateOrderProduct(ProductExtend product, final Callback<UpdateTransferOrderProductResp> callback) {
    product.transferOrderProductEntity.cartId = transferCart.cartId;
    Warehouse fromWarehouse = getDefaultOutWarehouse();
    if (fromWarehouse != null) {
      product.transferOrderProductEntity.fromWarehouseId = fromWarehouse.warehouseId;
    }
    return apiProvider.get().updateTransferOrderProduct(product.transferOrderProductEntity)
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleProductUpdateResult(product, callback, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * Replaces the held cart with the one in the response but posts no CartChangeEvent. It posts
   * only a ProductChangeEvent.
   */
  private void handleProductUpdateResult(ProductExtend product, Callback<UpdateTransferOrderProductResp> callback,
      ApiResp<UpdateTransferOrderProductResp> resp) throws Exception {
    UpdateTransferOrderProductResp data = resp.data;
    transferCart = data.transferOrderCartEntity;
    // A product without an id was newly added, otherwise it was edited.
    postProductChange(product.transferOrderProductEntity.transferOrderProductId == 0L ? 1 : 2,
        data.transferOrderProductEntity.transferOrderProductId, data.transferOrderProductEntity);
    callback.onSuccess(resp.data);
  }


  /**
   * Needs a loaded cart. On success, the server's cart replaces the held one, and a delete
   * ProductChangeEvent with a null product is posted.
   */
  public Disposable deleteOrderProduct(final long orderProductId, final Callback<TransferCart> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("cartId", transferCart.cartId);
    params.put("staffId", staffProvider.get().staffId);
    params.put("staffIdName", staffProvider.get().staffName);
    params.put("transferOrderProductId", orderProductId);
    return apiProvider.get().deleteTransferOrderProduct(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleDeleteProductResult(orderProductId, callback, resp), new SimpleErrorConsumer(callback));
  }


  /**
   * Saves the given cart first, and only then submits the order. If the cart update fails, no
   * order call is made and the error goes to the callback.
   */
  public Disposable saveOrder(final AddTransferOrderReq order, TransferCart cart, final boolean isNewOrder,
      final Callback<AddTransferOrderResp> callback) {
    return apiProvider.get().updateTransferCart(cart)
        .subscribeOn(scheduler)
        .flatMap(resp -> submitTransferOrder(isNewOrder, order, resp))
        .doOnNext(resp -> cacheSavedOrder(resp))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(resp -> handleSaveResult(callback, resp), new SimpleErrorConsumer(callback));
  }


  private static void cacheSavedOrder(ApiResp<AddTransferOrderResp> resp) throws Exception {
    TransferOrder order = resp.data.transferOrderEntity;
    RealmOrderCache.Companion.getInstance().saveTransferOrder(order);
  }


  private ObservableSource<ApiResp<AddTransferOrderResp>> submitTransferOrder(boolean newOrder,
      AddTransferOrderReq req, ApiResp<?> resp) throws Exception {
    if (newOrder) {
      return apiProvider.get().addTransferOrder(req);
    } else {
      return apiProvider.get().updateTransferOrder(req);
    }
  }


  private static void handleBillResult(Callback<ElectronicBillResp> callback, ApiResp<ElectronicBillResp> resp) throws Exception {
    if (callback != null) callback.onSuccess(resp.data);
  }


  /**
   * Type 3 marks a delete. The removed id comes from the argument, because the response carries
   * only the cart.
   */
  private void handleDeleteProductResult(long orderProductId, Callback<TransferCart> callback, ApiResp<TransferCart> resp) throws Exception {
    transferCart = resp.data;
    postProductChange(3, orderProductId, null);
    notifyCallback(callback, resp.data);
  }


  /**
   * The callback sees the cart before it is installed and before the CartChangeEvent is posted.
   * This order is the reverse of reset and sort.
   */
  private void handleCopyResult(Callback<TransferCart> callback, ApiResp<TransferCart> resp) throws Exception {
    notifyCallback(callback, resp.data);
    setCartQuiet(resp.data);
  }


  /**
   * Installs the cart with both notify and force set to false. It is the only path that asks
   * listeners not to force-apply server data.
   */
  private void handleClearBatchResult(Callback<TransferCart> callback, ApiResp<TransferCart> resp) throws Exception {
    applyCart(resp.data, false, false);
    notifyCallback(callback, resp.data);
  }


  private void handleResetResult(Callback<TransferCart> callback, ApiResp<TransferCart> resp) throws Exception {
    setCartQuiet(resp.data);
    notifyCallback(callback, resp.data);
  }


  private void handleObsoleteResult(Callback<VoidResp> callback, long orderId,
      ApiVoidResp resp) throws Exception {
    notifyCallback(callback, VoidResp.DEFAULT);
    postOrderStatus(4, orderId);
  }


  private void handleRefreshResult(Callback<ProductExtend> callback, ApiResp<ProductExtend> resp) throws Exception {
    notifyCallback(callback, resp.data);
  }


  /**
   * The only handler that posts a CartChangeEvent with notify set to true.
   */
  private void handleEditResult(Callback<TransferCart> callback, ApiResp<TransferCart> resp) throws Exception {
    notifyCallback(callback, resp.data);
    setCartNotify(resp.data, true);
  }


  private void handleEditableResult(Callback<ApiMsgResp> callback, ApiResp<ApiMsgResp> resp) throws Exception {
    notifyCallback(callback, resp.data);
  }


  private void handleCheckResult(Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
    notifyCallback(callback, resp);
  }


  private void handleRemarkResult(Callback<VoidResp> callback, long orderId, ApiVoidResp resp) throws Exception {
    notifyCallback(callback, VoidResp.DEFAULT);
    postOrderStatus(2, orderId);
  }


  private void handleConfirmResult(Callback<VoidResp> callback, long orderId, ApiVoidResp resp) throws Exception {
    notifyCallback(callback, VoidResp.DEFAULT);
    postOrderStatus(2, orderId);
  }


  /**
   * Installs the cart returned with the saved order, calls back, then posts status 1 with the new
   * or updated order id.
   */
  private void handleSaveResult(Callback<AddTransferOrderResp> callback, ApiResp<AddTransferOrderResp> resp) throws Exception {
    setCartQuiet(resp.data.transferOrderCartEntity);
    notifyCallback(callback, resp.data);
    postOrderStatus(1, resp.data.transferOrderEntity.orderId);
  }


  private void handleSortResult(Callback<TransferCart> callback, ApiResp<TransferCart> resp) throws Exception {
    setCartQuiet(resp.data);
    notifyCallback(callback, resp.data);
  }


  /**
   * Stores the cart directly and posts no CartChangeEvent.
   */
  private void handleCartLoaded(Callback<TransferCart> callback, ApiResp<TransferCart> resp) throws Exception {
    transferCart = resp.data;
    notifyCallback(callback, resp.data);
  }


  private void setCartQuiet(TransferCart cart) {
    setCartNotify(cart, false);
  }


  /**
   * Always passes force as true. Callers that need force false use applyCart directly.
   */
  private void setCartNotify(TransferCart cart, boolean notify) {
    applyCart(cart, notify, true);
  }


  /**
   * The event carries the same cart instance that is now held, not a copy.
   */
  private void applyCart(TransferCart cart, boolean notify, boolean forceApplyServerData) {
    transferCart = cart;
    postEvent(new CartChangeEvent(transferCart, notify, forceApplyServerData));
  }


  private void handleCartFetched(ApiResp<TransferCart> resp) throws Exception {
    transferCart = resp.data;
  }


  public void postOrderStatus(int status, long orderId) {
    postEvent(new TransferStatusEvent(status, orderId));
  }


  public void postProductChange(int type, long id, TransferOrderProduct product) {
    postEvent(new ProductChangeEvent(type, id, product));
  }


  /**
   * Returns 2 only for the outbound warehouse key and 1 for any other key. A null key throws
   * NullPointerException from the String switch.
   */
  public int getWarehouseDirection(String key) {
    switch (key) {
      case "local.allot.warehouse_out":
        return 2;
      default:
        return 1;
    }
  }


  /**
   * Builds the warehouse choices for a preference key. The two order-filter keys sort and extend
   * the registry's list in place. The cart's in and out keys filter by Warehouse.Status.PENDING.
   */
  public List<Warehouse> getWarehouseList(String key) {
    List<Warehouse> warehouses;
    switch (key) {
      case "local.allot.order.warehouse_in":
        warehouses = ManagerRegistry.getInstance().getSaleManager().getWarehouses();
        // Example: A(status 0, created 5), B(1, 9) and C(0, 7) become B, C, A by createTime, then
        // C, A, B after the stable status sort.
        Collections.sort(warehouses, createTimeComparator);
        Collections.sort(warehouses, statusComparator);
        CorporationManager.addAllWarehouseOption(warehouses);
        break;
      case "local.allot.order.warehouse_out":
        warehouses = ManagerRegistry.getInstance().getSaleManager().getWarehouses();
        Collections.sort(warehouses, createTimeComparator);
        Collections.sort(warehouses, statusComparator);
        CorporationManager.addAllWarehouseOption(warehouses);
        break;
      case "local.allot.warehouse_in":
        List<Warehouse> inboundOptions = ManagerRegistry.getInstance().getSaleManager().getWarehouseOptions();
        warehouses = ManagerRegistry.getInstance().getSaleManager().filterWarehousesByStatus(inboundOptions, Warehouse.Status.PENDING);
        break;
      case "local.allot.warehouse_out":
        List<Warehouse> outboundOptions = ManagerRegistry.getInstance().getSaleManager().getWarehouses(true);
        warehouses = ManagerRegistry.getInstance().getSaleManager().filterWarehousesByStatus(outboundOptions, Warehouse.Status.PENDING);
        break;
      default:
        warehouses = ManagerRegistry.getInstance().getSaleManager().getCorpWarehouses();
    }

    // Callers always get a list, never null, even when the registry has none.
    if (warehouses == null) warehouses = new ArrayList<>();
    return warehouses;
  }


  /**
   * Uses the id saved under key when it matches a row, clearing every other row's selection flag.
   * Otherwise it falls back to pickDefaultWarehouse when the list is not empty.
   */
  public Warehouse selectWarehouse(List<Warehouse> warehouses, String key) {
    String savedId = DataManager.getInstance().loadUserValue(key, false);
    Warehouse selected = null;
    if (!TextUtils.isEmpty(savedId)) {
      // The saved value must be numeric, or Long.parseLong throws NumberFormatException.
      long selectedId = Long.parseLong(savedId);
      for (Warehouse warehouse : warehouses) {
        warehouse.setSelected(false);
        if (warehouse.warehouseId == selectedId) {
          warehouse.setSelected(true);
          selected = warehouse;
        }
      }
    }

    // An empty list returns null without picking a default. With no saved id, the selection flags
    // are left untouched before the fallback.
    if (selected == null && !warehouses.isEmpty()) {
      return pickDefaultWarehouse(warehouses, key);
    }
    return selected;
  }


  /**
   * Outbound preselects only when exactly one warehouse exists, and inbound never preselects. Any
   * other key takes the first row, for example [X, Y] gives X.
   */
  public static Warehouse pickDefaultWarehouse(List<Warehouse> warehouses, String key) {
    Warehouse default1;
    switch (key) {
      case "local.allot.warehouse_out":
        if (warehouses.size() == 1) {
          default1 = warehouses.get(0);
        } else {
          default1 = null;
        }
        break;
      case "local.allot.warehouse_in":
        default1 = null;
        break;
      default:
        if (warehouses.size() > 0) {
          default1 = warehouses.get(0);
        } else {
          default1 = null;
        }
        break;
    }

    if (default1 != null) {
      default1.setSelected(true);
    }
    return default1;
  }


  /**
   * Resolves the same list as the outbound case of getWarehouseList, then applies the saved or
   * default selection. It returns null when nothing qualifies.
   */
  public Warehouse getDefaultOutWarehouse() {
    List<Warehouse> tempData = ManagerRegistry.getInstance().getSaleManager().getWarehouses(true);
    List<Warehouse> warehouses = ManagerRegistry.getInstance().getSaleManager().filterWarehousesByStatus(tempData, Warehouse.Status.PENDING);
    return selectWarehouse(warehouses, "local.allot.warehouse_out");
  }


  /**
   * Contrast with getTransferCart, which hands out the held instance itself.
   */
  public TransferCart getCartSnapshot() {
    return SerializeUtils.deepCopy(transferCart);
  }


  /**
   * Returns an empty string when no cart is loaded or the cart has no sort key.
   */
  public String getSortKey() {
    if (transferCart == null || TextUtils.isEmpty(transferCart.sortKey)) {
      return "";
    }
    return transferCart.sortKey;
  }


  /**
   * Returns 0 when no cart is loaded.
   */
  public int getSortDirection() {
    if (transferCart != null && transferCart.sortDirection != 0) {
      return transferCart.sortDirection;
    }
    return 0;
  }


  /**
   * Needs a loaded cart. The callback receives resp.data, unlike checkTransferCartValid, which
   * passes the whole response.
   */
  public Disposable validateWholeCart(Callback<ApiVoidResp> callback) {
    Map<String, Object> params = paramsProvider.get();
    params.put("cartId", transferCart.cartId);
    return apiProvider.get().validateTransferWholeCart(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleValidateResult(callback, resp), new SimpleErrorConsumer(callback));
  }


  public Disposable queryOrder(long orderId, final Callback<TransferOrder> callback) {
    Map<String, Object> params = paramsProvider.get();
    params.put("orderId", orderId);
    return apiProvider.get().queryTransferOrder(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(resp -> handleOrderQueried(callback, resp), new SimpleErrorConsumer(callback));
  }


  private void handleOrderQueried(Callback<TransferOrder> callback, ApiResp<TransferOrder> resp) throws Exception {
    notifyCallback(callback, resp.data);
  }


  private void handleIndexResult(Callback<Integer> callback, ApiResp<Integer> resp) throws Exception {
    notifyCallback(callback, resp.data);
  }


  private void handleValidateResult(Callback<ApiVoidResp> callback, ApiResp<ApiVoidResp> resp) throws Exception {
    notifyCallback(callback, resp.data);
  }


  /**
   * Returns a single cart-loading task when no cart is held, and an empty list otherwise. This
   * lets startup code queue the load only when needed.
   */
  public List<Runnable> getDeferredTasks(Callback callback) {
    List<Runnable> tasks = new ArrayList<>();
    if (transferCart == null) {
      tasks.add(() -> loadCartDeferred(callback));
    }
    return tasks;
  }


  private void loadCartDeferred(Callback callback) {
    loadShoppingCart(callback);
  }


  public PageLoader<ProductExtend> getProductPager() {
    return productPager;
  }


  public PageLoader<TransferOrder> getOrderPager() {
    return orderPager;
  }


  public PageLoader<ProductExtend> getOrderProductPager() {
    return orderProductPager;
  }


  /**
   * Posted by postOrderStatus. In this class, status 1 follows a save, 2 follows a confirm or
   * remark update, and 4 follows an obsolete call.
   */
  public static class TransferStatusEvent {

    public int status;
    public long orderId;

    public TransferStatusEvent(int status, long orderId) {
      this.status = status;
      this.orderId = orderId;
    }
  }


  public static class ProductChangeEvent {

    // 1 = added, 2 = edited, 3 = deleted
    public int type;
    public long productId;
    public TransferOrderProduct product;

    public ProductChangeEvent(int type, long productId, TransferOrderProduct product) {
      this.type = type;
      this.productId = productId;
      this.product = product;
    }
  }


  /**
   * Posted by applyCart. The force field carries forceApplyServerData, which is false only after a
   * batch clear.
   */
  public static class CartChangeEvent {

    public TransferCart cart;
    public boolean notify, force;

    public CartChangeEvent(TransferCart cart, boolean notify, boolean force) {
      this.cart = cart;
      this.notify = notify;
      this.force = force;
    }
  }


  public static class SearchKeyEvent {

    public String searchKey;

    public SearchKeyEvent(String key) {
      this.searchKey = key;
    }
  }
}
