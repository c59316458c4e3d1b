/*
 * Client-side presenter for stock-in orders and their shopping cart, part-stock tasks, inventory
 * sheets, fast orders and production work orders. Most public methods build a parameter map or
 * request object, send one call through apiProvider, and pass the result on a Callback, with
 * errors handled by SimpleErrorConsumer. The volatile shoppingCart field holds the one shared cart
 * cache. Fetch, edit-start, return, reset and the cart mutations fill it; onStart clears it; cart
 * operations read it for their cartId. Successful writes often post events (OrderEvent,
 * ProductEvent, CartSnapshot, RefreshEvent) so screens can reload. The static accessoryOrder flag
 * carries accessory mode from the loaded cart into submitStockOrder and product updates.
 */
package com.cytatix.operator.manager;

import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;
import app.config.AppConfig;
import app.logger.AppLog;
import app.resource.StringResourceIds;
import io.reactivex.Observable;
import com.cytatix.operator.pojo.BatchStockProductRequest;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.InStockTaskBean;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ProdWoProcessPrice;
import com.cytatix.operator.pojo.ProdWoProcessPriceBatchRequest;
import com.cytatix.operator.pojo.ProdWoProcessPriceHistoryRequest;
import com.cytatix.operator.pojo.ProdWoProcessPriceRequest;
import com.cytatix.operator.pojo.ProdWorkOrderLastSku;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductRunningOrder;
import com.cytatix.operator.pojo.ProductRunningOrderReq;
import com.cytatix.operator.pojo.Repair;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.SaveWorkOrderExtraConfigReq;
import com.cytatix.operator.pojo.SplitWorkOrderReq;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockOrderOperateRecord;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.VerifyWorkOrderProcessReq;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.pojo.WarehousingSheetPageReq;
import com.cytatix.operator.pojo.WorkOrder;
import com.cytatix.operator.pojo.WorkOrderExtraConfig;
import com.cytatix.operator.pojo.WorkOrderOperation;
import com.cytatix.operator.pojo.WorkOrderOperationPageRequest;
import com.cytatix.operator.pojo.WorkOrderPageRequest;
import com.cytatix.operator.pojo.WorkOrderProcess;
import com.cytatix.operator.pojo.WorkOrderProduct;
import com.cytatix.operator.pojo.WorkOrderProductMergeDetail;
import com.cytatix.operator.pojo.WorkOrderProductPageRequest;
import com.cytatix.operator.pojo.WorkOrderStats;
import com.cytatix.operator.pojo.WorkOrderSum;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.request.AddStockOrderFinanceRequest;
import com.cytatix.operator.remote.model.request.BatchAddSheetProductByBarcodesReq;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.ConfirmMergeInventoryReq;
import com.cytatix.operator.remote.model.request.CreateInStockTaskReq;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.remote.model.request.ExportOrderTableRequest;
import com.cytatix.operator.remote.model.request.FastOrderDetailRequest;
import com.cytatix.operator.remote.model.request.InventoryProductPageRequest;
import com.cytatix.operator.remote.model.request.InventorySheetPageRequest;
import com.cytatix.operator.remote.model.request.MergeInventoryProductPageRequest;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.RefundStockOrderReq;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;
import com.cytatix.operator.remote.model.request.ScanCodeAddProductReq;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.UpdateInventoryProductReq;
import com.cytatix.operator.remote.model.request.ValidateBarcodeReq;
import com.cytatix.operator.remote.model.response.AddStockOrderResp;
import com.cytatix.operator.remote.model.response.BatchOutOfStockResp;
import com.cytatix.operator.remote.model.response.CheckCreateTaskRes;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;
import com.cytatix.operator.remote.model.response.StockOrderStatisticsResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.ValidateBarcodeMatchResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.ListMerger;
import com.cytatix.operator.utils.RealmOrderCache;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Extends BasePresenter, which supplies apiProvider, paramsProvider, sessionProvider, scheduler,
 * applySchedulersTransformer, postEvent and notifyCallback. The lifecycle overrides at the bottom
 * decide when the cart cache is cleared, refilled and when recent orders are copied to the local
 * Realm cache.
 */
public class StockManager extends BasePresenter {

    /**
     * Server copy of the current stock-in cart, or null until a fetch succeeds and again after
     * onStart. Response handlers write it and pager threads read it, hence volatile. A reader that
     * checks it and then uses it should first copy it into a local variable, as cartProductPager
     * does, so both steps see the same object.
     */
    private volatile StockShoppingCart shoppingCart;

    /**
     * Pages the products of the cached cart. When no cart is cached it fails with the not-ready
     * ApiException instead of sending a request, so callers should load the cart first through
     * isReady, getSyncTasks or fetchShoppingCart.
     */
    private final PageLoader<ProductExtend> cartProductPager = new PageLoader<ProductExtend>("StockManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(final PageRequest request) {
            // The loader must be driven with a StockShoppingCartPageRequest; any other PageRequest
            // type throws ClassCastException here.
            final StockShoppingCartPageRequest cartRequest = (StockShoppingCartPageRequest) request;
            // Reading the volatile field once keeps the null check and the cartId read on the same
            // object, even if another thread replaces or clears the cache between them.
            StockShoppingCart cart = shoppingCart;
            if (cart == null) {
                AppLog.logError(tag, "getStockShoppingCartProducts fail, stock shopping cart cache is null");
                return Observable.error(createNotReadyError());
            }
            // Both ids are overwritten on every page request, so values a caller puts into these
            // two fields never reach the server.
            cartRequest.cartId = cart.cartId;
            cartRequest.staffId = SessionManager.getInstance().getStaffId();
            return apiProvider.get().getStockShoppingCartProducts(cartRequest);
        }
    };

    /**
     * Pages stock-in orders and post-processes each fetched page in filterPage before it reaches
     * the view.
     */
    private final PageLoader<StockOrder> stockOrderPager = new PageLoader<StockOrder>("StockManager") {

        @Override
        public Observable<ApiRespPageList<StockOrder>> requestPage(final PageRequest request) {
            // The request must be a StockOrderPageRequest; filterPage also casts view.request to
            // that type to read maxTime.
            return apiProvider.get().getStockOrderPageList((StockOrderPageRequest) request);
        }

        @Override
        protected ApiRespPageList<StockOrder> filterPage(ViewOption<StockOrder> view, ApiRespPageList<StockOrder> page) {
            // Reads each key of page.extend as epoch milliseconds and formats it as a "MM-dd"
            // label, paired with the key's value as a string. A key that is not a valid long, such
            // as "abc", makes parseLong throw and is skipped by the empty catch. A null extend
            // leaves the map empty.
            Map<String, String> map = new HashMap<>();
            if (page.extend != null) {
                for (String timeStr : page.extend.keySet()) {
                    try {
                        map.put(DateUtils.formatTime(Long.parseLong(timeStr), "MM-dd"),
                                String.valueOf(page.extend.get(timeStr)));
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
            // 未筛选时间时, 合并本地缓存的单据
            if (view.isDegradeElasticsearch() && ((StockOrderPageRequest) view.request).maxTime == null) {
                // Only in this fallback branch are local Realm orders matching the search text
                // fetched. They are passed to ListMerger.mergeById as the first list with the
                // server page second, and the merged list replaces page.data.
                List<StockOrder> localOrders = RealmOrderCache.Companion.getInstance().searchStockOrders(view.request.searchText);
                page.data = ListMerger.instance.mergeById(localOrders, page.data);
            }
            return page;

        }
    };

    /**
     * Pages the products of one stock-in order; the current staff id from SessionManager is
     * stamped on every page request, replacing any caller value.
     */
    private PageLoader<ProductExtend> stockOrderDetailPager = new PageLoader<ProductExtend>("StockManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(final PageRequest request) {
            final OrderDetailPageRequest detailRequest = (OrderDetailPageRequest) request;
            detailRequest.staffId = SessionManager.getInstance().getStaffId();
            return apiProvider.get().getStockOrderDetailProducts(detailRequest);
        }
    };

    /**
     * Pages stock-in orders with outstanding debt; the request must be a DebtOrderPageRequest.
     */
    private PageLoader<DebtOrder> debtOrderPager = new PageLoader<DebtOrder>("StockManager") {
        @Override
        public Observable<ApiRespPageList<DebtOrder>> requestPage(final PageRequest request) {
            return apiProvider.get().getDebtStockOrder((DebtOrderPageRequest) request);
        }
    };

    /**
     * Pages stock movement records and prepares each row for display in filterPage.
     */
    private PageLoader<StockFlow> stockFlowPager = new PageLoader<StockFlow>("StockManager") {

        @Override
        public Observable<ApiRespPageList<StockFlow>> requestPage(final PageRequest request) {
            return apiProvider.get().getStockFlowPageList((StockFlowPageRequest) request);
        }

        @Override
        protected ApiRespPageList<StockFlow> filterPage(ViewOption<StockFlow> view, ApiRespPageList<StockFlow> page) {
            // page.data must be non-null here, as it is iterated without a check. Each row gets
            // dateStr from createTime formatted as "yyyy-MM-dd", and getUnitList() is called on it
            // before the page is returned; its returned list is not kept here.
            for (StockFlow pageBean : page.data) {
                pageBean.dateStr = DateUtils.formatTime(pageBean.createTime, "yyyy-MM-dd");
                pageBean.getUnitList();
            }
            return page;
        }
    };

    /**
     * Pages fast orders; the plain PageRequest is passed through uncast.
     */
    private PageLoader<Order> fastOrderPager = new PageLoader<Order>("StockManager") {
        @Override
        public Observable<ApiRespPageList<Order>> requestPage(final PageRequest request) {
            return apiProvider.get().getFastOrders(request);
        }
    };

    /**
     * Pages the products of one fast order and prepares rows after each fetch; the request must be
     * a FastOrderDetailRequest.
     */
    private PageLoader<ProductExtend> fastOrderDetailPager = new PageLoader<ProductExtend>("StockManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(final PageRequest request) {
            return apiProvider.get().getFastOrderDetailProducts((FastOrderDetailRequest) request);
        }

        @Override
        protected void onPageFetched(final ViewOption<ProductExtend> view, final ApiRespPageList<ProductExtend> page) {
            // Iterates view.data rather than page.data. Every row needs a non-null saleProduct,
            // since getTotalQty and checkIsHasBatch are called on it with the row's product and no
            // null check.
            for (ProductExtend pageBean : view.data) {
                pageBean.saleProduct.getTotalQty();
                pageBean.saleProduct.checkIsHasBatch(pageBean.product);
            }
        }
    };

    /**
     * Pages production work orders; the request must be a WorkOrderPageRequest.
     */
    private PageLoader<WorkOrder> workOrderPager = new PageLoader<WorkOrder>("StockManager") {
        @Override
        public Observable<ApiRespPageList<WorkOrder>> requestPage(final PageRequest request) {
            return apiProvider.get().workOrderList((WorkOrderPageRequest) request);
        }
    };
    /**
     * Pages the products of work orders; the request must be a WorkOrderProductPageRequest.
     */
    private PageLoader<WorkOrderProduct> workOrderProductPager = new PageLoader<WorkOrderProduct>("StockManager") {
        @Override
        public Observable<ApiRespPageList<WorkOrderProduct>> requestPage(final PageRequest request) {
            return apiProvider.get().workOrderProductList((WorkOrderProductPageRequest) request);
        }
    };
    /**
     * Pages work-order operation records; the request must be a WorkOrderOperationPageRequest.
     */
    private PageLoader<WorkOrderOperation> workOrderOperationPager = new PageLoader<WorkOrderOperation>("StockManager") {
        @Override
        public Observable<ApiRespPageList<WorkOrderOperation>> requestPage(final PageRequest request) {
            return apiProvider.get().workOrderOperationList((WorkOrderOperationPageRequest) request);
        }
    };


    /**
     * Pages merged inventory products via queryMergeProductList; the request must be a
     * MergeInventoryProductPageRequest.
     */
    private PageLoader<InventoryProduct> inventoryProductPager = new PageLoader<InventoryProduct>("StockManager") {
        @Override
        public Observable<ApiRespPageList<InventoryProduct>> requestPage(final PageRequest request) {
            return apiProvider.get().queryMergeProductList((MergeInventoryProductPageRequest) request);
        }
    };

    //编辑入库单是否是配件模式(true会在创建单据的时候传入accessoryOrder为true)
    public static boolean accessoryOrder = false;

    /**
     * Copies the most recent stock-in orders into the local Realm cache: page 1, at most 60
     * orders, within the last two hours, for the session's corp. Nothing is returned to the
     * caller. The Disposable is not kept, and errors go to a SimpleErrorConsumer with no callback.
     */
    public void syncRecentStockOrders() {
        StockOrderPageRequest request = DataManager.getInstance().createStockOrderPageRequest();
        request.pageNum = 1;
        request.pageSize = 60;
        request.corpId = sessionProvider.get().getCorpId();
        long nowTime = System.currentTimeMillis();
        // 拉取 2 小时内单据
        request.startTime = nowTime - 7200000L;
        request.endTime = nowTime;
        // doOnNext sits before observeOn, so the Realm write runs on the background scheduler and
        // only the final success handler runs on the Android main thread.
        apiProvider.get().getStockOrderPageList(request).subscribeOn(scheduler)
                .doOnNext(StockManager::saveStockOrdersLocally)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StockManager::onStockOrdersSynced, new SimpleErrorConsumer(null, false));
    }

    private static void onStockOrdersSynced(ApiRespPageList resp) throws Exception {
    }

    /**
     * Logs the page size, or 0 when data is null, then hands page.data to RealmOrderCache as it
     * stands, including when it is null.
     */
    private static void saveStockOrdersLocally(ApiRespPageList<StockOrder> page) throws Exception {
        AppLog.logInfo("LocalCacheHelper", "同步的入库单据数据:" + (page.data != null ? page.data.size() : 0));
        RealmOrderCache.Companion.getInstance().saveStockOrders(page.data);
    }

    /**
     * 同步当前的购物车数据
     */
    private Disposable syncShoppingCart(final Callback callback) {
        // Unlike fetchShoppingCart, this applies no scheduler transformer, so the response is
        // handled on whatever thread the API Observable emits on. Success only replaces the cache:
        // it neither calls the callback nor updates accessoryOrder. The callback is reached only
        // through the error consumer.
        return apiProvider.get().getStockShoppingCart(KpOperatorApiManager.create(paramsProvider.get())).subscribe(
                resp -> updateShoppingCartSyncResult(resp),
                new SimpleErrorConsumer(callback, false));
    }

    private void updateShoppingCartSyncResult(ApiResp resp) throws Exception {
        // A response without data leaves the cache as it was, so a previously cached cart survives
        // a failed sync.
        if (resp.data == null) {
            AppLog.logError("StockManager", "getStockShoppingCartForSync resp data is null");
            return;
        }
        shoppingCart = (StockShoppingCart) resp.data;
    }

    /**
     * 购物车尚未加载时需要执行的同步任务
     */
    public List<Runnable> getSyncTasks(final Callback callback) {
        // Returns an empty list once a cart is cached, otherwise one task that starts
        // syncShoppingCart. The task drops its Disposable, so the request cannot be cancelled, and
        // running the task twice sends two requests.
        List<Runnable> tasks = new ArrayList<>();
        if (shoppingCart == null) {
            tasks.add(() -> syncShoppingCart(callback));
        }
        return tasks;
    }

    /**
     * 获取当前入库购物车数据(若同步请用{@link #syncShoppingCart})
     *
     * @param callback 回调
     */
    public Disposable fetchShoppingCart(final Callback<StockShoppingCart> callback) {
        // Delivers the result through applySchedulersTransformer and, on success, also refreshes
        // accessoryOrder. The callback may be null, which is how onPause uses it to refill the
        // cache silently.
        return apiProvider.get().getStockShoppingCart(KpOperatorApiManager.create(paramsProvider.get()))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onShoppingCartFetched(callback, resp), new SimpleErrorConsumer(callback));
    }

    private void onShoppingCartFetched(Callback<StockShoppingCart> callback, ApiResp resp) throws Exception {
        // When data is null, neither the cache nor accessoryOrder changes, and a non-null callback
        // receives the not-ready ApiException instead of onSuccess.
        if (resp.data == null) {
            AppLog.logError("StockManager", "getStockShoppingCart resp data is null");
            if (callback != null) callback.onError(createNotReadyError());
            return;
        }
        shoppingCart = (StockShoppingCart) resp.data;
        // Mirrors the server cart's accessory state into the static flag, which submitStockOrder
        // and onShoppingCartProductUpdated read later.
        accessoryOrder = ((StockShoppingCart) resp.data).isAccessoryOrder();
        if (callback != null) callback.onSuccess((StockShoppingCart) resp.data);
    }

    //开始编辑入库单获取当前购物车信息
    public Disposable startEditStockOrder(long orderId, final Callback<StockShoppingCart> callback) {
        // Asks the server to load an existing order into the cart for editing. The returned cart
        // replaces the cache, and a CartSnapshot with refresh true is posted.
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        return apiProvider.get().startEditStockOrder(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onEditStarted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onEditStarted(Callback<StockShoppingCart> callback, ApiResp resp) throws Exception {
        // resp.data is cast and dereferenced without a null check. The flag is set before
        // applyCart posts its CartSnapshot, so a listener reading accessoryOrder when the snapshot
        // arrives sees the edited order's mode.
        accessoryOrder = ((StockShoppingCart) resp.data).isAccessoryOrder();
        applyCart((StockShoppingCart) resp.data);
        if (callback != null) callback.onSuccess((StockShoppingCart) resp.data);
    }

    /**
     * 退货
     *
     * @param callback 回调
     */
    public Disposable returnProduct(long orderId, final Callback<StockShoppingCart> callback) {
        // Starts a return for the given order. The server's cart replaces the cache through
        // applyCart; accessoryOrder is left untouched.
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        return apiProvider.get().returnProduct(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onCartReturned(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onCartReturned(Callback<StockShoppingCart> callback, ApiResp resp) throws Exception {
        // applyCart ignores a null cart for the cache but still posts a CartSnapshot with a null
        // cart.
        applyCart((StockShoppingCart) resp.data);

        if (callback != null) callback.onSuccess((StockShoppingCart) resp.data);
    }

    /**
     * 整单复制
     *
     * @param callback 回调
     */
    public Disposable copyStockOrder(long orderId, final Callback<VoidResp> callback) {
        // Copies an order's products into the current cart. A cart must already be cached, because
        // shoppingCart.cartId is read directly and a null cache throws before any request is sent.
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        params.put("cartId", shoppingCart.cartId);
        return apiProvider.get().copyStockOrder(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onOrderCopied(orderId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onOrderCopied(long orderId, Callback<VoidResp> callback, ApiResp resp) throws Exception {
        // Posts OrderEvent type 2 for the source order, then applies the cart the server returned.
        // The callback receives VoidResp.DEFAULT rather than the cart.
        postEvent(new OrderEvent(2, orderId));
        applyCart((StockShoppingCart) resp.data);
        if (callback != null) callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * Returns a deep copy made by SerializeUtils, so callers such as updateShoppingCartSupplier
     * can edit fields without touching the cached cart until the server confirms.
     */
    public StockShoppingCart copyShoppingCart() {
        return SerializeUtils.deepCopy(shoppingCart);
    }

    public PageLoader<ProductExtend> getCartProductPager() {
        return cartProductPager;
    }

    /**
     * 获取单个入库商品详情
     *
     * @param productId 商品Id
     * @param callback  回调
     */
    public Disposable fetchProductExtend(long productId, final Callback<ProductExtend> callback) {
        // The cartId here comes from the copy returned by ManagerRegistry's sync manager, not from
        // this class's shoppingCart field. The callback must be non-null, since
        // onProductExtendLoaded calls it without a check.
        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", ManagerRegistry.getInstance().getSyncManager().copyShoppingCart().cartId);
        params.put("productId", productId);
        return apiProvider.get().getStockProductExtend(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onProductExtendLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onProductExtendLoaded(Callback<ProductExtend> callback, ApiResp resp) throws Exception {
        callback.onSuccess((ProductExtend) resp.data);
    }

    /**
     * 更新当前操作的商品(新增或者更新)
     */
    public Disposable updateShoppingCartProduct(final ProductExtend productExtend, final Callback<UpdateStockOrderProductResp> callback) {
        // Logs, then stamps the cached cart's id onto the caller's stockOrderProduct, changing the
        // passed object before sending it. A cart must be cached, and productExtend.product and
        // stockOrderProduct must be non-null.
        AppLog.logInfoArgs("StockManager", "updateShoppingCartProduct %s %s", productExtend.product.productId, productExtend.stockOrderProduct.getLog());
        productExtend.stockOrderProduct.cartId = shoppingCart.cartId;
        return apiProvider.get().updateStockShoppingCartProduct(productExtend.stockOrderProduct)
                .compose(applySchedulersTransformer()).subscribe(resp -> onShoppingCartProductUpdated(productExtend, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onShoppingCartProductUpdated(ProductExtend productExtend, Callback<UpdateStockOrderProductResp> callback,
                                              ApiResp<UpdateStockOrderProductResp> resp) throws Exception {
        AppLog.logInfoArgs("StockManager", "updateShoppingCartProduct %s success", productExtend.product.productId);
        // The cache is replaced only when the response carries a cart; otherwise the old cart
        // stays cached and an error is logged.
        if (resp.data != null && resp.data.stockOrderCart != null) {
            shoppingCart = resp.data.stockOrderCart;
        } else {
            AppLog.logError("StockManager", "updateShoppingCartProduct resp stockOrderCart is null");
        }
        // Runs only when this client is in accessory mode but the cart the server now holds is not
        // marked. ORing sets one bit and keeps the others, so an orderFlag of 0x3 becomes 0x103.
        // The cached cart object itself is changed, then sent back through
        // updateStockShoppingCart2 with no callback.
        if (accessoryOrder && shoppingCart != null && !shoppingCart.isAccessoryOrder()) {
            // 标记为配件单
            shoppingCart.orderFlag = shoppingCart.orderFlag | 0x100L;
            updateStockShoppingCart2(shoppingCart, null);
        }
        // resp.data is dereferenced here with no null check, so this line needs a response with
        // data.
        ProductEvent event = new ProductEvent(resp.data.stockOrderProduct);
        // The event type comes from the request, not the response. A stockOrderProductId of 0
        // marks a line that did not exist yet, giving type 1; any other id gives type 2.
        if (productExtend.stockOrderProduct.stockOrderProductId == 0L) {
            event.type = 1;
        } else {
            event.type = 2;
        }
        postEvent(event);
        callback.onSuccess(resp.data);
    }

    /**
     * 删除入库购物车商品
     */
    public Disposable deleteShoppingCartProduct(long stockOrderProductId, Callback<StockShoppingCart> callback) {
        // Removes one line from the cached cart; shoppingCart must be non-null because cartId is
        // read directly.
        AppLog.logInfoArgs("StockManager", "deleteShoppingCartProduct %s", stockOrderProductId);
        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", shoppingCart.cartId);
        params.put("stockOrderProductId", stockOrderProductId);
        return apiProvider.get().deleteStockShoppingCartProduct(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onCartProductDeleted(stockOrderProductId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onCartProductDeleted(long stockOrderProductId, Callback<StockShoppingCart> callback, ApiResp<StockShoppingCart> resp) throws Exception {
        // Replaces the cache with the returned cart when present and posts ProductEvent type 3
        // with the removed id. The callback, which must be non-null, receives resp.data even when
        // that is null.
        AppLog.logInfoArgs("StockManager", "deleteShoppingCartProduct %s success", stockOrderProductId);
        if (resp.data != null) {
            shoppingCart = resp.data;
        } else {
            AppLog.logError("StockManager", "deleteShoppingCartProduct resp data is null");
        }
        postEvent(new ProductEvent(3, stockOrderProductId));
        callback.onSuccess(resp.data);
    }

    /**
     * 刷新商品信息
     *
     * @param stockOrderProductId 入库购物车商品
     */
    public Disposable refreshShoppingCartProduct(long stockOrderProductId, Callback<ProductExtend> callback) {
        // Reloads one cart line from the server without touching the cache; a cart must be cached
        // for its cartId.
        AppLog.logInfo("StockManager", "refreshShoppingCartProduct");
        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", shoppingCart.cartId);
        params.put("stockOrderProductId", stockOrderProductId);
        return apiProvider.get().refreshStockShoppingCartProduct(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProductRefreshed(callback, resp), new SimpleErrorConsumer(callback));
    }

    private static void onProductRefreshed(Callback<ProductExtend> callback, ApiResp<ProductExtend> resp) throws Exception {
        // Logs the refreshed line's productId, so resp.data and its stockOrderProduct must be
        // non-null; the callback must also be non-null.
        AppLog.logInfoArgs("StockManager", "refreshShoppingCartProduct stockOrder %s success", resp.data.stockOrderProduct.productId);
        callback.onSuccess(resp.data);
    }

    /**
     * 重置入库购物车
     */
    public Disposable resetShoppingCart(final Callback<StockShoppingCart> callback) {
        // Asks the server to empty the cached cart; shoppingCart must be non-null.
        AppLog.logInfo("StockManager", "resetShoppingCart");
        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", shoppingCart.cartId);
        return apiProvider.get().resetStockShoppingCart(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCartReset(callback, resp), new SimpleErrorConsumer(callback));
    }

    private void onCartReset(Callback<StockShoppingCart> callback, ApiResp<StockShoppingCart> resp) throws Exception {
        // The new cart is logged as JSON, applied to the cache with a CartSnapshot whose refresh
        // is true, and then given to the callback.
        AppLog.logInfoArgs("StockManager", "resetShoppingCart new %s", JsonHelper.getInstance().toJson(resp.data));
        applyCart(resp.data);
        callback.onSuccess(resp.data);
    }

    /**
     * 选择供应商
     */
    public Disposable updateShoppingCartSupplier(final Supplier supplier, final Callback<StockShoppingCart> callback) {
        // Changes only the supplierId, on a deep copy. The cached cart is replaced only after the
        // server answers through updateStockShoppingCart2, so a failed request leaves the cache
        // unchanged.
        AppLog.logInfoArgs("StockManager", "updateShoppingCart Supplier %s %s", supplier.supplierId, supplier.supplierName);
        StockShoppingCart copy = copyShoppingCart();
        copy.supplierId = supplier.supplierId;
        return updateStockShoppingCart2(copy, callback);
    }

    /**
     * 更新入库购物车
     */
    public Disposable updateStockShoppingCart2(StockShoppingCart cart, final Callback<StockShoppingCart> callback) {
        // Sends all eight cart fields on every call, so the cart passed in must carry the full
        // intended state. Fields the caller left untouched are resent as they are. The callback
        // may be null, as the accessory-flag path uses it.
        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", cart.cartId);
        params.put("orderId", cart.orderId);
        params.put("supplierId", cart.supplierId);
        params.put("sortKey", cart.sortKey);
        params.put("sortDirection", cart.sortDirection);
        params.put("warehouseId", cart.warehouseId);
        params.put("warehouseName", cart.warehouseName);
        params.put("orderFlag", cart.orderFlag);
        return apiProvider.get().updateStockShoppingCart(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onShoppingCartUpdated(callback, resp), new SimpleErrorConsumer(callback));
    }

    private void onShoppingCartUpdated(Callback<StockShoppingCart> callback, ApiResp resp) throws Exception {
        // The server's cart replaces the cache, a CartSnapshot with refresh true is posted, and a
        // non-null callback receives the same cart.
        applyCart((StockShoppingCart) resp.data, true);
        if (callback != null) callback.onSuccess((StockShoppingCart) resp.data);
    }

    /**
     * 更新入库单
     * 提交成功需要更新购物车信息
     *
     * @param request 请求
     * @param success 成功回调
     */
    public Disposable inStock(final AddOrUpdateStockOrderRequest request, final Callback<AddStockOrderResp> success) {
        // Updates an existing stock-in order. The single error code in this list is handed to
        // SimpleErrorConsumer together with the callback.
        List<Integer> errorCodes = new ArrayList<>();
        errorCodes.add(380082);
        // The returned order is written to the local Realm cache on the background scheduler
        // before the result is switched to the main thread.
        return apiProvider.get().updateStockOrder(request)
                .subscribeOn(scheduler).doOnNext(StockManager::cacheStockOrder).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onStockOrderUpdated(success, resp),
                        new SimpleErrorConsumer(success, errorCodes));
    }

    private static void cacheStockOrder(ApiResp<AddStockOrderResp> resp) throws Exception {
        // resp.data and its stockOrder must be non-null for this background save.
        StockOrder stockOrder = resp.data.stockOrder;
        RealmOrderCache.Companion.getInstance().saveStockOrder(stockOrder);
    }

    private void onStockOrderUpdated(Callback<AddStockOrderResp> success, ApiResp<AddStockOrderResp> resp) throws Exception {
        // Applies the cart returned with the update, posts OrderEvent type 2 for the saved order's
        // id, then passes the full response data to the callback, which must be non-null.
        applyCart(resp.data.stockOrderCart);
        postEvent(new OrderEvent(2, resp.data.stockOrder.orderId));
        success.onSuccess(resp.data);
    }

    /**
     * 提交入库单
     *
     * @param request 请求
     * @param success 成功回调
     */
    public Disposable submitStockOrder(final AddOrUpdateStockOrderRequest request, final Callback<AddStockOrderResp> success) {
        // Creates a new stock-in order from the cart, with the same single error code handed to
        // SimpleErrorConsumer as in inStock.
        List<Integer> errorCodes = new ArrayList<>();
        errorCodes.add(380082);
        // The flag can only switch the request's accessoryOrder on; when the flag is false,
        // whatever the caller set is sent unchanged.
        if (accessoryOrder) {
            request.accessoryOrder = true;
        }
        // As in inStock, the created order is saved to the local Realm cache on the background
        // scheduler before the main-thread handler runs.
        return apiProvider.get().addStockOrder(request)
                .subscribeOn(scheduler).doOnNext(StockManager::onStockOrderCreatedCache).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onStockOrderCreated(success, resp), new SimpleErrorConsumer(success, errorCodes));
    }

    private void onStockOrderCreated(Callback<AddStockOrderResp> success, ApiResp<AddStockOrderResp> resp) throws Exception {
        // Clears the static flag first, so the next order starts outside accessory mode unless a
        // later cart fetch sets it again. It then applies the returned cart and posts OrderEvent
        // type 1 for the new order.
        accessoryOrder = false;
        applyCart(resp.data.stockOrderCart);
        postEvent(new OrderEvent(1, resp.data.stockOrder.orderId));
        success.onSuccess(resp.data);
    }

    private static void onStockOrderCreatedCache(ApiResp<AddStockOrderResp> resp) throws Exception {
        StockOrder stockOrder = resp.data.stockOrder;
        RealmOrderCache.Companion.getInstance().saveStockOrder(stockOrder);
    }

    /**
     * 添加入库单付款记录
     *
     * @param request  付款记录请求
     * @param callback 回调
     */
    public Disposable addStockOrderFinance(final AddStockOrderFinanceRequest request, final Callback<AddStockOrderResp> callback) {
        // Records a payment against an order. Error code 100005 is handed to SimpleErrorConsumer,
        // and the callback may be null.
        List<Integer> errorCodes = new ArrayList<>();
        errorCodes.add(100005);
        return apiProvider.get().addStockOrderFinance(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onFinanceAdded(request, callback, resp),
                        new SimpleErrorConsumer(callback, errorCodes));
    }

    private void onFinanceAdded(AddStockOrderFinanceRequest request, Callback<AddStockOrderResp> callback, ApiResp<AddStockOrderResp> resp) throws Exception {
        // The event uses the order id from the request, since the response data is passed on
        // unread.
        postEvent(new OrderEvent(2, request.orderId));
        if (callback != null) callback.onSuccess(resp.data);
    }

    /**
     * 作废单据
     */
    public Disposable obsoleteStockOrder(long orderId, final Callback<VoidResp> callback) {

        // Voids an order; on success OrderEvent type 2 is posted for it and a non-null callback
        // receives VoidResp.DEFAULT.
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        return apiProvider.get().obsolete(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onOrderObsoleted(orderId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onOrderObsoleted(long orderId, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        postEvent(new OrderEvent(2, orderId));
        if (callback != null) callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * 入库单备注保存
     */
    public Disposable updateStockRemark(final long orderId, final String remark, String image, final Callback<VoidResp> callback) {
        // Saves the remark text and image for an order. The image value is sent as is, including
        // null, and success posts OrderEvent type 2.
        Map<String, Object> params = paramsProvider.get();
        params.put("remark", remark);
        params.put("orderId", orderId);
        params.put("remarkImage", image);
        return apiProvider.get().updateStockRemark(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onRemarkUpdated(orderId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onRemarkUpdated(long orderId, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        postEvent(new OrderEvent(2, orderId));
        if (callback != null) callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * 结清欠款入库单
     */
    public Disposable clearDebtStockOrder(ClearDebtOrderRequest request, final Callback<VoidResp> callback) {
        // Clears an order's debt. The server response is not read, and no event is posted, unlike
        // obsoleteStockOrder.
        return apiProvider.get().clearDebtStockOrder(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onDebtCleared(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onDebtCleared(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        if (callback != null) callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * 支付并结清欠款入库单
     */
    public Disposable payClearDebtStockOrder(ClearDebtOrderRequest request, final Callback<VoidResp> callback) {
        // Pays and clears an order's debt in one call. As with clearDebtStockOrder, a non-null
        // callback gets VoidResp.DEFAULT and no event is posted.
        return apiProvider.get().payClearDebtStockOrder(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onDebtPaid(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onDebtPaid(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        if (callback != null) callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * 入库单统计
     */
    public Disposable getStockOrderStatistics(StockOrderPageRequest request, final Callback<StockOrderStatisticsResp> callback) {
        // Fetches totals for the same StockOrderPageRequest type the order pager uses; the
        // callback must be non-null.
        return apiProvider.get().getStockOrderStatistics(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onStockOrderStatistics(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onStockOrderStatistics(Callback<StockOrderStatisticsResp> callback, ApiResp<StockOrderStatisticsResp> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 获取入库单导出地址
     */
    public Disposable getStockOrderDownFormUrl(ExportOrderTableRequest request, final Callback<String> callback) {
        // Fetches the address of an exported order table as a string; the callback may be null.
        return apiProvider.get().getStockOrderDownFormUrl(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onDownFormUrl(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onDownFormUrl(Callback<String> callback, ApiResp<String> resp) throws Exception {
        if (callback != null) callback.onSuccess(resp.data);
    }

    /**
     * 获取入库单操作记录
     */
    public Disposable getStockOrderOperateRecord(long orderId, final Callback<List<StockOrderOperateRecord>> callback) {
        // Fetches the operation history of one order; the list from the response is passed through
        // and the callback may be null.
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        return apiProvider.get().getStockOrderOperateRecord(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onOperateRecords(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onOperateRecords(Callback<List<StockOrderOperateRecord>> callback, ApiRespList<StockOrderOperateRecord> resp) throws Exception {
        if (callback != null) callback.onSuccess(resp.data);
    }

    /**
     * 获取入库单付款记录
     */
    public Disposable getStockOrderPayRecord(long orderId, final Callback<List<FinanceFlow>> callback) {
        // Starts from a fresh HashMap rather than paramsProvider and always sends flowType 1 with
        // the order id.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("flowType", 1);
        return apiProvider.get().getStockOrderPayRecord(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onPayRecords(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onPayRecords(Callback<List<FinanceFlow>> callback, ApiRespList<FinanceFlow> resp) throws Exception {
        if (callback != null) callback.onSuccess(resp.data);
    }

    public PageLoader<StockOrder> getStockOrderPager() {
        return stockOrderPager;
    }


    public PageLoader<ProductExtend> getStockOrderDetailPager() {
        return stockOrderDetailPager;
    }


    public PageLoader<StockFlow> getStockFlowPager() {
        return stockFlowPager;
    }

    public PageLoader<DebtOrder> getDebtOrderPager() {
        return debtOrderPager;
    }

    public PageLoader<InventoryProduct> getInventoryProductPager() {
        return inventoryProductPager;
    }

    /**
     * 入库单变更事件
     */
    public static class OrderEvent {
        /**
         * Posted with type 1 after a new order is submitted and with type 2 after an existing
         * order changes. The changes include copy, update, payment, voiding, remark, supplier
         * change, in-stock and voiding a part order. checkFastOrderStatus2 posts type 1 with
         * orderId 0.
         */
        public int type;
        public long orderId;

        public OrderEvent(int type, long orderId) {
            this.type = type;
            this.orderId = orderId;
        }
    }

    public static class OrderStatusEvent {
        /**
         * Posted in this class only with type 3 and a fast order id: after a fast order is
         * deleted, or when its status check reports enterStatus 2.
         */
        public int type;
        public long orderId;

        public OrderStatusEvent(int type, long orderId) {
            this.type = type;
            this.orderId = orderId;
        }
    }

    public static class ProductEvent {
        /**
         * Type 1 for a newly added line or a batch change, type 2 for an updated line, type 3 for
         * a removed line. The first constructor leaves stockOrderProduct null.
         */
        public int type;
        public StockOrderProduct stockOrderProduct;
        public long stockOrderProductId;

        /**
         * Used for deletions and batch changes, where only an id is known; batchInStock2 passes id
         * 0.
         */
        public ProductEvent(int type, long stockOrderProductId) {
            this.type = type;
            this.stockOrderProductId = stockOrderProductId;
        }

        /**
         * The product must be non-null because its id is copied. type stays 0 until the caller
         * assigns it, as onShoppingCartProductUpdated does.
         */
        public ProductEvent(StockOrderProduct stockOrderProduct) {
            this.stockOrderProduct = stockOrderProduct;
            this.stockOrderProductId = stockOrderProduct.stockOrderProductId;
        }
    }

    /**
     * Posted by applyCart each time a cart result is applied, including when the cart is null.
     */
    public static class CartSnapshot {

        public boolean refresh;
        public long supplierId;
        public String supplierName;
        public StockShoppingCart cart;

        public CartSnapshot(StockShoppingCart cart) {
            // With a null cart every field keeps its default: cart and supplierName null,
            // supplierId 0. refresh is assigned afterwards by applyCart.
            if (cart != null) {
                this.cart = cart;
                // A default supplier is reported as supplierId 0; any other cart reports its own
                // supplierId.
                supplierId = cart.isDefaultSupplier() ? 0 : cart.supplierId;
                supplierName = cart.supplierName;
            }
        }
    }

    public static class EmptyEvent {

    }

    public static class InventoryProductEvent {
        public InventoryProduct product;

        public InventoryProductEvent(InventoryProduct product) {
            this.product = product;
        }
    }

    /**
     * Posted in this class after work-order writes: batch completion, status change, batch
     * creation and splitting.
     */
    public static class RefreshEvent {

    }

    public static class IdEvent {
        public long id;

        public IdEvent(long id) {
            this.id = id;
        }
    }

    public static class TextEvent {
        public String text;

        public TextEvent(String text) {
            this.text = text;
        }
    }

    /**
     * 入库任务事件
     */
    public static class InStockTaskEvent {
        /**
         * Posted with type 1 and the request's stockOrderId after createInStockTask2 succeeds.
         */
        public int type;
        public long stockOrderId;

        public InStockTaskEvent(int type, long stockOrderId) {
            this.type = type;
            this.stockOrderId = stockOrderId;
        }
    }

    /**
     * 说明: 作废部分入库单
     */
    public Disposable stockPartOrderObsolete2(long orderId, long stockPartTaskId, long staffId, String staffName, final Callback<VoidResp> callback) {

        // The orderId argument is not sent; it only feeds the OrderEvent posted on success. The
        // staff id and name are sent as followerId and followerName.
        Map<String, Object> params = paramsProvider.get();
        params.put("followerId", staffId);
        params.put("followerName", staffName);
        params.put("partOrderId", stockPartTaskId);
        return apiProvider.get().stockPartOrderObsolete(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStockPartOrderObsoleted(orderId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onStockPartOrderObsoleted(long orderId, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        postEvent(new OrderEvent(2, orderId));
        if (callback != null) callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * 说明: 查询部分入库单详情
     */
    public Disposable stockPartOrderQuery2(final long partOrderId, final Callback<WarehousingSheetBean> callback) {
        // Loads one part order by its id from a fresh map; the callback must be non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("partOrderId", partOrderId);
        return apiProvider.get().stockPartOrderQuery(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStockPartOrderQueried(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onStockPartOrderQueried(Callback<WarehousingSheetBean> callback, ApiResp<WarehousingSheetBean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 部分入库单电子单据
     */
    public Disposable stockPartOrderElectronic2(final long stockOrderId, final Callback<ElectronicBillResp> callback) {
        // The argument named stockOrderId is sent under the partOrderId key. A non-null callback
        // receives the electronic bill.
        Map<String, Object> params = new HashMap<>();
        params.put("partOrderId", stockOrderId);
        return apiProvider.get().stockPartOrderElectronic(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStockPartOrderElectronic(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onStockPartOrderElectronic(Callback<ElectronicBillResp> callback, ApiResp<ElectronicBillResp> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * 释放入库任务锁
     */
    public Disposable releaseTaskLock2(final long stockOrderId, final Callback<ApiVoidResp> callback) {
        // Sends the session's staff id with the order id. A non-null callback receives the raw
        // ApiVoidResp rather than VoidResp.DEFAULT.
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", sessionProvider.get().getStaffId());
        params.put("stockOrderId", stockOrderId);
        return apiProvider.get().releaseTaskLock(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onReleaseTaskLock(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onReleaseTaskLock(Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    /**
     * 说明: 创建入库任务
     */
    public Disposable createInStockTask2(final CreateInStockTaskReq request, final Callback<CommonResponse> callback) {
        // Creates an in-stock task; on success InStockTaskEvent type 1 is posted with the
        // request's stockOrderId before the callback runs.
        return apiProvider.get().createInStockTask(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onInStockTaskCreated(request, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onInStockTaskCreated(CreateInStockTaskReq request, Callback<CommonResponse> callback, ApiResp<CommonResponse> resp) throws Exception {
        postEvent(new InStockTaskEvent(1, request.stockOrderId));
        if (callback != null) callback.onSuccess(resp.data);
    }

    /**
     * 说明: 获取入库任务
     */
    public Disposable getInStockTaskBean2(final long stockOrderId, final Callback<InStockTaskBean> callback) {
        // Loads the task for one order as seen by the session's staff member; the callback may be
        // null.
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", sessionProvider.get().getStaffId());
        params.put("stockOrderId", stockOrderId);
        return apiProvider.get().getInStockTaskBean(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onInStockTaskBean(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInStockTaskBean(Callback<InStockTaskBean> callback, ApiResp<InStockTaskBean> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * Loads the task's products for the session's staff member; sortKey is sent as given,
     * including null, with the sort direction.
     */
    public Disposable getInStockTaskProduct2(final long stockOrderId, final String sortKey, final int sortDirection, final Callback<List<StockPartTaskProductExtend>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", sessionProvider.get().getStaffId());
        params.put("stockOrderId", stockOrderId);
        params.put("sortKey", sortKey);
        params.put("sortDirection", sortDirection);
        return apiProvider.get().getInStockTaskProduct(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onInStockTaskProducts(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInStockTaskProducts(Callback<List<StockPartTaskProductExtend>> callback, ApiRespList<StockPartTaskProductExtend> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * 根据部分入库单获取入库任务列表
     */
    public Disposable getStockPartOrderPageList(final WarehousingSheetPageReq request, final Callback<List<WarehousingSheetBean>> callback) {
        // Lists part orders for a WarehousingSheetPageReq; the response list is passed straight to
        // the callback, which must be non-null.
        return apiProvider.get().stockPartOrderPageList(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onStockPartOrderPage(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onStockPartOrderPage(Callback<List<WarehousingSheetBean>> callback, ApiResp<List<WarehousingSheetBean>> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 批量入库
     */
    public Disposable batchInStock2(final BatchStockProductRequest request, final Callback<StockShoppingCart> callback) {
        // Runs a batch in-stock operation on cart products; the server returns the resulting cart.
        return apiProvider.get().stockBatchOperation(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onBatchStockOperated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onBatchStockOperated(Callback<StockShoppingCart> callback, ApiResp<StockShoppingCart> resp) throws Exception {
        // ProductEvent type 1 with id 0 signals a bulk change rather than one line. This is the
        // only place here where applyCart is called with refresh false. A null cart keeps the old
        // cache but still posts the snapshot.
        postEvent(new ProductEvent(1, 0L));
        applyCart(resp.data, false);
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * 说明: 根据条码批量添加盘点单商品
     */
    public Disposable batchAddSheetProductByBarcodes2(final BatchAddSheetProductByBarcodesReq request, final Callback<Boolean> callback) {
        // Adds inventory-sheet products by barcode in one request; the callback must be non-null
        // and receives the server's Boolean.
        return apiProvider.get().batchAddSheetProductByBarcodes(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onSheetProductsBatchAdded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onSheetProductsBatchAdded(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    public PageLoader<Order> getFastOrderPager() {
        return fastOrderPager;
    }

    public PageLoader<ProductExtend> getFastOrderDetailPager() {
        return fastOrderDetailPager;
    }

    /**
     * 获取生产工单统计
     *
     * @param callback 回调
     */
    public Disposable getWorkOrderStats(WorkOrderPageRequest request, final Callback<WorkOrderStats> callback) {
        // Fetches work-order statistics for the same request type the work-order pager uses.
        return apiProvider.get().workOrderStats(request)
                .compose(applySchedulersTransformer()).subscribe(resp -> onWorkOrderStats(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrderStats(Callback<WorkOrderStats> callback, ApiResp<WorkOrderStats> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * The three work-order pagers are returned as the same instances on every call, so all users
     * share their paging state.
     */
    public PageLoader<WorkOrder> getWorkOrderPager() {
        return workOrderPager;
    }

    public PageLoader<WorkOrderProduct> getWorkOrderProductPager() {
        return workOrderProductPager;
    }

    public PageLoader<WorkOrderOperation> getWorkOrderOperationPager() {
        return workOrderOperationPager;
    }

    /**
     * 获取工单汇总
     *
     * @param request  请求参数
     * @param callback 回调
     */
    public Disposable getWorkOrderSum(WorkOrderPageRequest request, final Callback<WorkOrderSum> callback) {
        // Fetches work-order totals for a WorkOrderPageRequest; the callback must be non-null.
        return apiProvider.get().workOrderSum(request)
                .compose(applySchedulersTransformer()).subscribe(resp -> onWorkOrderSum(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrderSum(Callback<WorkOrderSum> callback, ApiResp<WorkOrderSum> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 获取生产工单详情
     *
     * @param workOrderId 生产工单id
     * @param callback    回调
     */
    public Disposable getWorkOrderDetail2(long workOrderId, final Callback<WorkOrder> callback) {
        // Staff who are not the boss send onlyBossVisibleSupplier 1 with the request; for the boss
        // the key is left out.
        Map<String, Object> params = paramsProvider.get();
        params.put("workOrderId", workOrderId);
        if (SessionManager.getInstance().getStaffRead().notBoss()) {
            params.put("onlyBossVisibleSupplier", 1);
        }
        return apiProvider.get().getWorkOrderDetail(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onWorkOrderDetail(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrderDetail(Callback<WorkOrder> callback, ApiResp<WorkOrder> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 获取生产工单额外配置
     *
     * @param workOrderId 生产工单id
     * @param callback    回调
     */
    public Disposable getWorkOrderExtraConfig2(long workOrderId, final Callback<List<WorkOrderExtraConfig>> callback) {
        // Same boss rule as getWorkOrderDetail2, applied to the extra-configuration list of a work
        // order.
        Map<String, Object> params = paramsProvider.get();
        params.put("workOrderId", workOrderId);
        if (SessionManager.getInstance().getStaffRead().notBoss()) {
            params.put("onlyBossVisibleSupplier", 1);
        }
        return apiProvider.get().getWorkOrderExtraConfig(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onWorkOrderExtraConfig(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrderExtraConfig(Callback<List<WorkOrderExtraConfig>> callback, ApiResp<List<WorkOrderExtraConfig>> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 获取生产工单产品详情
     *
     * @param orderProductId 产品id
     * @param callback       回调
     */
    public Disposable getWorkOrderProductDetail2(long orderProductId, long productId, final Callback<WorkOrderProduct> callback) {
        // The productId argument is sent as mainProductId, and the same boss rule adds
        // onlyBossVisibleSupplier for other staff.
        Map<String, Object> params = paramsProvider.get();
        params.put("orderProductId", orderProductId);
        params.put("mainProductId", productId);
        if (SessionManager.getInstance().getStaffRead().notBoss()) {
            params.put("onlyBossVisibleSupplier", 1);
        }
        return apiProvider.get().getWorkOrderProductDetail(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onWorkOrderProductDetail(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrderProductDetail(Callback<WorkOrderProduct> callback, ApiResp<WorkOrderProduct> resp) throws Exception {
        callback.onSuccess(resp.data);
    }


    /**
     * 合并单据具体详情
     */
    public Disposable getWorkOrderProductMergeDetail2(long orderProductId, final Callback<List<WorkOrderProductMergeDetail>> callback) {
        // Sends the session's corpId with the merged product id and returns the detail of each
        // merged entry.
        Map<String, Object> params = paramsProvider.get();
        params.put("corpId", SessionManager.getInstance().getSession().getCorpId());
        params.put("orderProductId", orderProductId);
        return apiProvider.get().getWorkOrderProductMergeDetail(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onWorkOrderProductMergeDetail(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrderProductMergeDetail(Callback<List<WorkOrderProductMergeDetail>> callback, ApiResp<List<WorkOrderProductMergeDetail>> resp) throws Exception {
        callback.onSuccess(resp.data);

    }

    /**
     * 合并生产单据的产品
     */
    public Disposable mergeWorkOrderProduct2(List<Long> orderProductIds, final Callback<Boolean> callback) {
        // Merges several work-order products into one; the id list is put into the map as a List,
        // and the server's Boolean goes to the callback.
        Map<String, Object> params = paramsProvider.get();
        params.put("corpId", SessionManager.getInstance().getSession().getCorpId());
        params.put("orderProductIds", orderProductIds);
        return apiProvider.get().mergeWorkOrderProduct(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onWorkOrdersMerged(callback, resp),
                        new SimpleErrorConsumer(callback));

    }

    private static void onWorkOrdersMerged(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);

    }

    /**
     * 说明: 根据出库单加入
     */
    public Disposable addByStockOut2(long orderId, long warehouseId, final Callback<ApiVoidResp> callback) {
        // Starts from a fresh map. The warehouse id is sent only when greater than 1: 0 or 1
        // leaves the key out, and 2 is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        if (warehouseId > 1L) {
            params.put("warehouseId", warehouseId);
        }
        return apiProvider.get().addByStockOut(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onStockOutAdded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onStockOutAdded(Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    /**
     * 说明: 盘点单添加商品
     */
    public Disposable addInventoryProduct2(final long sheetId, long productId, Callback<InventoryProduct> callback) {
        // Adds a product to an inventory sheet and returns the created sheet item; the callback
        // must be non-null.
        Map<String, Object> params = paramsProvider.get();
        params.put("stockInventorySheetId", sheetId);
        params.put("productId", productId);
        return apiProvider.get().addInventoryProduct(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onInventoryProductAdded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInventoryProductAdded(Callback<InventoryProduct> callback, ApiResp<InventoryProduct> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 盘点单据项的详情
     */
    public Disposable getInventoryProductDetail(long sheetId, long sheetProductId, Callback<InventoryProduct> callback) {
        // Loads one inventory-sheet item by sheet id and sheet-item id.
        Map<String, Object> params = paramsProvider.get();
        params.put("stockInventorySheetId", sheetId);
        params.put("stockInventorySheetProductId", sheetProductId);
        return apiProvider.get().inventoryProductDetail(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onInventoryProductDetail(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInventoryProductDetail(Callback<InventoryProduct> callback, ApiResp<InventoryProduct> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 盘点页面的单据项列表
     */
    public Disposable getInventoryProductPageList(InventoryProductPageRequest request, Callback<ApiRespExtendList<InventoryProduct, InventoryProductExt>> callback) {
        // The callback receives the whole response, including its extend part, not just the data
        // list.
        return apiProvider.get().inventoryProductPageList(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onInventoryProductPage(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInventoryProductPage(Callback<ApiRespExtendList<InventoryProduct, InventoryProductExt>> callback, ApiRespExtendList<InventoryProduct, InventoryProductExt> resp) throws Exception {
        callback.onSuccess(resp);
    }

    //校验整个购物车
    public Disposable stockValidateWholeCart(Callback<VoidResp> callback) {
        // With no cart cached, 0 is sent as cartId and the request still goes out.
        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", shoppingCart != null ? shoppingCart.cartId : 0L);
        return apiProvider.get().stockValidateWholeCart(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onCartValidated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onCartValidated(Callback<VoidResp> callback, ApiResp<ApiVoidResp> resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * 说明: 校验条码
     */
    public Disposable validateBarcode2(final ValidateBarcodeReq request, final Callback<ValidateBarcodeMatchResp> callback) {
        // Checks a barcode on the server and passes the match result to a non-null callback.
        return apiProvider.get().validateBarcode(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onBarcodeValidated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onBarcodeValidated(Callback<ValidateBarcodeMatchResp> callback, ApiResp<ValidateBarcodeMatchResp> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 检查购物车
     */
    public Disposable checkStockCart2(Callback<VoidResp> callback) {
        // As with stockValidateWholeCart, cartId falls back to 0 when no cart is cached, and
        // success yields VoidResp.DEFAULT.
        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", shoppingCart != null ? shoppingCart.cartId : 0L);
        return apiProvider.get().checkStockCart(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onCheckStockCart(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onCheckStockCart(Callback<VoidResp> callback, ApiResp<ApiVoidResp> resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * 说明: 盘点处理
     */
    public Disposable inventoryProfitDeal2(InventorySheet inventorySheet, Callback<VoidResp> callback) {
        // Sends the whole inventory sheet for processing; the response body is not read.
        return apiProvider.get().inventoryProfitDeal(inventorySheet).compose(applySchedulersTransformer())
                .subscribe(resp -> onInventoryProfitDealt(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInventoryProfitDealt(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * 说明: 获取盘点单详情
     */
    public Disposable getInventorySheetDetail(long sheetId, Callback<InventorySheet> callback) {
        // Loads one inventory sheet by id.
        Map<String, Object> params = paramsProvider.get();
        params.put("stockInventorySheetId", sheetId);
        return apiProvider.get().inventorySheetDetail(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onInventorySheetDetail(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInventorySheetDetail(Callback<InventorySheet> callback, ApiResp<InventorySheet> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 盘点单列表
     */
    public Disposable getInventorySheetPageList(InventorySheetPageRequest request, Callback<List<InventorySheet>> callback) {
        // Lists inventory sheets; the response list is passed directly to the callback.
        return apiProvider.get().inventorySheetPageList(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onInventorySheetPage(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInventorySheetPage(Callback<List<InventorySheet>> callback, ApiResp<List<InventorySheet>> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 复制前检查
     */
    public Disposable checkCopy2(final String copyWarehouseName, final long currentWarehouseId, final Callback<VoidResp> callback) {
        // Needs a cached cart, since cartId is read without a null check. The name of the
        // warehouse being copied and the current warehouse id are sent together.
        Map<String, Object> params = paramsProvider.get();
        params.put("warehouseName", copyWarehouseName);
        params.put("cartId", shoppingCart.cartId);
        params.put("warehouseId", currentWarehouseId);
        return apiProvider.get().checkCopy(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onCheckCopy(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onCheckCopy(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        if (callback != null) callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * 说明: 检查缺货商品
     */
    public Disposable checkOutOfStock2(ReplenishmentProductRequest request, final Callback<CommonResponse> callback) {
        // Checks products that are short of stock for the given request and returns the server's
        // CommonResponse.
        return apiProvider.get().checkOutOfStock(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onCheckOutOfStock(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onCheckOutOfStock(Callback<CommonResponse> callback, ApiResp<CommonResponse> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 缺货商品批量加入购物车
     */
    public Disposable batchOutOfStock2(final ReplenishmentProductRequest request, final Callback<VoidResp> callback) {
        // Adds the short-of-stock products to the cart; the server replies with the updated cart
        // inside BatchOutOfStockResp.
        return apiProvider.get().batchAddForOutOfStock(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onOutOfStockBatchAdded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onOutOfStockBatchAdded(Callback<VoidResp> callback, ApiResp<BatchOutOfStockResp> resp) throws Exception {
        // The callback runs before the cart is applied, so callback code that reads the cache
        // still sees the old cart. resp.data must be non-null for applyCart's argument.
        callback.onSuccess(VoidResp.DEFAULT);
        applyCart(resp.data.stockOrderCart);
    }

    /**
     * 说明: 检查能否创建入库任务
     */
    public Disposable checkCreateTask2(CreateInStockTaskReq request, final Callback<CheckCreateTaskRes> callback) {

        // Asks the server whether an in-stock task may be created for the request; the callback
        // may be null.
        return apiProvider.get().checkCreateTask(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onCheckCreateTask(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onCheckCreateTask(Callback<CheckCreateTaskRes> callback, ApiResp<CheckCreateTaskRes> resp) throws Exception {
        if (callback != null) callback.onSuccess(resp.data);
    }

    // 工单工序
    public Disposable getVerifyWorkOrderProcess2(final int mYear, final long ID, final Callback<WorkOrder> callback) {
        // Needs a current staff member; its id and name are sent as operator. mYear goes out under
        // the version key and ID as workOrderId, with the same boss rule as the other work-order
        // reads.
        final Staff staff = SessionManager.getInstance().getCurrentStaff();
        Map<String, Object> params = paramsProvider.get();
        params.put("version", mYear);
        params.put("workOrderId", ID);
        params.put("operatorId", staff.staffId);
        params.put("operatorName", staff.staffName);
        if (SessionManager.getInstance().getStaffRead().notBoss()) {
            params.put("onlyBossVisibleSupplier", 1);
        }
        return apiProvider.get().getVerifyWorkOrderProcess(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onVerifiedWorkOrder(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onVerifiedWorkOrder(Callback<WorkOrder> callback, ApiResp<WorkOrder> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 审核工单工序
     */
    public Disposable verifyWorkOrderProcess2(VerifyWorkOrderProcessReq req, final Callback<Boolean> callback) {
        // Stamps the current staff as operator and the session's corpId onto the caller's request
        // object before sending it.
        final Staff staff = SessionManager.getInstance().getCurrentStaff();
        req.setOperatorId(staff.staffId);
        req.setOperatorName(staff.staffName);
        req.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        return apiProvider.get().verifyWorkOrderProcess(req).compose(applySchedulersTransformer())
                .subscribe(resp -> onWorkOrderVerified(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrderVerified(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * The callback runs first, then RefreshEvent is posted.
     */
    private void onBatchCompleted(Callback<Integer> callback, ApiResp<Integer> resp) throws Exception {
        callback.onSuccess(resp.data);
        postEvent(new RefreshEvent());
    }

    /**
     * completeStatus is sent as completeType. The warehouse is optional: with null, no warehouseId
     * key is sent.
     */
    public Disposable batchCompleteWorkOrder2(List<Long> workOrderIdList, int completeStatus, Warehouse warehouse, final Callback<Integer> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("workOrderIds", workOrderIdList);
        params.put("completeType", completeStatus);
        if (warehouse != null) {
            params.put("warehouseId", warehouse.warehouseId);
        }
        return apiProvider.get().batchCompleteWorkOrder(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBatchCompleted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * 说明: 更新工单工序
     */
    public Disposable updateWorkOrderProcess2(WorkOrderProcess request, final Callback<Boolean> callback) {
        // Sets the session's corpId on the caller's process object before sending it.
        request.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        return apiProvider.get().updateWorkOrderProcess(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onWorkOrderProcessUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrderProcessUpdated(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 更新工单工序备注
     */
    public Disposable updateWorkOrderProcessRemark2(WorkOrderProcess request, final Callback<Boolean> callback) {
        // Same corpId stamping as updateWorkOrderProcess2, sent to the remark endpoint instead.
        request.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        return apiProvider.get().updateWorkOrderProcessRemark(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onWorkOrderRemarkUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrderRemarkUpdated(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * The notesImage argument is sent under the plural key notesImages.
     */
    public Disposable updateWorkOrder2(long workOrderId, String notes, String notesImage, final Callback<Boolean> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("workOrderId", workOrderId);
        params.put("notes", notes);
        params.put("notesImages", notesImage);
        return apiProvider.get().updateWorkOrder(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onWorkOrderUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrderUpdated(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * The status argument is sent under the type key, and success posts RefreshEvent after the
     * callback.
     */
    public Disposable updateWorkOrderStatus2(long workOrderId, int status, final Callback<Boolean> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("workOrderId", workOrderId);
        params.put("type", status);
        return apiProvider.get().updateWorkOrderStatus(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onWorkOrderStatusUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onWorkOrderStatusUpdated(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
        postEvent(new RefreshEvent());
    }

    /**
     * 说明: 保存工单额外配置
     */
    public Disposable saveWorkOrderExtraConfig2(SaveWorkOrderExtraConfigReq req, final Callback<Boolean> callback) {
        // Sets the session's corpId on the request before saving the work order's extra
        // configuration.
        req.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        return apiProvider.get().saveWorkOrderExtraConfig(req).compose(applySchedulersTransformer())
                .subscribe(resp -> onWorkOrderExtraConfigSaved(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrderExtraConfigSaved(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 批量创建工单
     */
    public Disposable batchAddWorkOrder2(List<WorkOrder> request, final Callback<List<Long>> callback) {
        // Creates several work orders at once; the new ids go to the callback, then RefreshEvent
        // is posted.
        return apiProvider.get().batchAddWorkOrder(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onWorkOrdersBatchAdded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onWorkOrdersBatchAdded(Callback<List<Long>> callback, ApiResp<List<Long>> resp) throws Exception {
        callback.onSuccess(resp.data);
        postEvent(new RefreshEvent());
    }

    /**
     * 说明: 创建盘点单
     */
    public Disposable createInventoryOrder2(final Callback<InventorySheet> callback) {
        // Creates an inventory sheet with no parameters and passes the new sheet to the callback.
        return apiProvider.get().createInventoryOrder().compose(applySchedulersTransformer())
                .subscribe(resp -> onInventoryOrderCreated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInventoryOrderCreated(Callback<InventorySheet> callback, ApiResp<InventorySheet> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 删除盘点单商品
     */
    public Disposable delInventoryProduct2(final long sheetId, long productId, final Callback<InventorySheet> callback) {
        // Removes a product from an inventory sheet; the callback receives the updated sheet.
        Map<String, Object> params = paramsProvider.get();
        params.put("stockInventorySheetId", sheetId);
        params.put("productId", productId);
        return apiProvider.get().delInventoryProduct(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onInventoryProductDeleted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInventoryProductDeleted(Callback<InventorySheet> callback, ApiResp<InventorySheet> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 批量删除工单产品
     */
    public Disposable delWorkOrderProduct2(List<Long> orderProductIds, final Callback<Boolean> callback) {
        // Deletes several work-order products by id in one request.
        Map<String, Object> params = paramsProvider.get();
        params.put("orderProductIds", orderProductIds);
        return apiProvider.get().delWorkOrderProduct(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onWorkOrderProductsDeleted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrderProductsDeleted(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 删除盘点单
     */
    public Disposable delInventoryOrder2(final long sheetId, final Callback<Boolean> callback) {
        // Deletes an inventory sheet by id and passes the server's Boolean on.
        Map<String, Object> params = paramsProvider.get();
        params.put("stockInventorySheetId", sheetId);
        return apiProvider.get().delInventoryOrder(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onInventoryOrderDeleted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInventoryOrderDeleted(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 更新盘点单
     */
    public Disposable updateInventoryOrder2(InventorySheet request, final Callback<InventorySheet> callback) {
        // Sends the sheet object as the request body; the callback receives the sheet the server
        // returns.
        return apiProvider.get().updateInventoryOrder(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onInventorySheetUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInventorySheetUpdated(Callback<InventorySheet> callback, ApiResp<InventorySheet> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 更新盘点单商品
     */
    public Disposable updateInventoryProduct2(UpdateInventoryProductReq request, final Callback<Long> callback) {
        // The callback receives a Long from the server for the updated sheet product.
        return apiProvider.get().updateInventoryProduct(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onInventoryProductUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInventoryProductUpdated(Callback<Long> callback, ApiResp<Long> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 扫码添加商品
     */
    public Disposable scanCodeAddProduct2(ScanCodeAddProductReq request, final Callback<ScanCodeAddProductResp> callback) {
        // Adds a product by scanned code; the callback must be non-null.
        return apiProvider.get().scanCodeAddProduct(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onScanCodeAdded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onScanCodeAdded(Callback<ScanCodeAddProductResp> callback, ApiResp<ScanCodeAddProductResp> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 更新购物车缓存并发送CartSnapshot事件
     *
     * @param refresh 写入事件的refresh字段
     */
    private void applyCart(StockShoppingCart cart, boolean refresh) {
        // A null cart never clears the cache, yet the snapshot below is still posted, carrying a
        // null cart.
        if (cart != null) {
            shoppingCart = cart;
        }
        CartSnapshot snapshot = new CartSnapshot(cart);
        snapshot.refresh = refresh;
        postEvent(snapshot);
    }

    /**
     * Defaults refresh to true; batchInStock2 is the only caller here that passes false.
     */
    private void applyCart(StockShoppingCart cart) {
        applyCart(cart, true);
    }

    @Override
    public boolean isReady() {
        // Has a side effect: when no cart is cached it starts a silent fetch through onPause and
        // returns false now. A later call returns true once that fetch succeeds, and each
        // not-ready call sends another request.
        boolean ready = shoppingCart != null;
        if (!ready) {
            onPause();
        }
        return ready;
    }

    @Override
    public void onStart() {
        // Clearing the cache means the next isReady, getSyncTasks or cart pager request loads the
        // cart again from the server.
        this.shoppingCart = null;
    }

    @Override
    public void onStop() {
        // Copies recent orders to the local cache only when the stock-in authority check passes.
        if (AuthorityUtils.isInStockAllowed()) {
            this.syncRecentStockOrders();
        }
    }

    @Override
    public void onPause() {
        // Fetches with a null callback, so the result only lands in the cache and accessoryOrder;
        // a null data response changes nothing.
        this.fetchShoppingCart(null);
    }

    /**
     * 当前是否已有购物车缓存
     */
    public boolean hasShoppingCart() {
        // Unlike isReady, this only reads the cache and never starts a fetch.
        return shoppingCart != null;
    }

    private ApiException createNotReadyError() {
        // Builds an ApiException with code 2 and the localized not-ready text; used by
        // cartProductPager and onShoppingCartFetched.
        return new ApiException(2, AppConfig.getInstance().getResources().getString(StringResourceIds.stock_cart_not_ready), null);
    }

    /**
     * 说明: 修改单据供应商
     */

    public Disposable updateOrderSupplier2(StockOrder stockOrder, long supplierId, final Callback<VoidResp> callback) {
        // Sends the order's sysVersion along with its id and the new supplierId, so stockOrder
        // must be non-null; success posts OrderEvent type 2.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", stockOrder.orderId);
        params.put("sysVersion", stockOrder.sysVersion);
        params.put("supplierId", supplierId);
        return apiProvider.get().updateOrderSupplier(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onOrderSupplierUpdated(stockOrder, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onOrderSupplierUpdated(final StockOrder stockOrder, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        postEvent(new OrderEvent(2, stockOrder.orderId));
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * 说明: 入库单入库
     */
    public Disposable inStock2(final long orderId, final Callback<VoidResp> callback) {
        // Puts an existing order into stock by id; success posts OrderEvent type 2 and a non-null
        // callback receives VoidResp.DEFAULT.
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        return apiProvider.get().inStock(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onInStockDone(orderId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onInStockDone(long orderId, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        postEvent(new OrderEvent(2, orderId));
        if (callback != null) callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * 说明: 获取购物车商品的位置
     */
    public Disposable getStockShoppingCartProductIndex2(long stockOrderProductId, final Callback<Integer> callback) {
        // Needs a cached cart. Uses SimpleErrorConsumer with the false flag, as syncShoppingCart
        // does, rather than the one-argument form.
        Map<String, Object> params = new HashMap<>();
        params.put("cartId", shoppingCart.cartId);
        params.put("stockOrderProductId", stockOrderProductId);
        return apiProvider.get().getStockShoppingCartProductIndex(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onCartProductIndex(callback, resp), new SimpleErrorConsumer(callback, false));
    }

    private static void onCartProductIndex(Callback<Integer> callback, ApiResp<Integer> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 修改部分入库单备注
     */
    public Disposable stockPartOrderUpdateRemark2(long staffId, long partOrderId, String remark, final Callback<Boolean> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("remark", remark);
        params.put("staffId", staffId);
        params.put("partOrderId", partOrderId);
        return apiProvider.get().stockPartOrderUpdateRemark(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onPartOrderRemarkUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onPartOrderRemarkUpdated(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        if (callback != null) callback.onSuccess(resp.data);

    }

    /**
     * 说明: 检查是否有采购价
     */
    public Disposable checkHavePurchasePrice2(long cartId, long orderId, final Callback<CheckStockOrderResp> callback) {
        // Zero ids are left out of the request, so passing 0 for both sends neither key.
        Map<String, Object> params = paramsProvider.get();
        if (orderId != 0) {
            params.put("orderId", orderId);
        }
        if (cartId != 0) {
            params.put("cartId", cartId);
        }
        return apiProvider.get().checkHavePurchasePrice(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onCheckHavePurchasePrice(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onCheckHavePurchasePrice(Callback<CheckStockOrderResp> callback, ApiResp<CheckStockOrderResp> resp) throws Exception {
        if (callback != null) callback.onSuccess(resp.data);
    }

    /**
     * 说明: 部分入库单据的商品项
     */
    public Disposable stockPartProductPageList2(final WarehousingSheetPageReq request, final Callback<List<StockPartTaskProductExtend>> callback) {
        // Lists the product lines of part orders for a WarehousingSheetPageReq.
        return apiProvider.get().stockPartProductPageList(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onStockPartProducts(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onStockPartProducts(Callback<List<StockPartTaskProductExtend>> callback, ApiResp<List<StockPartTaskProductExtend>> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 盘点单是否存在关联商品
     */
    public Disposable existRelationProduct2(long stockInventorySheetId, long productId, final Callback<Boolean> callback) {
        // Asks whether the product has a related product on the given inventory sheet.
        Map<String, Object> params = paramsProvider.get();
        params.put("productId", productId);
        params.put("stockInventorySheetId", stockInventorySheetId);
        return apiProvider.get().existRelationProduct(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onRelationChecked(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onRelationChecked(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 获取入库单电子单据
     */
    public Disposable getStockElectronicBill2(long orderId, long templateId, final Callback<ElectronicBillResp> callback) {
        // A non-zero templateId also sends that template id and forceRefresh true; with 0 only the
        // order id is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        if (templateId != 0) {
            params.put("stockElectronicTemplateId", templateId);
            params.put("forceRefresh", true);
        }
        return apiProvider.get().getStockElectronicBill(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onElectronicBill(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onElectronicBill(Callback<ElectronicBillResp> callback, ApiResp<ElectronicBillResp> resp) throws Exception {
        if (callback != null) callback.onSuccess(resp.data);
    }

    /**
     * 说明: 根据上游单据获取极速开单详情
     */
    public Disposable getPreFastOrderDetail2(final long upperCorpId, final long upperOrderId, final Callback<Order> callback) {
        // Loads the fast-order detail that matches an upstream corp and order id pair.
        Map<String, Object> params = new HashMap<>();
        params.put("upperCorpId", upperCorpId);
        params.put("upperOrderId", upperOrderId);
        return apiProvider.get().getPreFastOrderDetail(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onPreFastOrderDetail(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onPreFastOrderDetail(Callback<Order> callback, ApiResp<Order> resp) throws Exception {
        if (callback != null) callback.onSuccess(resp.data);
    }

    /**
     * 说明: 获取极速开单详情
     */
    public Disposable getFastOrderDetail(final long fastOrderId, final Callback<Order> callback) {
        // Loads one fast order by id from a fresh map; the callback may be null.
        Map<String, Object> params = new HashMap<>();
        params.put("fastOrderId", fastOrderId);
        return apiProvider.get().getFastOrderDetail(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onFastOrderDetail(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onFastOrderDetail(Callback<Order> callback, ApiResp<Order> resp) throws Exception {
        if (callback != null) callback.onSuccess(resp.data);
    }

    /**
     * 说明: 删除极速开单
     */
    public Disposable delFastOrder2(final long fastOrderId, final Callback<ApiVoidResp> callback) {
        // Deletes a fast order; success posts OrderStatusEvent type 3 for it and passes the raw
        // response to a non-null callback.
        Map<String, Object> params = new HashMap<>();
        params.put("fastOrderId", fastOrderId);
        return apiProvider.get().delFastOrder(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onFastOrderDeleted(fastOrderId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onFastOrderDeleted(long fastOrderId, final Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
        postEvent(new OrderStatusEvent(3, fastOrderId));
        if (callback != null) callback.onSuccess(resp);
    }

    /**
     * 说明: 检查极速开单状态
     */
    public Disposable checkFastOrderStatus2(long fastOrderId, final Callback<FastOrderResponse> callback) {
        // Polls a fast order's status; what happens next depends on enterStatus in the handler.
        Map<String, Object> params = new HashMap<>();
        params.put("fastOrderId", fastOrderId);
        return apiProvider.get().checkFastOrderStatus(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onFastOrderChecked(fastOrderId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onFastOrderChecked(long fastOrderId, final Callback<FastOrderResponse> callback, ApiResp<FastOrderResponse> resp) throws Exception {
        // resp.data must be non-null. Only enterStatus 2 posts events: OrderStatusEvent type 3 for
        // this fast order and OrderEvent type 1 with id 0. Any other value just reaches the
        // callback.
        if (resp.data.enterStatus == 2) {
            postEvent(new OrderStatusEvent(3, fastOrderId));
            postEvent(new OrderEvent(1, 0L));
        }
        if (callback != null) callback.onSuccess(resp.data);
    }

    /**
     * 说明: 提交极速开单
     */
    public Disposable deliSubmitFastOrder2(final DeliSaveOrderReq request, final Callback<ApiVoidResp> callback) {
        // Submits a fast order from a DeliSaveOrderReq and hands the response to notifyCallback.
        return apiProvider.get().deliSubmitFastOrder(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onDeliSubmitted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onDeliSubmitted(final Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
        notifyCallback(callback, resp);
    }

    /**
     * 说明: 极速开单入库
     */
    public Disposable submitFastOrder2(long fastOrderId, long supplierId, Warehouse warehouse, boolean needPrintElectronicBill, boolean feeAdjust, final Callback<ApiVoidResp> callback) {

        // warehouse must be non-null. needPrintElectronicBill is sent under the stockStatus key
        // and feeAdjust under transferBalance.
        Map<String, Object> params = new HashMap<>();
        params.put("fastOrderId", fastOrderId);
        params.put("warehouseId", warehouse.warehouseId);
        params.put("warehouseName", warehouse.warehouseName);
        params.put("stockStatus", needPrintElectronicBill);
        params.put("supplierId", supplierId);
        params.put("transferBalance", feeAdjust);
        return apiProvider.get().submitFastOrder(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onFastOrderSubmitted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onFastOrderSubmitted(Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
        if (callback != null) callback.onSuccess(resp);
    }

    /**
     * 说明: 根据单号查询订单
     */
    public Disposable dlStockFindOrder2(String orderNumber, final Callback<DeliOrderDetail> callback) {
        // Looks an order up by its number, sent under the number key, and hands the detail to
        // notifyCallback.
        Map<String, Object> params = new HashMap<>();
        params.put("number", orderNumber);
        return apiProvider.get().dlStockFindOrder(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onDlStockOrderFound(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onDlStockOrderFound(final Callback<DeliOrderDetail> callback, ApiResp<DeliOrderDetail> resp) throws Exception {
        notifyCallback(callback, resp.data);
    }

    /**
     * 说明: 获取商品进行中的工单
     */
    public Disposable getProductRunningOrder2(ProductRunningOrderReq req, final Callback<List<ProductRunningOrder>> callback) {
        // Sets the session's corpId on the request before asking for the product's running work
        // orders.
        req.setCorpId(sessionProvider.get().getCorpId());
        return apiProvider.get().getProductRunningOrder(req).compose(applySchedulersTransformer())
                .subscribe(resp -> onProductRunningOrders(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onProductRunningOrders(Callback<List<ProductRunningOrder>> callback, ApiResp<List<ProductRunningOrder>> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 获取工序历史价格
     */
    public Disposable queryProcessPriceHistoryList2(ProdWoProcessPriceHistoryRequest req, final Callback<ApiRespPageList<ProdWoProcessPrice>> callback) {
        // The whole page response, not just its data, is passed to callback.onSuccess through a
        // method reference, so the callback must be non-null.
        req.corpId = sessionProvider.get().getCorpId();
        return apiProvider.get().queryProcessPriceHistoryList(req).compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * 说明: 获取工序上次价格
     */
    public Disposable queryProcessLastPrice2(ProdWoProcessPriceRequest req, final Callback<ProdWoProcessPrice> callback) {
        // Sets corpId from the session and returns the last price of one process.
        req.setCorpId(sessionProvider.get().getCorpId());
        return apiProvider.get().queryProcessLastPrice(req).compose(applySchedulersTransformer())
                .subscribe(resp -> onProcessLastPrice(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onProcessLastPrice(Callback<ProdWoProcessPrice> callback, ApiResp<ProdWoProcessPrice> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 批量获取工序SKU价格
     */
    public Disposable queryProcessSkuPriceBatch2(ProdWoProcessPriceBatchRequest req, final Callback<List<ProdWoProcessPrice>> callback) {
        // Sets corpId from the session and returns prices for several SKUs in one call.
        req.setCorpId(sessionProvider.get().getCorpId());
        return apiProvider.get().queryProcessSkuPriceBatch(req).compose(applySchedulersTransformer())
                .subscribe(resp -> onProcessSkuPriceBatch(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onProcessSkuPriceBatch(Callback<List<ProdWoProcessPrice>> callback, ApiRespList<ProdWoProcessPrice> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 获取商品上次工单的SKU
     */
    public Disposable getProductLastWorkOrderSku2(long productId, final Callback<List<ProdWorkOrderLastSku>> callback) {
        // Sends the session's corpId with the product id and returns the SKUs of its last work
        // order.
        Map<String, Object> params = paramsProvider.get();
        params.put("corpId", sessionProvider.get().getCorpId());
        params.put("productId", productId);
        return apiProvider.get().getProductLastWorkOrderSku(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onProductLastWorkOrderSku(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onProductLastWorkOrderSku(Callback<List<ProdWorkOrderLastSku>> callback, ApiRespList<ProdWorkOrderLastSku> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 分单
     */
    public Disposable splitWorkOrder2(SplitWorkOrderReq req, final Callback<Boolean> callback) {
        // Sets the session's corpId on the split request; success calls the callback, then posts
        // RefreshEvent.
        req.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        return apiProvider.get().splitWorkOrder(req).compose(applySchedulersTransformer())
                .subscribe(resp -> onWorkOrderSplit(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onWorkOrderSplit(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
        postEvent(new RefreshEvent());
    }

    /**
     * 说明: 返修
     */
    public Disposable repairWorkOrder2(Repair req, final Callback<Boolean> callback) {
        // Sets the session's corpId on the repair request; unlike splitWorkOrder2, no RefreshEvent
        // is posted.
        req.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        return apiProvider.get().repairWorkOrder(req).compose(applySchedulersTransformer())
                .subscribe(resp -> onRepairWorkOrder(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onRepairWorkOrder(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 获取入库单详情
     */
    public Disposable getStockOrder2(long orderId, boolean needFinanceFlowStatus, boolean addPrintCount, final Callback<ApiRespExt<StockOrder, SaleOrderExt>> callback) {
        // financeFlowStatus 1 is sent only when requested, while addPrintCount is always sent. The
        // callback receives the whole response with its extension via a method reference.
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        if (needFinanceFlowStatus) {
            params.put("financeFlowStatus", 1);
        }
        params.put("addPrintCount", addPrintCount);
        return apiProvider.get().getStockOrder(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * 说明: 合并盘点
     */
    public Disposable confirmMergeInventory2(ConfirmMergeInventoryReq req, Callback<VoidResp> callback) {
        // Sets the session's corpId on the merge request; success yields VoidResp.DEFAULT.
        req.corpId = SessionManager.getInstance().getSession().getCorpId();
        return apiProvider.get().confirmMergeInventory(req).compose(applySchedulersTransformer())
                .subscribe(resp -> onMergeInventoryConfirmed(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onMergeInventoryConfirmed(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * 说明: 按订单产品保存排产
     */
    public Disposable saveScheduleByOrderProduct2(List<WorkOrder> req, Callback<Boolean> callback) {
        // Saves schedules for a list of work orders and passes the server's Boolean on.
        return apiProvider.get().saveScheduleByOrderProduct(req).compose(applySchedulersTransformer())
                .subscribe(resp -> onScheduleSaved(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onScheduleSaved(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 取消合并工单产品
     */
    public Disposable cancelMergeWorkOrderProduct2(long workOrderProductId, final Callback<Boolean> callback) {
        // Sends the session's corpId with the product id to undo a merge.
        Map<String, Object> params = paramsProvider.get();
        params.put("corpId", SessionManager.getInstance().getSession().getCorpId());
        params.put("orderProductId", workOrderProductId);
        return apiProvider.get().cancelMergeWorkOrderProduct(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onMergeWorkOrderCancelled(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onMergeWorkOrderCancelled(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 打印工单所有产品
     */
    public Disposable printAllWorkOrderProduct2(long workOrderProductId, long deviceId, long templateId, int printType, Callback<Boolean> callback) {
        // The workOrderProductId argument is sent under orderId and printType under orderType,
        // with the device and template ids.
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", workOrderProductId);
        params.put("deviceId", deviceId);
        params.put("orderType", printType);
        params.put("templateId", templateId);
        return apiProvider.get().printAllWorkOrderProduct(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onWorkOrdersPrinted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrdersPrinted(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * 说明: 检查入库单能否编辑
     */
    public Disposable checkCanEditStockOrder2(long orderId, Callback<ValidateResult> callback) {
        // Asks whether an order may be edited; a non-null callback receives the ValidateResult.
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        return apiProvider.get().checkCanEditStockOrder(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onCheckEditStockOrder(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onCheckEditStockOrder(Callback<ValidateResult> callback, ApiResp<ValidateResult> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * 说明: 检查能否批量入库
     */
    public Disposable checkCanBatchInStock2(long orderId, Callback<ValidateResult> callback) {
        // Sends the order id under stockOrderId along with the session's staff id.
        Map<String, Object> params = paramsProvider.get();
        params.put("stockOrderId", orderId);
        params.put("staffId", sessionProvider.get().getStaffId());
        return apiProvider.get().checkCanBatchInStock(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onCheckBatchInStock(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onCheckBatchInStock(Callback<ValidateResult> callback, ApiResp<ValidateResult> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * 说明: 入库单退款
     */
    public Disposable refundStockOrder2(RefundStockOrderReq req, final Callback<ApiVoidResp> callback) {
        // Sets the session's corpId on the request. Error code 100005 is handed to
        // SimpleErrorConsumer, and the response goes to notifyCallback.
        req.corpId = sessionProvider.get().getCorpId();
        List<Integer> errorCodes = new ArrayList<>();
        errorCodes.add(100005);
        return apiProvider.get().refundStockOrder(req).compose(applySchedulersTransformer())
                .subscribe(resp -> onRefundStockOrder(callback, resp),
                        new SimpleErrorConsumer(callback, errorCodes));
    }

    private void onRefundStockOrder(final Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
        notifyCallback(callback, resp);
    }
}
