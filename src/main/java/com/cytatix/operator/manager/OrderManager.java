/*
 * Keeps the current shopping cart in memory and issues the order, cart, express, lock, debt and
 * cloud-order calls around it, as a presenter built on BasePresenter. Most public methods fill a
 * parameter map or request object, call the remote API from apiProvider.get(), and hand the reply
 * to a private handler that logs, may replace the held cart, posts events and calls the Callback.
 * The cart field is shared state: fetchCart and the cart-returning handlers set it, onStart clears
 * it, and several methods read cart.cartId directly, so the cart must be loaded before they run.
 * Five PageLoader fields serve paged lists of orders, debt orders, cloud orders, cart lines and
 * order-detail lines.
 */
package com.cytatix.operator.manager;

import android.text.TextUtils;

import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;
import app.logger.AppLog;

import provider.ShoppingCacheProvider;

import com.cytatix.operator.pojo.BatchAddGroupReq;
import com.cytatix.operator.pojo.BatchAddGroupResp;
import com.cytatix.operator.pojo.BatchAddGroupSubmitReq;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.ExpressExtendInfo;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.SalesmanRankUrlReq;
import com.cytatix.operator.pojo.SendRecord;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.CloudOrderPageRequest;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.remote.model.request.DownFromRequest;
import com.cytatix.operator.remote.model.request.DraftSplitOrderReq;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.request.ShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.UpdateShoppingCartProductCustomSortReq;
import com.cytatix.operator.remote.model.response.AddOrderResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.ConfirmOrderResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.remote.model.response.OrderFinanceSummary;
import com.cytatix.operator.remote.model.response.OrderStatisticsResp;
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.ListMerger;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.RealmOrderCache;
import com.cytatix.operator.utils.SerializeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Lifecycle hooks drive the cart: onStart drops it, onPause and isReady refetch it, and onStop
 * pulls recent orders into the local cache when the account can sell.
 */
public class OrderManager extends BasePresenter {
    /**
     * The supplier reads the cart field of the manager returned by ManagerRegistry's
     * getPurchaseManager(), not this instance's cart field, so cartRead reflects that manager's
     * cart.
     */
    private final ShoppingCacheProvider shoppingCacheProvider = new ShoppingCartSupplier();
    /**
     * The same reader instance is returned by getCartRead, getShoppingCartRead and
     * getCustomerConfig.
     */
    private final ShoppingCartRead cartRead = new ShoppingCartRead(shoppingCacheProvider);
    /**
     * Product ids stored under the DataManager key "local.big_data.ai_records". saveAiRecords and
     * markAiProductContained load the list lazily when it is null, and loadAiRecords replaces it
     * with an empty list.
     */
    public List<Long> aiRecordIds;
    /**
     * Null until a fetch or a cart-returning call succeeds, and reset to null by onStart.
     * resetShoppingCart2, refreshCartProduct, deleteCartProduct, updateCartProduct,
     * getShoppingCartProductIndex2 and checkRepeatDraftOrder2 dereference it without a null check.
     */
    private ShoppingCart cart;
    /**
     * Held weakly, so the express-company pager can be collected once no caller keeps it.
     * getExpressCorpPager then builds a new one.
     */
    private WeakReference<PageLoader<ExpressInfo>> expressCorpPagerRef;
    /**
     * Serves the main order list, exposed by getOrderPager. When search is degraded it also draws
     * on the local Realm order cache.
     */
    private final PageLoader<Order> orderPager = new PageLoader<Order>("OrderManager") {
        @Override
        protected ApiRespPageList<Order> filterPage(ViewOption<Order> viewOption, ApiRespPageList<Order> apiRespPageList) {
            // The local merge happens only when the view marks Elasticsearch as degraded and the
            // request has no maxTime. The cast requires every request on this pager to be an
            // OrderPageRequest.
            if (viewOption.isDegradeElasticsearch() && ((OrderPageRequest) viewOption.request).maxTime == null) {
                // The search runs against the local RealmOrderCache, which cacheAddedOrder,
                // cacheUpdatedOrder and syncRecentOrders fill, using the same searchText as the
                // server request.
                List orderList = RealmOrderCache.Companion.getInstance().searchOrders(viewOption.request.searchText);
                // The server page's data list is replaced with the result of merging the local
                // hits with it by id.
                apiRespPageList.data = ListMerger.instance.mergeById(orderList, apiRespPageList.data);
            }
            return apiRespPageList;
        }

        @Override
        public Observable<ApiRespPageList<Order>> requestPage(PageRequest pageRequest) {
            // The cast throws ClassCastException if a PageRequest of another type is handed to
            // this pager.
            return OrderManager.this.apiProvider.get().getOrderPageList((OrderPageRequest) pageRequest);
        }
    };
    /**
     * Pages unsettled sale orders for getDebtOrderPager. Requests must be DebtOrderPageRequest
     * instances.
     */
    private final PageLoader<DebtOrder> debtOrderPager = new PageLoader<DebtOrder>("OrderManager") {
        @Override
        public Observable<ApiRespPageList<DebtOrder>> requestPage(PageRequest pageRequest) {
            return OrderManager.this.apiProvider.get().getDebtSaleOrder((DebtOrderPageRequest) pageRequest);
        }
    };

    /**
     * Pages cloud orders for getCloudOrderPager and gives each order an imageList built from its
     * comma-separated productImage string.
     */
    private final PageLoader<Order> cloudOrderPager = new PageLoader<Order>("OrderManager") {
        @Override
        protected ApiRespPageList<Order> filterPage(ViewOption<Order> viewOption, ApiRespPageList<Order> apiRespPageList) {
            for (Order order : apiRespPageList.data) {
                try {
                    // Every order gets a fresh list, so an order with no image ends up with an
                    // empty list rather than null.
                    order.imageList = new ArrayList<>();
                    if (!TextUtils.isEmpty(order.productImage)) {
                        // String.split drops trailing empty parts: "a.jpg,b.jpg" gives two entries
                        // and "a.jpg," gives one, while "a.jpg,,b.jpg" keeps an empty middle
                        // entry.
                        String[] split = order.productImage.split(",");
                        order.imageList.addAll(Arrays.asList(split));
                    }
                } catch (Exception e2) {
                    // A failure on one order is logged and the loop moves on, so one bad entry
                    // does not stop the page.
                    AppLog.logException(e2);
                }
            }
            // Per-order work runs first, and the base class's filtering then runs on the filled
            // page.
            return super.filterPage(viewOption, apiRespPageList);
        }

        @Override
        public Observable<ApiRespPageList<Order>> requestPage(PageRequest pageRequest) {
            return OrderManager.this.apiProvider.get().getCloudOrderPageList((CloudOrderPageRequest) pageRequest);
        }
    };
    /**
     * Pages the lines of the held cart for getProductPager. The cart id is always injected from
     * the held cart, so callers need not set it.
     */
    private final PageLoader<ProductExtend> productPager = new PageLoader<ProductExtend>("OrderManager") {
        @Override
        protected void onPageFetched(ViewOption<ProductExtend> viewOption, ApiRespPageList<ProductExtend> apiRespPageList) {
            // Computes the total quantity of each fetched sale product
            for (ProductExtend productExtend : viewOption.data) {
                // Iterates viewOption.data, the view's list, not the freshly fetched
                // apiRespPageList; the return value is discarded.
                productExtend.saleProduct.getTotalQty();
            }
        }

        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
            ShoppingCartPageRequest shoppingCartPageRequest = (ShoppingCartPageRequest) pageRequest;
            // A missing cart surfaces as an error emission in the stream rather than a thrown
            // exception, so the pager's error path handles it.
            if (OrderManager.this.cart == null) {
                return Observable.error(new IllegalStateException("shopping cart is null"));
            }
            shoppingCartPageRequest.cartId = OrderManager.this.cart.cartId;
            // Product locations are requested only for an ultimate department; otherwise the flag
            // keeps whatever value the request already had.
            if (CorpSettingUtils.isUltimateDepartment()) {
                shoppingCartPageRequest.queryProductLocation = true;
            }
            return OrderManager.this.apiProvider.get().getShoppingCartProducts(shoppingCartPageRequest);
        }
    };
    /**
     * Pages the product lines of an existing order; getProductQueuePager returns this loader.
     * Unlike productPager it does not need a cart.
     */
    private final PageLoader<ProductExtend> orderDetailProductPager =
            new PageLoader<ProductExtend>("OrderManager") {
                @Override
                protected void onPageFetched(ViewOption<ProductExtend> viewOption,
                                             ApiRespPageList<ProductExtend> apiRespPageList) {
                    for (ProductExtend productExtend : viewOption.data) {
                        // Same per-line getTotalQty pass as productPager, over viewOption.data.
                        productExtend.saleProduct.getTotalQty();
                    }
                }

                @Override
                public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
                    OrderDetailPageRequest orderDetailPageRequest = (OrderDetailPageRequest) pageRequest;
                    // As in productPager, the flag is only ever switched on here, never reset.
                    if (CorpSettingUtils.isUltimateDepartment()) {
                        orderDetailPageRequest.queryProductLocation = true;
                    }
                    return OrderManager.this.apiProvider.get().getOrderDetailProducts(orderDetailPageRequest);
                }
            };
    /**
     * When nonzero, updateCartProduct attaches this id to a newly added line (saleProductId 0).
     * onUpdateProductSuccess resets it to 0 after any successful line update.
     */
    private long exchangeSaleProductId;

    /**
     * Reverses the server list in place before delivery. With a null callback the reversal still
     * happens and nothing is delivered.
     */
    private static void deliverReversedList(Callback callback, ApiRespList apiRespList) throws Exception {
        Collections.reverse(apiRespList.data);
        if (callback != null) {
            callback.onSuccess(apiRespList.data);
        }
    }

    /**
     * Same in-place reversal as deliverReversedList, used for the finance flows of
     * getOrderFinanceList2.
     */
    private static void deliverReversedFinanceFlows(Callback callback, ApiRespList apiRespList) throws Exception {
        Collections.reverse(apiRespList.data);
        if (callback != null) {
            callback.onSuccess(apiRespList.data);
        }
    }

    /**
     * Same in-place reversal, used for the send records of getSendRecords2.
     */
    private static void deliverReversedSendRecords(Callback callback, ApiRespList apiRespList) throws Exception {
        Collections.reverse(apiRespList.data);
        if (callback != null) {
            callback.onSuccess(apiRespList.data);
        }
    }

    /**
     * Success handler of fetchCart. A reply without data is turned into an onError, and the held
     * cart is left as it was.
     */
    private void cacheCartFromResponse(Callback callback, ApiResp apiResp) throws Exception {
        if (apiResp.data == null) {
            if (callback != null) callback.onError(new IllegalStateException("shopping cart is null"));
            return;
        }
        // The reply's cart replaces the held one without posting a CartSnapshot, unlike
        // setCartAndNotify.
        this.cart = (ShoppingCart) apiResp.data;
        AppLog.logInfoArgs("OrderManager", "updateShoppingCart cache direct %s amount %s", this.cart.cartId, this.cart.amount);
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    /**
     * Success handler of fetchShoppingCart. It matches cacheCartFromResponse except that onSuccess
     * is never called, so its callback only hears about a missing cart or a failed request.
     */
    private void cacheCartDirect(Callback callback, ApiResp apiResp) throws Exception {
        if (apiResp.data == null) {
            if (callback != null) callback.onError(new IllegalStateException("shopping cart is null"));
            return;
        }
        this.cart = (ShoppingCart) apiResp.data;
        AppLog.logInfoArgs("OrderManager", "updateShoppingCart cache direct %s amount %s", this.cart.cartId, this.cart.amount);
    }

    /**
     * Unlike fetchCart, no cartId is sent and no scheduler transformer is applied; the parameter
     * map starts from paramsProvider.get().
     */
    private Disposable fetchShoppingCart(final Callback callback) {
        Map paramsMap = paramsProvider.get();
        paramsMap.put("source", 1);
        return apiProvider.get().getShoppingCart(KpOperatorApiManager.create(paramsMap)).subscribe(apiResp -> OrderManager.this.cacheCartDirect(callback, apiResp), new SimpleErrorConsumer(callback, false));
    }

    /**
     * Success handler of resetShoppingCart2. The price cache is cleared before the new cart is
     * stored and announced, and the callback must be non-null.
     */
    private void onResetCartSuccess(Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "resetShoppingCart new %s", JsonHelper.getInstance().toJson(apiResp.data));
        clearCartPriceCache();
        setCartNoNotify((ShoppingCart) apiResp.data);
        callback.onSuccess(apiResp.data);
    }

    private void onSplitCloudOrderSuccess(long deliveryApplyId, Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "splitCloudOrder %s", deliveryApplyId);
        // Status 2 is the value posted after cloud-order confirmation, splitting, stock-out and
        // cart-based order updates.
        postEvent(new OrderStatusEvent(2, deliveryApplyId));
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * Shared by startBatchUpdate2. The log text says "delete" but the event posted is
     * CartProductEvent type 2 with id 0.
     */
    private void onBatchDeleteSuccess(BatchUpdateSaleProductListReq batchUpdateSaleProductListReq, Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "updateShoppingCart delete %s success", batchUpdateSaleProductListReq);
        postEvent(new CartProductEvent(2, 0L));
        callback.onSuccess(apiResp.data);
    }

    /**
     * Replaces the held cart and then posts a CartSnapshot, so listeners read the new cart.
     * Passing null stores null and posts a snapshot with no customer.
     */
    private void setCartAndNotify(final ShoppingCart shoppingCart, final boolean isCartUpdated) {
        setCart(shoppingCart);
        CartSnapshot cartSnapshot = new CartSnapshot(shoppingCart);
        cartSnapshot.isCartUpdated = isCartUpdated;
        postEvent(cartSnapshot);
    }

    /**
     * A CartSnapshot is still posted; only its isCartUpdated flag is false.
     */
    private void setCartNoNotify(final ShoppingCart shoppingCart) {
        setCartAndNotify(shoppingCart, false);
    }

    /**
     * The server returns the cart now loaded with the order being edited; price cache is cleared
     * before it replaces the held one.
     */
    private void onStartEditSuccess(Order order, Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "startEditOrder %s success", order.orderId);
        clearCartPriceCache();
        setCartNoNotify((ShoppingCart) apiResp.data);
        callback.onSuccess(apiResp.data);
    }

    /**
     * The cart-update reply is ignored; it only sequences the calls so addOrder is sent after
     * updateShoppingCart emits.
     */
    private ObservableSource<? extends ApiResp> addOrderCall(AddSaleOrderReq addSaleOrderReq, ApiResp apiResp) throws Exception {
        return this.apiProvider.get().addOrder(addSaleOrderReq);
    }

    /**
     * Runs in doOnNext before the switch to the main thread. The response's searchProduct is
     * copied onto the order before it goes into the Realm cache that orderPager searches.
     */
    private static void cacheAddedOrder(ApiResp apiResp) throws Exception {
        Order order = ((AddOrderResp) apiResp.data).saleOrder;
        order.searchProduct = ((AddOrderResp) apiResp.data).searchProduct;
        RealmOrderCache companion = RealmOrderCache.Companion.getInstance();
        companion.saveOrder(order);
    }

    /**
     * Logs the count (0 when data is null) and writes the page into the Realm cache, inside
     * doOnNext before the main-thread switch.
     */
    private static void syncLocalOrders(ApiRespPageList apiRespPageList) throws Exception {
        AppLog.logInfo("LocalCacheHelper", "同步的单据数据:" + (apiRespPageList.data == null ? 0 : apiRespPageList.data.size()));
        RealmOrderCache.Companion.getInstance().saveOrders(apiRespPageList.data);
    }

    /**
     * The caching work is done in doOnNext, so the final consumer of syncRecentOrders has nothing
     * left to do.
     */
    private static void onOrdersSynced(ApiRespPageList apiRespPageList) throws Exception {
    }

    /**
     * Order of work after a new order: report the AI order type (which also clears the AI flags),
     * clear the price cache, store the cart returned with the order, post OrderChangeEvent type 1,
     * then call the callback.
     */
    private void onAddOrderSuccess(Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "addOrder success %s %s", ((AddOrderResp) apiResp.data).saleOrder.orderId, ((AddOrderResp) apiResp.data).saleOrder.orderNum);
        reportAiOrderType();
        clearCartPriceCache();
        setCartNoNotify(((AddOrderResp) apiResp.data).shoppingCart);
        postOrderChange(new OrderChangeEvent(1, ((AddOrderResp) apiResp.data).saleOrder.orderId));
        callback.onSuccess(apiResp.data);
    }

    /**
     * The callback is notified first, then OrderExpressEvent is posted keyed by the request's
     * saleOrderId.
     */
    private void dispatchAddOrderExpress(Callback callback, AddOrderExpressReq addOrderExpressReq, OrderExpressInfo orderExpressInfo) throws Exception {
        notifyCallback(callback, orderExpressInfo);
        postEvent(new OrderExpressEvent(addOrderExpressReq.saleOrderId, orderExpressInfo));
    }

    /**
     * The event uses the orderId from the returned Order, not the parameter, and the callback
     * receives the whole ApiResp, not just its data.
     */
    private void onAddOrderFinanceSuccess(long orderId, Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "addOrderFinance %s success", orderId);
        postOrderChange(new OrderChangeEvent(2, ((Order) apiResp.data).orderId));
        callback.onSuccess(apiResp);
    }

    /**
     * Like addOrderCall: the cart reply only orders the calls so updateOrder follows a saved cart.
     */
    private ObservableSource<? extends ApiResp> updateOrderCall(AddSaleOrderReq addSaleOrderReq, ApiResp apiResp) throws Exception {
        return this.apiProvider.get().updateOrder(addSaleOrderReq);
    }

    /**
     * Same caching as cacheAddedOrder, for updated orders.
     */
    private static void cacheUpdatedOrder(ApiResp apiResp) throws Exception {
        Order order = ((AddOrderResp) apiResp.data).saleOrder;
        order.searchProduct = ((AddOrderResp) apiResp.data).searchProduct;
        RealmOrderCache companion = RealmOrderCache.Companion.getInstance();
        companion.saveOrder(order);
    }

    /**
     * Null-safe; the server's void reply is replaced by VoidResp.DEFAULT.
     */
    private static void onUpdateCustomerVoid(Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * The callback must be non-null here; there is no null check.
     */
    private static void onBatchConfirm(Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * Posts CartProductEvent type 1 with id 0, the same added-lines signal as
     * onBatchAddGroupSuccess, although the log text says "delete".
     */
    private void onBatchAddSuccess(BatchOrderReq batchOrderReq, Callback callback, CommonResponse commonResponse) throws Exception {
        AppLog.logInfoArgs("OrderManager", "updateShoppingCart delete %s success", batchOrderReq);
        postEvent(new CartProductEvent(1, 0L));
        callback.onSuccess(commonResponse);
    }

    private static void onUpdateFollow(Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Like onAddOrderSuccess but posts OrderChangeEvent type 2 and skips the AI report.
     */
    private void onUpdateOrderSuccess(ShoppingCart shoppingCart, Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "updateOrder success %s %s", ((AddOrderResp) apiResp.data).saleOrder.orderId, ((AddOrderResp) apiResp.data).saleOrder.orderNum);
        clearCartPriceCache();
        setCartNoNotify(((AddOrderResp) apiResp.data).shoppingCart);
        postOrderChange(new OrderChangeEvent(2, ((AddOrderResp) apiResp.data).saleOrder.orderId));
        // The check reads orderSource from the cart passed into updateOrder2, not from the cart in
        // the reply; only source 2 also gets an OrderStatusEvent.
        if (shoppingCart.orderSource == 2) {
            postEvent(new OrderStatusEvent(2, ((AddOrderResp) apiResp.data).saleOrder.orderId));
        }
        callback.onSuccess(apiResp.data);
    }

    /**
     * The refresh event is posted even when the callback is null.
     */
    private void onRefreshOrderCost(Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        postEvent(new OrderRefreshEvent());
        if (callback != null) {
            callback.onSuccess(apiVoidResp);
        }
    }

    /**
     * Posts CartProductEvent type 1 with id 0 so cart listeners reload added lines.
     */
    private void onBatchAddGroupSuccess(Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfo("OrderManager", "batchAddGroup success");
        postEvent(new CartProductEvent(1, 0L));
        callback.onSuccess(apiResp.data);
    }

    /**
     * Same effect as onBatchDeleteSuccess: CartProductEvent type 2 with id 0.
     */
    private void onBatchUpdateProductSuccess(BatchUpdateSaleProductListReq batchUpdateSaleProductListReq, Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "updateShoppingCart delete %s success", batchUpdateSaleProductListReq);
        postEvent(new CartProductEvent(2, 0L));
        callback.onSuccess(apiResp.data);
    }

    /**
     * Despite the name, nothing is read: the list becomes empty and the empty list is saved over
     * the stored ids, forgetting every recorded AI product.
     */
    private void loadAiRecords() {
        aiRecordIds = new ArrayList<>();
        DataManager.getInstance().saveJsonList("local.big_data.ai_records", aiRecordIds, false);
    }

    /**
     * The only handler in this class that posts a CartSnapshot with isCartUpdated true.
     */
    private void onUpdateCustomerSuccess(Customer.CustomerInfo customerInfo, Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "updateShoppingCart customer %s success", customerInfo.customerId);
        clearCartPriceCache();
        setCartAndNotify((ShoppingCart) apiResp.data, true);
        callback.onSuccess(apiResp.data);
    }

    /**
     * Logs the line id, runs getTotalQty on the returned line and delivers it; callback must be
     * non-null.
     */
    private static void onRefreshCartProduct(Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "refreshShoppingCartProduct saleProduct %s success", ((ProductExtend) apiResp.data).saleProduct.saleProductId);
        ((ProductExtend) apiResp.data).saleProduct.getTotalQty();
        callback.onSuccess(apiResp.data);
    }

    /**
     * The charge-back reply is a cart, which replaces the held one after the price cache is
     * cleared.
     */
    private void onChargeBackSuccess(long orderId, Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "chargeBackOrder %s success", orderId);
        clearCartPriceCache();
        setCartNoNotify((ShoppingCart) apiResp.data);
        callback.onSuccess(apiResp.data);
    }

    /**
     * Unlike the order-level handlers, the price cache is left alone here.
     */
    private void onUpdateCartSuccess(Callback callback, ApiResp apiResp) throws Exception {
        setCartNoNotify((ShoppingCart) apiResp.data);
        callback.onSuccess(apiResp.data);
    }

    /**
     * productExtend is the copy that was sent and productExtend2 the caller's original. Type 1
     * marks a new line (the sent copy had saleProductId 0) and 2 an existing one; e.g. sending a
     * line with id 17 posts type 2.
     */
    private void onUpdateProductSuccess(ProductExtend productExtend, Callback callback, ProductExtend productExtend2, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "updateShoppingCart product %s success", productExtend.saleProduct.productId);
        ((UpdateOrderProductResp) apiResp.data).saleProduct.getTotalQty();
        // The callback runs before the event is posted, so callback code sees the reply before
        // listeners do.
        callback.onSuccess(apiResp.data);
        CartProductEvent cartProductEvent = new CartProductEvent(((UpdateOrderProductResp) apiResp.data).saleProduct);
        cartProductEvent.type = productExtend.saleProduct.saleProductId == 0 ? 1 : 2;
        cartProductEvent.sameProductStatus = productExtend2.sameProductStatus == 1;

        postEvent(cartProductEvent);
        // Clears the exchange id after any successful line update, whether or not the id was
        // attached to this request.
        if (getExchangeSaleProductId() != 0) {
            setExchangeSaleProductId(0L);
        }
    }

    @Override
    public void onPause() {
        // Refetches the cart with no callback; cacheCartFromResponse tolerates the null callback.
        fetchCart(null);
    }

    /**
     * Second step of updateProductCustomSort: the cart reply replaces the held cart (without an
     * event), then the id list is de-duplicated before the sort request is sent.
     */
    private ObservableSource<ApiVoidResp> updateCustomSortAndDedupe(UpdateShoppingCartProductCustomSortReq updateShoppingCartProductCustomSortReq,
                                                         ApiResp apiResp) throws Exception {
        cart = (ShoppingCart) apiResp.data;
        if (!updateShoppingCartProductCustomSortReq.saleProductIds.isEmpty()) {
            // Keeps the first occurrence of each id in order: [5, 3, 5, 7, 3] becomes [5, 3, 7].
            // The contains check makes this quadratic in the list length.
            List arrayList = new ArrayList<>();
            for (Long l : updateShoppingCartProductCustomSortReq.saleProductIds) {
                if (!arrayList.contains(l)) {
                    arrayList.add(l);
                }
            }
            // The caller's request object is rewritten in place.
            updateShoppingCartProductCustomSortReq.saleProductIds.clear();
            updateShoppingCartProductCustomSortReq.saleProductIds.addAll(arrayList);
        }
        return this.apiProvider.get().updateShoppingCartProductCustomSort(updateShoppingCartProductCustomSortReq);
    }

    /**
     * Same result as a split: OrderStatusEvent status 2 and VoidResp.DEFAULT.
     */
    private void onConfirmCloudOrder(long deliveryApplyId, Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "confirmCloudOrder %s", deliveryApplyId);
        postEvent(new OrderStatusEvent(2, deliveryApplyId));
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private void onCopyOrderSuccess(long deliveryApplyId, Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "copyOrder %s success", deliveryApplyId);
        clearCartPriceCache();
        setCartNoNotify((ShoppingCart) apiResp.data);
        callback.onSuccess(apiResp.data);
    }

    /**
     * OrderChangeEvent type 3 is posted only here, after a draft is deleted.
     */
    private void onDeleteDraftSuccess(long orderId, Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "deleteDraft %s success", orderId);
        postOrderChange(new OrderChangeEvent(3, orderId));
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private void onDeleteOrderExpressSuccess(long orderId, Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        // Listeners get a null expressInfo for the order; orderId here is only used for the event,
        // not sent to the server.
        postEvent(new OrderExpressEvent(orderId, null));
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Type 3 carries the deleted line's id, unlike types 1 and 2, which post 0 from the batch
     * handlers.
     */
    private void onDeleteCartProductSuccess(long saleProductId, Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "updateShoppingCart delete %s success", saleProductId);
        postEvent(new CartProductEvent(3, saleProductId));
        callback.onSuccess(apiResp.data);
    }

    /**
     * operationCode 1 posts OrderChangeEvent type 4; any other code posts OrderStatusEvent status
     * 4. Either way a ProductManager.ProductEvent(2) follows.
     */
    private void onObsoleteOrderSuccess(long orderId, int operationCode, Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "obsoleteOrder %s success", orderId);
        if (operationCode == 1) {
            postOrderChange(new OrderChangeEvent(4, orderId));
        } else {
            postEvent(new OrderStatusEvent(4, orderId));
        }
        postEvent(new ProductManager.ProductEvent(2));
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * The event uses the request's orderId; the callback receives the reply data.
     */
    private void onDraftSplitSuccess(DraftSplitOrderReq draftSplitOrderReq, Callback callback, ApiResp apiResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "draftSplitOrder %s success", draftSplitOrderReq.orderId);
        postOrderChange(new OrderChangeEvent(2, draftSplitOrderReq.orderId));
        callback.onSuccess(apiResp.data);
    }

    /**
     * Same branching as onObsoleteOrderSuccess, with type or status 2 instead of 4.
     */
    private void onOutStockOrderSuccess(long orderId, int operationCode, Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        AppLog.logInfoArgs("OrderManager", "outStockOrder %s success", orderId);
        if (operationCode == 1) {
            postOrderChange(new OrderChangeEvent(2, orderId));
        } else {
            postEvent(new OrderStatusEvent(2, orderId));
        }
        postEvent(new ProductManager.ProductEvent(2));
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * Recomputes an order's cost on the server; success posts OrderRefreshEvent.
     */
    public Disposable refreshOrderCost2(long orderId, final Callback<ApiVoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", orderId);
        return apiProvider.get().refreshOrderCost(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiVoidResp -> OrderManager.this.onRefreshOrderCost(callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    /**
     * billTemplateId is optional: null leaves the template parameter out, which is how
     * getElectronicBillDefault calls it.
     */
    public Disposable getElectronicBill2(long orderId, Long billTemplateId, final Callback<ElectronicBillResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", orderId);
        if (billTemplateId != null) {
            paramsMap.put("saleOrderElectronicTemplateId", billTemplateId);
        }
        return apiProvider.get().getElectronicBill(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> onElectronicBill(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Requires a loaded cart. A customerId of 0 is left out of the request.
     */
    public Disposable refreshCartProduct(long saleProductId, long customerId, final Callback<ProductExtend> callback) {
        AppLog.logInfo("OrderManager", "refreshShoppingCartProduct");
        Map paramsMap = new HashMap();
        paramsMap.put("cartId", cart.cartId);
        paramsMap.put("saleProductId", saleProductId);
        if (customerId != 0L) {
            paramsMap.put("customerId", customerId);
        }
        // initSkuPriceMap runs in map before the scheduler transformer, so the SKU price map is
        // ready before the callback sees the line.
        return apiProvider.get().refreshShoppingCartProduct(KpOperatorApiManager.create(paramsMap)).map(OrderManager::initSkuPriceMap).compose(applySchedulersTransformer()).subscribe(apiResp -> onRefreshCartProduct(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * callback::onSuccess is evaluated at subscribe time, so a null callback throws
     * NullPointerException immediately; the same holds for every method that subscribes with a
     * method reference.
     */
    public Disposable refundAddLock2(long saleOrderId, final Callback<ApiVoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", saleOrderId);
        paramsMap.put("fromPos", true);
        return apiProvider.get().refundAddLock(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * The callback receives the whole ApiRespList, not just its data.
     */
    public Disposable getExpressCorp2(String expressNo, long saleOrderId, final Callback<ApiRespList<ExpressInfo>> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", saleOrderId);
        paramsMap.put("expressNo", expressNo);
        return apiProvider.get().getExpressCorp(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Writes the session's corpId into the caller's request object before sending it.
     */
    public Disposable refundSaleOrder2(OrderRefundReq orderRefundReq, final Callback<ApiVoidResp> callback) {
        orderRefundReq.corpId = sessionProvider.get().getCorpId();
        return apiProvider.get().refundSaleOrder(orderRefundReq).compose(applySchedulersTransformer()).subscribe(apiVoidResp -> OnzhRefundSaleOrder(callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public PageLoader<ExpressInfo> getExpressCorpPager() {
        // Reuses the pager while something still holds it, so repeated calls share page state;
        // once collected, a new pager starts fresh.
        PageLoader<ExpressInfo> pager = expressCorpPagerRef == null ? null : expressCorpPagerRef.get();
        if (pager == null) {
            pager = new PageLoader<ExpressInfo>("OrderManager") {
                @Override
                public Observable<ApiRespPageList<ExpressInfo>> requestPage(PageRequest pageRequest) {
                    return OrderManager.this.apiProvider.get().getExpressCorpList(pageRequest);
                }
            };
            expressCorpPagerRef = new WeakReference<>(pager);
        }
        return pager;
    }

    public Disposable refundRemoveLock2(long saleOrderId, final Callback<ApiVoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", saleOrderId);
        paramsMap.put("fromPos", true);
        return apiProvider.get().refundRemoveLock(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Returns one task when no cart is held and an empty list otherwise. The task fetches the
     * cart, and its callback hears only about failures because cacheCartDirect never calls
     * onSuccess.
     */
    public List<Runnable> getPendingCartTasks(final Callback callback) {
        List arrayList = new ArrayList<>();
        if (cart == null) {
            arrayList.add((Runnable) () -> OrderManager.this.fetchCartIfNeeded(callback));
        }
        return arrayList;
    }

    // Reports which path led to the order, then resets the AI flags and records
    public void reportAiOrderType() {
        // Defaults to 28. ai_product_contained wins over ai_order_clicked: both true gives 26,
        // only clicked gives 27, neither gives 28.
        int i = 28;
        if (SpUtil.getDefaultPreferences().getBoolean("ai_product_contained", false)) {
            i = 26;
        } else if (SpUtil.getDefaultPreferences().getBoolean("ai_order_clicked", false)) {
            i = 27;
        }
        AppLog.logInfo("OrderManager", "上报订单类型：" + i);
        // The code goes to the customer manager's reportEvent before the flags are cleared, so the
        // report reflects this order's state.
        ManagerRegistry.getInstance().getCustomerManager().reportEvent(i);
        // Both flags are reset after every report, so the next order starts from the default code
        // unless they are set again.
        SpUtil.getDefaultPreferences().edit().putBoolean("ai_order_clicked", false).apply();
        SpUtil.getDefaultPreferences().edit().putBoolean("ai_product_contained", false).apply();
        loadAiRecords();
    }

    /**
     * Copies the base parameters from paramsProvider.get() and adds the session's account id.
     */
    public Disposable getMiniProgramStatistic(final Callback<MinProgramStatistResp> callback) {
        Map paramsMap = paramsProvider.get();
        paramsMap.put("accountId", sessionProvider.get().getAccountId());
        return apiProvider.get().getMiniProgramStatisticInfo(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> onMiniProgramStatistic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Requires a loaded cart; its id tells the server which cart to reset.
     */
    public Disposable resetShoppingCart2(final Callback<ShoppingCart> callback) {
        AppLog.logInfo("OrderManager", "resetShoppingCart");
        Map paramsMap = new HashMap();
        paramsMap.put("cartId", cart.cartId);
        return apiProvider.get().resetShoppingCart(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.onResetCartSuccess(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Operation records arrive reversed from the server's order.
     */
    public Disposable getOperationRecords2(long saleOrderId, final Callback<List<OperationRecord>> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", saleOrderId);
        return apiProvider.get().getOperationRecords(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiRespList -> deliverReversedList(callback, apiRespList), new SimpleErrorConsumer(callback));
    }

    /**
     * The list is loaded from storage on first use. Ids are appended without de-duplication and
     * saved only when the new list is non-empty.
     */
    public void saveAiRecords(List<Long> list) {
        if (aiRecordIds == null) {
            aiRecordIds = DataManager.getInstance().loadTypedList("local.big_data.ai_records", Long.class, false);
        }
        if (!list.isEmpty()) {
            aiRecordIds.addAll(list);
            DataManager.getInstance().saveJsonList("local.big_data.ai_records", aiRecordIds, false);
        }
    }

    /**
     * requireFinanceFlow is sent as the integer 1 or 0, while the other flags go as booleans.
     */
    public Disposable getOrder2(long saleOrderId, long taskId, boolean requireFinanceFlow, boolean shouldPrintRemote, boolean shouldExpress, boolean shouldAddPrintCount, final Callback<ApiRespExt<Order, SaleOrderExt>> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", saleOrderId);
        paramsMap.put("financeFlowStatus", requireFinanceFlow ? 1 : 0);
        paramsMap.put("printRemote", shouldPrintRemote);
        paramsMap.put("addPrintCount", shouldAddPrintCount);
        paramsMap.put("express", shouldExpress);
        paramsMap.put("taskId", taskId);
        return apiProvider.get().getOrder(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiRespExt -> OrderManager.this.onGetOrderExt(callback, apiRespExt), new SimpleErrorConsumer(callback));
    }

    /**
     * Takes corpId from the session rather than from the caller.
     */
    public Disposable saveSchedule2(long saleOrderId, final Callback<ApiVoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("corpId", sessionProvider.get().getCorpId());
        paramsMap.put("orderId", saleOrderId);
        return apiProvider.get().saveSchedule(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * flowType is fixed at 1; the list is reversed before delivery.
     */
    public Disposable getOrderFinanceList2(long saleOrderId, final Callback<List<FinanceFlow>> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", saleOrderId);
        paramsMap.put("flowType", 1);
        return apiProvider.get().getOrderFinanceList(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiRespList -> OrderManager.deliverReversedFinanceFlows(callback, apiRespList), new SimpleErrorConsumer(callback));
    }

    /**
     * Store and warehouse are each optional; a null leaves both its id and name out of the
     * request.
     */
    public Disposable splitCloudOrder2(long deliveryApplyId, Store store, Warehouse warehouse, final Callback<VoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", deliveryApplyId);
        if (store != null) {
            paramsMap.put("storeId", store.storeId);
            paramsMap.put("storeName", store.storeName);
        }
        if (warehouse != null) {
            paramsMap.put("warehouseId", warehouse.warehouseId);
            paramsMap.put("warehouseName", warehouse.warehouseName);
        }
        return apiProvider.get().splitCloudOrder(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiVoidResp -> OrderManager.this.onSplitCloudOrderSuccess(deliveryApplyId, callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    /**
     * The reply goes through onBatchDeleteSuccess, which posts CartProductEvent type 2.
     */
    public Disposable startBatchUpdate2(BatchUpdateSaleProductListReq batchUpdateSaleProductListReq, final Callback<CommonResponse> callback) {
        AppLog.logInfoArgs("OrderManager", "updateShoppingCart startBatchUpdate %s", batchUpdateSaleProductListReq);
        return apiProvider.get().startBatchUpdate(batchUpdateSaleProductListReq).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.onBatchDeleteSuccess(batchUpdateSaleProductListReq, callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Callback must be non-null; onOrderStatistics has no null check.
     */
    public Disposable getOrderStatistics2(OrderPageRequest orderPageRequest, final Callback<OrderStatisticsResp> callback) {
        return apiProvider.get().getOrderStatistics(orderPageRequest).compose(applySchedulersTransformer()).subscribe(apiResp -> onOrderStatistics(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * cartId comes from a deep copy of the held cart, so a cart must be loaded. version carries
     * the order's sysVersion.
     */
    public Disposable startEditOrder(Order order, final Callback<ShoppingCart> callback) {
        AppLog.logInfoArgs("OrderManager", "startEditOrder %s", JsonHelper.getInstance().toJson(order));
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", order.orderId);
        paramsMap.put("cartId", getCartCopy().cartId);
        paramsMap.put("version", order.sysVersion);
        return apiProvider.get().editOrder(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.onStartEditSuccess(order, callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public Disposable getSaleOrderExpressDetail2(long deliveryOrderId, String expressNo, long saleOrderId, String expressSimpleName, final Callback<ExpressDetail> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("deliveryOrderId", deliveryOrderId);
        paramsMap.put("expressNo", expressNo);
        paramsMap.put("saleOrderId", saleOrderId);
        paramsMap.put("expressSimpleName", expressSimpleName);
        return apiProvider.get().getSaleOrderExpressDetail(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> onExpressDetail(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Caches the most recent orders locally. Nothing keeps the returned Disposable, so the call
     * cannot be cancelled from here.
     */
    public void syncRecentOrders() {
        OrderPageRequest orderPageRequest = DataManager.getInstance().createOrderPageRequest();
        orderPageRequest.pageNum = 1;
        // Page 1 of 60 orders, queryType 7.
        orderPageRequest.pageSize = 60;
        orderPageRequest.corpId = sessionProvider.get().getCorpId();
        orderPageRequest.queryType = 7;
        long currentTimeMillis = System.currentTimeMillis();
        // 7,200,000 ms is two hours: with now = 10,000,000 the window runs from 2,800,000 to
        // 10,000,000.
        orderPageRequest.startTime = currentTimeMillis - 7200000;
        orderPageRequest.endTime = currentTimeMillis;
        // The Realm save runs in doOnNext before the main-thread switch; errors go to a
        // SimpleErrorConsumer with no callback.
        apiProvider.get().getOrderPageList(orderPageRequest).subscribeOn(scheduler).doOnNext(apiRespPageList -> syncLocalOrders(apiRespPageList)).observeOn(AndroidSchedulers.mainThread()).subscribe(apiRespPageList -> onOrdersSynced(apiRespPageList), new SimpleErrorConsumer(null, false));
    }

    public Disposable getSaleOrderExpressList2(ExpressListRequest expressListRequest, final Callback<List<OrderExpressInfo>> callback) {
        // corpId comes from the SessionManager singleton, unlike the sessionProvider used
        // elsewhere.
        expressListRequest.corpId = SessionManager.getInstance().getSession().getCorpId();
        return apiProvider.get().getSaleOrderExpressList(expressListRequest).compose(applySchedulersTransformer()).subscribe(apiRespList -> onExpressList(callback, apiRespList), new SimpleErrorConsumer(callback));
    }

    public Disposable updateDistribute2(DistributionInfo distributionInfo, final Callback<ApiVoidResp> callback) {
        distributionInfo.corpId = sessionProvider.get().getCorpId();
        return apiProvider.get().updateDistribute(distributionInfo).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable getSalesmanRankExcelUrl2(SalesmanRankUrlReq salesmanRankUrlReq, final Callback<String> callback) {
        return apiProvider.get().getSalesmanRankExcelUrl(salesmanRankUrlReq).compose(applySchedulersTransformer()).subscribe(apiResp -> onSalesmanRankUrl(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * The cart is saved first; updateOrder is sent only if that save emits. A failed cart save
     * ends the chain and the order update is never sent.
     */
    public Disposable updateOrder2(final ShoppingCart shoppingCart, final AddSaleOrderReq addSaleOrderReq, final Callback<AddOrderResp> callback) {
        AppLog.logInfoArgs("OrderManager", "updateOrder shoppingCart %s", JsonHelper.getInstance().toJson(shoppingCart));
        AppLog.logInfoArgs("OrderManager", "updateOrder addSaleOrderReq %s", JsonHelper.getInstance().toJson(addSaleOrderReq));
        // Both requests run under subscribeOn(scheduler); the result is cached before observeOn
        // hands it to the main-thread handler.
        return apiProvider.get().updateShoppingCart(shoppingCart).subscribeOn(scheduler).flatMap(apiResp -> OrderManager.this.updateOrderCall(addSaleOrderReq, apiResp)).doOnNext(apiResp -> OrderManager.cacheUpdatedOrder(apiResp)).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp -> OrderManager.this.onUpdateOrderSuccess(shoppingCart, callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public Disposable addCustomExpress2(String expressName, final Callback<ApiVoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("customExpressName", expressName);
        return apiProvider.get().addCustomExpress(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable getSendRecords2(long saleOrderId, final Callback<List<SendRecord>> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("saleOrderId", saleOrderId);
        return apiProvider.get().getSendRecords(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiRespList -> deliverReversedSendRecords(callback, apiRespList), new SimpleErrorConsumer(callback));
    }

    /**
     * forceStatus goes as 1 or 0; the reply is replaced by VoidResp.DEFAULT.
     */
    public Disposable updateOrderCustomer2(Order order,
                                           long customerId, boolean forceStatus,
                                           final Callback<VoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", order.orderId);
        paramsMap.put("version", order.sysVersion);
        paramsMap.put("customerId", customerId);
        paramsMap.put("forceStatus", forceStatus ? 1 : 0);
        return apiProvider.get().updateOrderCustomer(
                KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> onUpdateCustomerVoid(callback, apiVoidResp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable addDistribute2(DistributionInfo distributionInfo, final Callback<ApiVoidResp> callback) {
        distributionInfo.corpId = sessionProvider.get().getCorpId();
        return apiProvider.get().addDistribute(distributionInfo).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * cartId is sent only when a cart with a nonzero id is held; a first fetch sends only the base
     * parameters and source.
     */
    public Disposable fetchCart(final Callback<ShoppingCart> callback) {
        Map paramsMap = paramsProvider.get();
        paramsMap.put("source", 1);
        if (cart != null && cart.cartId != 0) {
            paramsMap.put("cartId", this.cart.cartId);
        }
        // A reply without data becomes onError in cacheCartFromResponse; otherwise the held cart
        // is replaced with no event posted.
        return apiProvider.get().getShoppingCart(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.cacheCartFromResponse(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateOrderFollow2(Order order, Staff staff, boolean forceStatus, final Callback<VoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", order.orderId);
        paramsMap.put("version", order.sysVersion);
        paramsMap.put("followId", staff.staffId);
        paramsMap.put("followName", staff.staffName);
        paramsMap.put("forceStatus", forceStatus ? 1 : 0);
        return apiProvider.get().updateOrderFollow(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiVoidResp -> onUpdateFollow(callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Same two-step chain as updateOrder2, but with addOrder and the add-order handler, which also
     * reports the AI order type.
     */
    public Disposable addOrder2(final ShoppingCart shoppingCart, final AddSaleOrderReq addSaleOrderReq, final Callback<AddOrderResp> callback) {
        AppLog.logInfoArgs("OrderManager", "addOrder shoppingCart %s", JsonHelper.getInstance().toJson(shoppingCart));
        AppLog.logInfoArgs("OrderManager", "addOrder AddSaleOrderReq %s", JsonHelper.getInstance().toJson(addSaleOrderReq));
        return apiProvider.get().updateShoppingCart(shoppingCart).subscribeOn(scheduler).flatMap(apiResp -> OrderManager.this.addOrderCall(addSaleOrderReq, apiResp)).doOnNext(apiResp -> cacheAddedOrder(apiResp)).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp -> OrderManager.this.onAddOrderSuccess(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * remarkImage carries imgUrl; callback must be non-null because onUpdateRemark does not check
     * it.
     */
    public Disposable updateOrderRemark2(long saleOrderId, String remark, String imgUrl, final Callback<VoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", saleOrderId);
        paramsMap.put("remark", remark);
        paramsMap.put("remarkImage", imgUrl);
        return apiProvider.get().updateOrderRemark(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiVoidResp -> onUpdateRemark(callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    /**
     * The reply is an OrderExpressInfo itself, not a wrapped response, and explicit io and
     * main-thread schedulers are used.
     */
    public Disposable addOrderExpress2(AddOrderExpressReq addOrderExpressReq, final Callback<OrderExpressInfo> callback) {
        return apiProvider.get().addOrderExpress(addOrderExpressReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderExpressInfo -> OrderManager.this.dispatchAddOrderExpress(callback, addOrderExpressReq, orderExpressInfo), new SimpleErrorConsumer(callback));
    }

    /**
     * Customer fields are written onto a deep copy, so the held cart changes only when the
     * server's cart comes back in onUpdateCustomerSuccess.
     */
    public Disposable updateCartCustomer(Customer.CustomerInfo customerInfo, final Callback<ShoppingCart> callback) {
        AppLog.logInfoArgs("OrderManager", "updateShoppingCart customer %s %s", customerInfo.customerId, customerInfo.customerName);
        ShoppingCart cartCopy = getCartCopy();
        cartCopy.customerId = customerInfo.customerId;
        cartCopy.customerName = customerInfo.customerName;
        cartCopy.customerCompany = customerInfo.companyName;
        cartCopy.customerDefaultPriceIndex = customerInfo.defaultPriceTpye;
        cartCopy.customerStatus = customerInfo.customerStatus;
        return apiProvider.get().updateShoppingCart(cartCopy).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.onUpdateCustomerSuccess(customerInfo, callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Store and staff are optional. The finance request object goes into the map as a nested
     * value, and forceType is sent as forceStatus 1 or 0.
     */
    public Disposable addOrderFinance2(Store store, Staff staff, int sysVersion, long orderId, OrderFinanceReq orderFinanceReq, boolean forceType, final Callback<ApiResp<Order>> callback) {
        AppLog.logInfoArgs("OrderManager", "addOrderFinance %s %s %s %s", orderId, sysVersion, orderFinanceReq.amount, orderFinanceReq.payTypeName);
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", orderId);
        if (store != null) {
            paramsMap.put("storeId", store.storeId);
            paramsMap.put("storeName", store.storeName);
        }
        if (staff != null) {
            paramsMap.put("followId", staff.staffId);
            paramsMap.put("followName", staff.staffName);
        }
        paramsMap.put("financeFlow", orderFinanceReq);
        paramsMap.put("version", sysVersion);
        paramsMap.put("forceStatus", forceType ? 1 : 0);
        // A list holding 100005 is passed to the error consumer, the same list form deleteDraft2
        // takes from its caller as exceptErrorCodes.
        List arrayList = new ArrayList();
        arrayList.add(100005);
        return apiProvider.get().addOrderFinance(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.onAddOrderFinanceSuccess(orderId, callback, apiResp), new SimpleErrorConsumer(callback, arrayList));
    }

    /**
     * Sends the caller's cart as-is; the reply replaces the held cart and a CartSnapshot with
     * isCartUpdated false is posted.
     */
    public Disposable updateCart(final ShoppingCart shoppingCart, final Callback<ShoppingCart> callback) {
        return apiProvider.get().updateShoppingCart(shoppingCart).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.onUpdateCartSuccess(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public Disposable batchAddOrders(final BatchOrderReq batchOrderReq, final Callback<CommonResponse> callback) {
        return apiProvider.get().batchAdd(batchOrderReq).compose(applySchedulersTransformer()).subscribe(commonResponse -> OrderManager.this.onBatchAddSuccess(batchOrderReq, callback, commonResponse), new SimpleErrorConsumer(callback));
    }

    /**
     * Requires a loaded cart.
     */
    public Disposable getShoppingCartProductIndex2(long saleProductId, final Callback<Integer> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("cartId", cart.cartId);
        paramsMap.put("saleProductId", saleProductId);
        return apiProvider.get().getShoppingCartProductIndex(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> onProductIndex(callback, apiResp), new SimpleErrorConsumer(callback, false));
    }

    public Disposable batchAddGroup2(final BatchAddGroupSubmitReq req, final Callback<Boolean> callback) {
        return apiProvider.get().batchAddGroup(req).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.onBatchAddGroupSuccess(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Builds one map per order with its id, version, store and warehouse; an empty list sends an
     * empty orders array.
     */
    public Disposable batchConfirmCloudOrders(List<Order> cloudOrders, final Callback<VoidResp> callback) {
        Map paramsMap = new HashMap();
        List arrayList = new ArrayList();
        for (Order order : cloudOrders) {
            Map orderMap = new HashMap();
            orderMap.put("orderId", order.orderId);
            orderMap.put("version", order.sysVersion);
            orderMap.put("storeId", order.storeId);
            orderMap.put("storeName", order.storeName);
            orderMap.put("warehouseId", order.warehouseId);
            orderMap.put("warehouseName", order.warehouseName);
            arrayList.add(orderMap);
        }
        paramsMap.put("orders", arrayList);
        return apiProvider.get().batchConfirmCloudOrder(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiVoidResp -> onBatchConfirm(callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateCartProduct(final ProductExtend productExtend, final Callback<UpdateOrderProductResp> callback) {
        // The deep copy keeps the caller's object untouched by the request edits below.
        final ProductExtend deepCopy = SerializeUtils.deepCopy(productExtend);
        AppLog.logInfoArgs("OrderManager", "updateShoppingCart product %s %s %s %s", cart.cartId, productExtend.product.productName, deepCopy.saleProduct.productId, deepCopy.saleProduct.getLog());
        // The product object is dropped from the payload after its name has been logged.
        deepCopy.product = null;
        deepCopy.saleProduct.cartId = cart.cartId;
        if (!(getExchangeSaleProductId() == 0 || deepCopy.saleProduct.saleProductId != 0)) {
            deepCopy.exchangeSaleProductId = getExchangeSaleProductId();
        }
        // Uses the original's product, since the copy's was nulled. The AI flag is set before
        // sending, so it stays set even if the request fails.
        markAiProductContained(productExtend.product.productId);
        return apiProvider.get().updateShoppingCartProduct(deepCopy).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.onUpdateProductSuccess(deepCopy, callback, productExtend, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Posts CartProductEvent type 2 on success; the log text says "delete" whatever the batch
     * does.
     */
    public Disposable batchUpdateCartProducts(final BatchUpdateSaleProductListReq batchUpdateSaleProductListReq, final Callback<CommonResponse> callback) {
        AppLog.logInfoArgs("OrderManager", "updateShoppingCart delete %s", batchUpdateSaleProductListReq);
        return apiProvider.get().batchUpdateShoppingCartProduct(batchUpdateSaleProductListReq).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.onBatchUpdateProductSuccess(batchUpdateSaleProductListReq, callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Two paths: a cart already sorted by customSortNum gets the sort request directly; any other
     * cart is first switched to custom sort, and only that path de-duplicates the id list.
     */
    public Disposable updateProductCustomSort(UpdateShoppingCartProductCustomSortReq updateShoppingCartProductCustomSortReq, final Callback<VoidResp> callback) {
        ShoppingCart cartCopy = getCartCopy();
        updateShoppingCartProductCustomSortReq.cartId = cartCopy.cartId;
        updateShoppingCartProductCustomSortReq.corpId = sessionProvider.get().getCorpId();
        if ("customSortNum".equals(cartCopy.sortKey)) {
            return apiProvider.get().updateShoppingCartProductCustomSort(updateShoppingCartProductCustomSortReq).compose(applySchedulersTransformer()).subscribe(apiResp -> onCustomSortUpdated(callback, apiResp), new SimpleErrorConsumer(callback));
        }
        // Switch the cart to custom sorting first, remembering the previous sort
        updateShoppingCartProductCustomSortReq.preSortKey = TextUtils.isEmpty(cartCopy.sortKey) ? "createTime" : cartCopy.sortKey;
        updateShoppingCartProductCustomSortReq.preSortDirection = cartCopy.sortDirection;
        // The switch to custom sort is made on a copy; the held cart is replaced by the server's
        // reply in updateCustomSortAndDedupe.
        cartCopy.sortKey = "customSortNum";
        cartCopy.sortDirection = 0;
        return apiProvider.get().updateShoppingCart(cartCopy).subscribeOn(scheduler).flatMap(apiResp -> OrderManager.this.updateCustomSortAndDedupe(updateShoppingCartProductCustomSortReq, apiResp)).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp -> onCustomSortCartUpdated(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Sends fromPos true.
     */
    public Disposable cashAddLock2(long saleOrderId, Callback<ApiVoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", saleOrderId);
        paramsMap.put("fromPos", true);
        return apiProvider.get().cashAddLock(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable validateWholeCart2(int checkType, Callback<ValidateShoppingCartRes> callback) {
        Map paramsMap = new HashMap();
        ShoppingCart cartCopy = getCartCopy();
        // Falls back to cart id 0 when the copy is null.
        paramsMap.put("cartId", cartCopy != null ? cartCopy.cartId : 0L);
        paramsMap.put("checkType", checkType);
        return apiProvider.get().validateWholeCart(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> onValidateCart(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    @Override
    public void onStop() {
        // Recent orders are synced only for accounts allowed to sell.
        if (AuthorityUtils.canSale()) {
            syncRecentOrders();
        }
    }

    /**
     * Sends fromPos true.
     */
    public Disposable cashRemoveLock2(long saleOrderId, Callback<ApiVoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", saleOrderId);
        paramsMap.put("fromPos", true);
        return apiProvider.get().cashRemoveLock(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Same cart-id fallback as validateWholeCart2, with a warehouse id added.
     */
    public Disposable validateWholeCartForWarehouse(int checkType, long warehouseId, Callback<ValidateShoppingCartRes> callback) {
        Map paramsMap = new HashMap();
        ShoppingCart cartCopy = getCartCopy();
        paramsMap.put("checkType", checkType);
        paramsMap.put("warehouseId", warehouseId);
        paramsMap.put("cartId", cartCopy != null ? cartCopy.cartId : 0L);
        return apiProvider.get().validateWholeCartForBatchWarehouse(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> onValidateWarehouse(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Parameters map to server keys: addressDetail to customerAddress, customerName to
     * addressName, customerPhone to addressPhone, version to sysVersion.
     */
    public Disposable changeOrderAddress2(long orderId, long countryId, long provinceId, long cityId, long districtId, String addressDetail, long version, String customerName, String customerPhone, Callback<ApiVoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("customerAddress", addressDetail);
        paramsMap.put("addressName", customerName);
        paramsMap.put("addressPhone", customerPhone);
        paramsMap.put("orderId", orderId);
        paramsMap.put("cityId", cityId);
        paramsMap.put("countryId", countryId);
        paramsMap.put("districtId", districtId);
        paramsMap.put("provinceId", provinceId);
        paramsMap.put("sysVersion", version);
        return apiProvider.get().changeOrderAddress(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiVoidResp -> onChangeAddress(callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable validateWholeOrderForWarehouse(long orderId, long warehouseId, long checkType, Callback<ValidateShoppingCartRes> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", orderId);
        // -1 means no warehouse and leaves the key out; any other value, including 0, is sent.
        if (warehouseId != -1) {
            paramsMap.put("warehouseId", warehouseId);
        }
        paramsMap.put("checkType", checkType);
        return apiProvider.get().validateWholeOrderBatchWarehouse(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> onValidateOrderWarehouse(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public Disposable getElectronicBillDefault(long orderId, Callback<ElectronicBillResp> callback) {
        // Passes a null template id, so no template parameter is sent.
        return getElectronicBill2(orderId, null, callback);
    }

    /**
     * Requires a loaded cart; the server's reply replaces it in onChargeBackSuccess.
     */
    public Disposable chargeBackOrder2(long orderId, final Callback<ShoppingCart> callback) {
        AppLog.logInfoArgs("OrderManager", "chargeBackOrder %s", orderId);
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", orderId);
        paramsMap.put("cartId", getCartCopy().cartId);
        return apiProvider.get().chargeBackOrder(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.onChargeBackSuccess(orderId, callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public Disposable verifyUpdateOrderCustomer2(Order order, long newCustomerId, Callback<ValidateResult> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", order.orderId);
        paramsMap.put("version", order.sysVersion);
        paramsMap.put("customerId", newCustomerId);
        // forceStatus is always 1 for this check, unlike updateOrderCustomer2.
        paramsMap.put("forceStatus", 1);
        return apiProvider.get().verifyUpdateOrderCustomer(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> onVerifyCustomer(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Only ever sets ai_product_contained to true; the flag is cleared in reportAiOrderType.
     */
    public void markAiProductContained(long productId) {
        if (aiRecordIds == null) {
            aiRecordIds = DataManager.getInstance().loadTypedList("local.big_data.ai_records", Long.class, false);
        }
        if (aiRecordIds.contains(productId)) {
            SpUtil.getDefaultPreferences().edit().putBoolean("ai_product_contained", true).apply();
        }
    }

    /**
     * Same shape as verifyUpdateOrderCustomer2, with the follow-up staff instead of a customer.
     */
    public Disposable verifyUpdateOrderFollow2(Order order, Staff staff, Callback<ValidateResult> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", order.orderId);
        paramsMap.put("version", order.sysVersion);
        paramsMap.put("followId", staff.staffId);
        paramsMap.put("followName", staff.staffName);
        paramsMap.put("forceStatus", 1);
        return apiProvider.get().verifyUpdateOrderFollow(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> onVerifyFollow(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Requires a loaded cart. fromPos comes from the device check rather than being fixed true as
     * in the lock calls.
     */
    public Disposable checkLock2(long saleOrderId,
                                 int saleOrderVersion,
                                 int operationCode, Callback<ValidateResult> mallInfo) {
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", saleOrderId);
        paramsMap.put("cartId", getCartCopy().cartId);
        paramsMap.put("version", saleOrderVersion);
        paramsMap.put("operationType", operationCode);
        paramsMap.put("fromPos", DeviceUtils.PosHelper.isPos());
        return apiProvider.get().checkLock(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> onCheckLock(mallInfo, apiResp), new SimpleErrorConsumer(mallInfo));
    }

    /**
     * Requires a loaded cart.
     */
    public Disposable checkRepeatDraftOrder2(long productId, final Callback<RepeatDraftOrderResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("cartId", cart.cartId);
        paramsMap.put("productId", productId);
        return apiProvider.get().checkRepeatDraftOrder(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.OnzhRepeatDraftCheck(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public long getExchangeSaleProductId() {
        return this.exchangeSaleProductId;
    }

    public Disposable clearDebtOrder(ClearDebtOrderRequest clearDebtOrderRequest, Callback<VoidResp> callback) {
        return apiProvider.get().clearDebtSaleOrder(clearDebtOrderRequest).compose(applySchedulersTransformer()).subscribe(apiVoidResp -> onClearDebt(callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Forwards hasExplain as shouldExpress, with taskId 0 and the other flags false.
     */
    public Disposable getOrderExt(long orderId, boolean process, boolean hasExplain,
                                  Callback<ApiRespExt<Order, SaleOrderExt>> callback) {
        return getOrder2(orderId, 0, false, false, hasExplain, false, callback);
    }

    @Override
    public boolean isReady() {
        // A false answer also triggers a background cart fetch through onPause, so a later call
        // can return true.
        boolean hasCart = cart != null;
        if (!hasCart) {
            onPause();
        }
        return hasCart;
    }

    /**
     * Delivers only the totalDebt field of the returned summary.
     */
    public Disposable clearOrderLock2(ClearDebtOrderRequest clearDebtOrderRequest, Callback<Double> callback) {
        return apiProvider.get().clearOrderLock(clearDebtOrderRequest).compose(applySchedulersTransformer()).subscribe(apiResp -> onClearOrderLock(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public Disposable clearOrderUnlock(ClearDebtOrderRequest clearDebtOrderRequest, Callback<ApiVoidResp> callback) {
        return apiProvider.get().clearOrderUnLock(clearDebtOrderRequest).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Called before a server-supplied cart replaces the held one in the reset, edit, add, update,
     * charge-back, copy and customer-change handlers.
     */
    public void clearCartPriceCache() {
        RemoteStringCache.getInstance().store("shoppingCartPriceIndex", "", false);
        RemoteStringCache.getInstance().store("shoppingCartPriceTagId", "", false);
        RemoteStringCache.getInstance().store("shoppingCartPriceTagRatio", "", false);
    }

    /**
     * aliveness is sent as the order version. Store and warehouse are optional.
     */
    public Disposable confirmCloudOrder2(long deliveryApplyId, int aliveness, Store store, Warehouse warehouse, Callback<VoidResp> callback) {
        AppLog.logInfoArgs("OrderManager", "confirmCloudOrder %s %s", deliveryApplyId, aliveness);
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", deliveryApplyId);
        paramsMap.put("version", aliveness);
        if (store != null) {
            paramsMap.put("storeId", store.storeId);
            paramsMap.put("storeName", store.storeName);
        }
        if (warehouse != null) {
            paramsMap.put("warehouseId", warehouse.warehouseId);
            paramsMap.put("warehouseName", warehouse.warehouseName);
        }
        return apiProvider.get().confirmCloudOrder(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiVoidResp -> OrderManager.this.onConfirmCloudOrder(deliveryApplyId, callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    /**
     * corpId comes from the order rather than the session. The callback receives the reply's
     * result field.
     */
    public Disposable confirmDraft(Order order, Callback<Boolean> callback) {
        AppLog.logInfo("OrderManager", "confirmDraft");
        Map paramsMap = new HashMap();
        paramsMap.put("corpId", order.corpId);
        paramsMap.put("orderId", order.orderId);
        paramsMap.put("sysVersion", order.sysVersion);
        return apiProvider.get().confirmDraftOrder(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> OnzhConfirmDraft(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Requires a loaded cart; the server copies the order into it and the returned cart replaces
     * the held one.
     */
    public Disposable copyOrder2(long deliveryApplyId, Callback<ShoppingCart> callback) {
        AppLog.logInfoArgs("OrderManager", "copyOrder %s", deliveryApplyId);
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", deliveryApplyId);
        paramsMap.put("cartId", getCartCopy().cartId);
        return apiProvider.get().copyOrder(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.onCopyOrderSuccess(deliveryApplyId, callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteCustomExpress2(long customExpressId, Callback<ApiVoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("expressId", customExpressId);
        return apiProvider.get().deleteCustomExpress(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable deleteDistribute2(long extendId, long orderId, Callback<ApiVoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("extendId", extendId);
        paramsMap.put("orderId", orderId);
        return apiProvider.get().deleteDistribute(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * The caller's exceptErrorCodes list is handed straight to the error consumer.
     */
    public Disposable deleteDraft2(List<Integer> exceptErrorCodes, long orderId, int version, Callback<VoidResp> callback) {
        AppLog.logInfoArgs("OrderManager", "deleteDraft %s %s", orderId, version);
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", orderId);
        paramsMap.put("version", version);
        return apiProvider.get().deleteDraft(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiVoidResp -> OrderManager.this.onDeleteDraftSuccess(orderId, callback, apiVoidResp), new SimpleErrorConsumer(callback, exceptErrorCodes));
    }

    /**
     * Only the express id is sent; orderId is used for the event posted on success.
     */
    public Disposable deleteOrderExpress2(long orderExpressId, long orderId, final Callback<VoidResp> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("expressId", orderExpressId);
        return apiProvider.get().deleteOrderExpress(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiVoidResp -> OrderManager.this.onDeleteOrderExpressSuccess(orderId, callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable draftSplitOrder2(DraftSplitOrderReq draftSplitOrderReq, Callback<Long> callback) {
        return apiProvider.get().draftSplitOrder(draftSplitOrderReq).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.onDraftSplitSuccess(draftSplitOrderReq, callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public Disposable getBatchAddGroup2(BatchAddGroupReq batchAddGroupReq, Callback<List<BatchAddGroupResp>> callback) {
        return apiProvider.get().getBatchAddGroup(batchAddGroupReq).compose(applySchedulersTransformer()).subscribe(apiResp -> onBatchAddGroupList(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * obsoleteType and obsoleteText travel as payTypeId and payTypeName; handleStock becomes
     * forceStatus 1 or 0.
     */
    public Disposable obsoleteOrder2(long orderId, int version, int operationCode, long obsoleteType, String obsoleteText, boolean handleStock, Callback<VoidResp> callback) {
        AppLog.logInfoArgs("OrderManager", "obsoleteOrder %s %s", orderId, version);
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", orderId);
        paramsMap.put("version", version);
        paramsMap.put("payTypeId", obsoleteType);
        paramsMap.put("payTypeName", obsoleteText);
        paramsMap.put("forceStatus", handleStock ? 1 : 0);
        return apiProvider.get().obsoleteOrder(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiVoidResp -> OrderManager.this.onObsoleteOrderSuccess(orderId, operationCode, callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Requires a loaded cart. The single id is wrapped in a one-element list for the delete
     * endpoint.
     */
    public Disposable deleteCartProduct(long saleProductId, final Callback<UpdateOrderProductResp> callback) {
        AppLog.logInfoArgs("OrderManager", "updateShoppingCart delete %s", saleProductId);
        Map paramsMap = new HashMap();
        paramsMap.put("cartId", cart.cartId);
        paramsMap.put("saleProductIds", Collections.singletonList(saleProductId));
        return apiProvider.get().deleteShoppingCartProduct(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> OrderManager.this.onDeleteCartProductSuccess(saleProductId, callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * The version goes under sysVersion, not version.
     */
    public Disposable outStockOrder2(long orderId, int version, int operationCode, final Callback<VoidResp> callback) {
        AppLog.logInfoArgs("OrderManager", "outStockOrder %s %s", orderId, version);
        Map paramsMap = new HashMap();
        paramsMap.put("orderId", orderId);
        paramsMap.put("sysVersion", version);
        return apiProvider.get().outStockOrder(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiVoidResp -> OrderManager.this.onOutStockOrderSuccess(orderId, operationCode, callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable queryCommonExpress2(Callback<ApiRespList<OrderExpressInfo>> callback) {
        // Sends an empty parameter map and passes the whole list reply to the callback.
        return apiProvider.get().queryCommonExpress(KpOperatorApiManager.create(new HashMap())).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable getCloudOrderCount2(CloudOrderPageRequest cloudOrderPageRequest, Callback<Integer> callback) {
        return apiProvider.get().getCloudOrderCount(cloudOrderPageRequest).compose(applySchedulersTransformer()).subscribe(apiResp -> onCloudOrderCount(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public Disposable queryCustomExpress2(Callback<ApiRespExtendList<OrderExpressInfo, ExpressExtendInfo>> callback) {
        // The reply goes through notifyCallback rather than a direct onSuccess.
        return apiProvider.get().queryCustomExpress(KpOperatorApiManager.create(new HashMap())).compose(applySchedulersTransformer()).subscribe(apiRespExtendList -> OrderManager.this.onCustomExpressList(callback, apiRespExtendList), new SimpleErrorConsumer(callback));
    }

    public Disposable queryHasAddOrder2(long productId, Callback<Boolean> callback) {
        Map paramsMap = new HashMap();
        paramsMap.put("productId", productId);
        return apiProvider.get().queryHasAddOrder(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> onQueryHasAddOrder(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public Disposable queryScheduleByOrderNum2(String orderNum, Callback<Boolean> callback) {
        Map paramsMap = new HashMap();
        // corpId comes from the session.
        paramsMap.put("corpId", sessionProvider.get().getCorpId());
        paramsMap.put("orderNum", orderNum);
        return apiProvider.get().queryScheduleByOrderNum(KpOperatorApiManager.create(paramsMap)).compose(applySchedulersTransformer()).subscribe(apiResp -> onQuerySchedule(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public Disposable getDownFormUrl2(DownFromRequest downFromRequest, Callback<String> callback) {
        return apiProvider.get().getDownFormUrl(downFromRequest).compose(applySchedulersTransformer()).subscribe(apiResp -> onDownFormUrl(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    public Disposable receiveClearDebtOrder2(final ClearDebtOrderRequest clearDebtOrderRequest, Callback<VoidResp> callback) {
        return apiProvider.get().receiveClearDebtOrder(clearDebtOrderRequest).compose(applySchedulersTransformer()).subscribe(aVoid -> {
            onReceiveClearDebt(callback, aVoid);
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * The reply is handed to notifyCallback whole, extension data included.
     */
    private void onGetOrderExt(Callback callback, ApiRespExt apiRespExt) throws Exception {
        notifyCallback(callback, apiRespExt);
    }

    private static void onOrderStatistics(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    private static void onExpressDetail(Callback callback, ApiResp apiResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    private static void onExpressList(Callback callback, ApiRespList apiRespList) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiRespList.data);
        }
    }

    private static void onSalesmanRankUrl(Callback callback, ApiResp apiResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    private static void onProductIndex(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    private void onCustomExpressList(Callback callback, ApiRespExtendList apiRespExtendList) throws Exception {
        notifyCallback(callback, apiRespExtendList);
    }

    private static void onQueryHasAddOrder(Callback callback, ApiResp apiResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    private static void onQuerySchedule(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    private static void onDownFormUrl(Callback callback, ApiResp apiResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    private static void onReceiveClearDebt(Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Runs in map before the scheduler transformer in refreshCartProduct and returns the same
     * response object.
     */
    private static ApiResp initSkuPriceMap(ApiResp apiResp) throws Exception {
        ((ProductExtend) apiResp.data).product.initSkuUnitPriceMap();
        return apiResp;
    }

    private static void OnzhRefundSaleOrder(Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiVoidResp);
        }
    }

    private static void onBatchAddGroupList(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    private static void onCloudOrderCount(Callback callback, ApiResp apiResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    private static void onUpdateRemark(Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private static void onChangeAddress(Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiVoidResp);
        }
    }

    /**
     * Unwraps the reply data before handing it to notifyCallback.
     */
    private void OnzhRepeatDraftCheck(Callback callback, ApiResp apiResp) throws Exception {
        notifyCallback(callback, (RepeatDraftOrderResp) apiResp.data);
    }

    private static void onClearDebt(Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Final step of the two-request custom sort path; callback must be non-null.
     */
    private static void onCustomSortCartUpdated(Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * Callback must be non-null; only totalDebt is delivered.
     */
    private static void onClearOrderLock(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess(((OrderFinanceSummary) apiResp.data).totalDebt);
    }

    private static void onCustomSortUpdated(Callback callback, ApiVoidResp apiVoidResp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private static void onValidateCart(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    /**
     * Callback must be non-null; only the result field of the reply is delivered.
     */
    private static void OnzhConfirmDraft(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess(((ConfirmOrderResp) apiResp.data).result);
    }

    private static void onValidateWarehouse(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    private static void onValidateOrderWarehouse(Callback callback, ApiResp apiResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    private static void onVerifyCustomer(Callback callback, ApiResp apiResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    private static void onVerifyFollow(Callback callback, ApiResp apiResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    private static void onCheckLock(Callback callback, ApiResp apiResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    private static void onMiniProgramStatistic(Callback callback, ApiResp apiResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    private static void onElectronicBill(Callback callback, ApiResp apiResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    /**
     * Fetches unconditionally; the null-cart check lives in getPendingCartTasks.
     */
    private void fetchCartIfNeeded(final Callback callback) {
        fetchShoppingCart(callback);
    }

    public PageLoader<ProductExtend> getProductQueuePager() {
        // Returns the order-detail line pager, not the cart line pager.
        return orderDetailProductPager;
    }

    /**
     * Stores the cart without posting an event or clearing the price cache; setCartAndNotify does
     * both the store and the event.
     */
    public void setCart(ShoppingCart shoppingCart) {
        this.cart = shoppingCart;
    }

    public PageLoader<Order> getOrderPager() {
        return orderPager;
    }

    public void setExchangeSaleProductId(long exchangeSaleProductId) {
        this.exchangeSaleProductId = exchangeSaleProductId;
    }

    public ShoppingCart getCartCopy() {
        // Edits to the returned copy do not touch the held cart; updateCartCustomer and
        // updateProductCustomSort rely on this.
        return SerializeUtils.deepCopy(this.cart);
    }

    public PageLoader<ProductExtend> getProductPager() {
        return productPager;
    }

    public ShoppingCartRead getCartRead() {
        return cartRead;
    }

    /** Same as {@link #getCartRead()}. */
    public ShoppingCartRead getShoppingCartRead() {
        return cartRead;
    }

    /** The cart as held (not a copy; see getCartCopy), null until loaded. */
    public ShoppingCart getShoppingCart() {
        return cart;
    }

    /**
     * The cart's customer options (visitor, replenishment customer...), read from the held cart.
     */
    public ShoppingCartRead getCustomerConfig() {
        // The returned reader gets its cart through ShoppingCartSupplier.
        return cartRead;
    }

    @Override
    public void onStart() {
        // After this, productPager emits an error and isReady returns false until a fetch
        // succeeds.
        cart = null;
    }

    public void postOrderChange(OrderChangeEvent orderChangeEvent) {
        postEvent(orderChangeEvent);
    }

    public PageLoader<Order> getCloudOrderPager() {
        return cloudOrderPager;
    }

    public PageLoader<DebtOrder> getDebtOrderPager() {
        return debtOrderPager;
    }

    /**
     * Resolves the cart through the registry each time getCart is called, so cartRead follows
     * whatever cart that manager holds at that moment.
     */
    public static class ShoppingCartSupplier implements ShoppingCacheProvider {
        @Override
        public ShoppingCart getCart() {
            return ManagerRegistry.getInstance().getPurchaseManager().cart;
        }
    }

    /**
     * Types posted here: 1 after a new order, 2 after an update, finance entry, draft split, or
     * stock-out or obsolete with code 1, 3 after a draft delete, 4 after an obsolete with code 1.
     */
    public static class OrderChangeEvent {
        public long orderId;
        public int type;

        public OrderChangeEvent(int type, long orderId) {
            this.type = type;
            this.orderId = orderId;
        }
    }

    /**
     * Status 2 follows cloud-order confirm and split, stock-out with a code other than 1, and an
     * update from a cart with orderSource 2; status 4 follows obsolete with a code other than 1.
     */
    public static class OrderStatusEvent {
        public long orderId;
        public int status;

        public OrderStatusEvent(int status, long orderId) {
            this.status = status;
            this.orderId = orderId;
        }
    }

    /**
     * A null expressInfo is posted after an express record is deleted; a value is posted after one
     * is added.
     */
    public static class OrderExpressEvent {
        public OrderExpressInfo expressInfo;
        public long saleOrderId;

        public OrderExpressEvent(long saleOrderId, OrderExpressInfo orderExpressInfo) {
            this.saleOrderId = saleOrderId;
            this.expressInfo = orderExpressInfo;
        }
    }

    /**
     * Types: 1 for added lines, 2 for updated lines (both may carry id 0 from batch calls), 3 for
     * a deleted line with its id.
     */
    public static class CartProductEvent {
        public long saleProductId;
        public boolean sameProductStatus;
        public SaleOrderData saleOrderData;
        public int type;

        public CartProductEvent(int type, long saleProductId) {
            this.sameProductStatus = false;
            this.type = type;
            this.saleProductId = saleProductId;
        }

        /**
         * type stays 0 here unless the caller sets it, as onUpdateProductSuccess does.
         */
        public CartProductEvent(SaleOrderData saleOrderData) {
            this.sameProductStatus = false;
            this.saleOrderData = saleOrderData;
            this.saleProductId = saleOrderData.saleProductId;
        }
    }

    /**
     * Posted by setCartAndNotify each time the held cart is replaced through it.
     */
    public static class CartSnapshot {
        public ShoppingCart cart;
        public boolean isCartUpdated;
        public boolean isEnabled = true;
        public long customerId;
        public String customerName;

        public CartSnapshot(ShoppingCart shoppingCart) {
            this.cart = shoppingCart;
            if (shoppingCart != null) {
                // A visitor cart reports customerId 0; a null cart leaves customerId 0 and
                // customerName null.
                this.customerId = shoppingCart.isVisitor() ? 0 : shoppingCart.customerId;
                this.customerName = shoppingCart.customerName;
            }
        }
    }

    public static class OrderRefreshEvent {
    }

    public static class CartClearedEvent {
    }

    public static class StringEvent {
        public String value;

        public StringEvent(String value) {
            this.value = value;
        }
    }

    public static class IntEvent {
        public int value;

        public IntEvent(int value) {
            this.value = value;
        }
    }

    public static class LongEvent {
        public long value;

        /**
         * The constructor is package-private, so only code in this package can create the event.
         */
        LongEvent(long value) {
            this.value = value;
        }
    }

    public static class DebtRefreshEvent {
    }

    public static class NameEvent {
        public String value;

        public NameEvent(String value) {
            this.value = value;
        }
    }

    public static class SyncEvent {
    }

    public static class ProductRefreshEvent {
    }

    public static class CartReloadEvent {
    }

    public static class OrderListEvent {
    }

    public static class CountEvent {
        public int value;

        public CountEvent(int value) {
            this.value = value;
        }
    }
}
