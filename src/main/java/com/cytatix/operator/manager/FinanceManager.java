/*
 * Wraps the finance, payment and rebate endpoints of the operator API for callers on the UI side.
 * Paged lists go through PageLoader fields. Each one's requestPage casts the generic PageRequest
 * to its endpoint's request type. For balance, debt and finance flows, requestPage also picks a
 * supplier or customer endpoint by whether customerId is null. One-shot calls build a field map or
 * take a request object, compose applySchedulersTransformer, and hand the payload to the callback
 * in a small handler, with errors routed to a SimpleErrorConsumer. Handlers that change flow types
 * also post a RefreshEvent, the static bsInfoEnabled flag decides whether remarks go out with
 * payments, and pollPayOrderStatus keeps requesting until its Disposable is disposed.
 */
package com.cytatix.operator.manager;

import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;

import com.annimon.stream.Stream;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddCustomFlow;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.DebtFlowPageRequest;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.remote.model.request.LastPriceDetailReq;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.remote.model.request.RebateCustomersReq;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;
import com.cytatix.operator.remote.model.response.CustomerFinanceEntity;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.remote.model.response.SaleLastPriceDetail;
import com.cytatix.operator.remote.model.response.SaleLastPriceSkuDetail;
import com.cytatix.operator.remote.model.response.StockLastPriceDetail;
import com.cytatix.operator.remote.model.response.StockLastPriceSkuDetail;
import com.cytatix.operator.remote.model.response.VoidResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * apiProvider, sessionProvider, paramsProvider, applySchedulersTransformer, notifyCallback and
 * postEvent are used here without being declared in this class, so they come from BasePresenter or
 * above. Every request method returns the Disposable of its subscription, which lets the caller
 * cancel the request.
 */
public class FinanceManager extends BasePresenter {

    /**
     * Static, so one value holds for every FinanceManager; while false, microPay and scanPay
     * ignore their remarks argument and send no bsInfo key at all.
     */
    public static boolean bsInfoEnabled = false;

    /**
     * Read access to the shared static flag; the field itself is public and can also be written
     * directly.
     */
    public static boolean isBsInfoEnabled() {
        return bsInfoEnabled;
    }

    /**
     * Empty marker posted through postEvent after a flow type is added, updated or deleted;
     * receivers learn only that flow-type data changed, not which entry.
     */
    public static class RefreshEvent {
    }

    /**
     * Each pager below overrides only requestPage, casting the PageRequest to the request class of
     * its endpoint; handing a pager any other PageRequest subclass throws ClassCastException when
     * a page is requested. Pay flows take a FinancePageRequest.
     */
    private PageLoader<FinanceFlow> payFlowPager = new PageLoader<FinanceFlow>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<FinanceFlow>> requestPage(PageRequest param) {
            return apiProvider.get().getPayFlowPageList((FinancePageRequest) param);
        }
    };

    /**
     * Same shape as the pay-flow pager, calling the income-flow endpoint with a
     * FinancePageRequest.
     */
    private PageLoader<FinanceFlow> incomeFlowPager = new PageLoader<FinanceFlow>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<FinanceFlow>> requestPage(PageRequest param) {
            return apiProvider.get().getIncomeFlowPageList((FinancePageRequest) param);
        }
    };

    /**
     * Fund flows need a FundPageRequest even though their pages hold FinanceFlow items like the
     * pay and income pagers.
     */
    private PageLoader<FinanceFlow> fundFlowPager = new PageLoader<FinanceFlow>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<FinanceFlow>> requestPage(PageRequest param) {
            return apiProvider.get().getFundPageList((FundPageRequest) param);
        }
    };

    /**
     * Settlement records, paged with a SettleRecordPageReq passed through unchanged.
     */
    private PageLoader<SettleRecord> settleRecordPager = new PageLoader<SettleRecord>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<SettleRecord>> requestPage(PageRequest param) {
            return apiProvider.get().getSettleRecordList((SettleRecordPageReq) param);
        }
    };

    /**
     * A null customerId selects the supplier balance endpoint and any set customerId the customer
     * one, so a supplier query must leave customerId null; setting it to 0 would still route to
     * the customer endpoint.
     */
    private PageLoader<FinanceFlow> balanceFlowPager = new PageLoader<FinanceFlow>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<FinanceFlow>> requestPage(PageRequest param) {
            BalanceFlowPageRequest request = (BalanceFlowPageRequest) param;
            if (request.customerId == null) {
                return apiProvider.get().getSupplierBalanceFlowPageList(request);
            } else {
                return apiProvider.get().getCustomerBalanceFlowPageList(request);
            }
        }
    };

    /**
     * Rebate customers, with the RebateCustomersReq handed to the endpoint as is.
     */
    private PageLoader<QrcodeRebateCustomer> rebateCustomerPager = new PageLoader<QrcodeRebateCustomer>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<QrcodeRebateCustomer>> requestPage(PageRequest param) {
            RebateCustomersReq req = (RebateCustomersReq) param;
            return apiProvider.get().getRebateCustomers(req);
        }
    };

    /**
     * Routes like the balance pager: a null customerId goes to the supplier debt endpoint,
     * anything else to the customer debt endpoint.
     */
    private PageLoader<FinanceFlow> debtFlowPager = new PageLoader<FinanceFlow>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<FinanceFlow>> requestPage(PageRequest param) {
            DebtFlowPageRequest request = (DebtFlowPageRequest) param;
            if (request.customerId == null) {
                return apiProvider.get().getSupplierDebtFlowPageList(request);
            } else {
                return apiProvider.get().getCustomerDebtFlowPageList(request);
            }
        }
    };

    /**
     * Picks one of six endpoints from customerId, flowType and includeDetail. Example: customerId
     * null, flowType 2 and includeDetail true calls getSupplierFinanceFlowOrderDetailList;
     * customerId 5 with flowType 0 calls getCustomerFinanceFlowPageList whatever includeDetail
     * holds.
     */
    private PageLoader<FinanceFlow> financeFlowPager = new PageLoader<FinanceFlow>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<FinanceFlow>> requestPage(PageRequest param) {
            FinanceFlowPageRequest request = (FinanceFlowPageRequest) param;
            if (request.customerId == null) {
                if (request.flowType == 0) {
                    return apiProvider.get().getSupplierFinanceFlowPageList(request);
                } else {
                    if (!request.includeDetail) {
                        return apiProvider.get().getSupplierFinanceFlowOrderList(request);
                    } else {
                        return apiProvider.get().getSupplierFinanceFlowOrderDetailList(request);
                    }
                }
            } else {
                if (request.flowType == 0) {
                    return apiProvider.get().getCustomerFinanceFlowPageList(request);
                } else {
                    // Only the two customer order endpoints return pages of CustomerFinanceEntity,
                    // so just these branches map their result back to a FinanceFlow page; the
                    // supplier and flowType 0 endpoints already yield FinanceFlow pages.
                    if (!request.includeDetail) {
                        return apiProvider.get().getCustomerFinanceFlowOrderPageList(request)
                                .map(apiRespPageList -> toOrderPage(apiRespPageList));
                    } else {
                        return apiProvider.get().getCustomerFinanceFlowOrderDetailPageList(request)
                                .map(apiRespPageList -> toOrderDetailPage(apiRespPageList));
                    }
                }
            }
        }

        // Both helpers delegate to the same conversion, since the order and order-detail pages
        // carry the same CustomerFinanceEntity type.
        private ApiRespPageList<FinanceFlow> toOrderPage(ApiRespPageList<CustomerFinanceEntity> entityPageList) {
            return toFinanceFlowPage(entityPageList);
        }

        private ApiRespPageList<FinanceFlow> toOrderDetailPage(ApiRespPageList<CustomerFinanceEntity> entityPageList) {
            return toFinanceFlowPage(entityPageList);
        }
    };

    /**
     * Customer last-price details; stockLastPricePager below takes the same LastPriceDetailReq but
     * calls the supplier endpoint.
     */
    private PageLoader<SaleLastPriceDetail> saleLastPricePager = new PageLoader<SaleLastPriceDetail>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<SaleLastPriceDetail>> requestPage(PageRequest param) {
            LastPriceDetailReq request = (LastPriceDetailReq) param;
            return apiProvider.get().customerLastPriceDetail(request);
        }
    };

    private PageLoader<StockLastPriceDetail> stockLastPricePager = new PageLoader<StockLastPriceDetail>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<StockLastPriceDetail>> requestPage(PageRequest param) {
            LastPriceDetailReq request = (LastPriceDetailReq) param;
            return apiProvider.get().supplierLastPriceDetail(request);
        }
    };

    /**
     * Copies every paging and envelope field of the entity page unchanged and converts only data,
     * item by item and in order, so pageNum, pages, hasNextPage and total still describe the
     * source page. A page of three entities becomes a page of three FinanceFlow items.
     */
    private ApiRespPageList<FinanceFlow> toFinanceFlowPage(ApiRespPageList<CustomerFinanceEntity> entityPageList) {
        ApiRespPageList<FinanceFlow> pageList = new ApiRespPageList<>();
        pageList.extend = entityPageList.extend;
        pageList.code = entityPageList.code;
        pageList.endTime = entityPageList.endTime;
        pageList.hasNextPage = entityPageList.hasNextPage;
        pageList.pageNum = entityPageList.pageNum;
        pageList.pages = entityPageList.pages;
        pageList.pageSize = entityPageList.pageSize;
        pageList.requestId = entityPageList.requestId;
        pageList.total = entityPageList.total;
        pageList.data = Stream.of(entityPageList.data).map(FinanceManager::toFinanceFlow).toList();
        return pageList;
    }

    // Type 0 carries a sale flow, any other type an arrear entry converted to a flow.
    private static FinanceFlow toFinanceFlow(CustomerFinanceEntity entity) {
        return entity.type == 0 ? entity.saleEntity : entity.customerArrearEntity.toFlow();
    }

    /**
     * Overwrites followId, followName and corpId on the caller's request with the logged-in staff
     * and the session corp before sending, mutating req in place, so any values the caller set for
     * these are discarded.
     */
    public Disposable addCustomFlow(AddCustomFlow req, Callback<ApiVoidResp> callback) {
        req.followId = SessionManager.getInstance().getStaffRead().getStaffId();
        req.followName = SessionManager.getInstance().getStaffRead().getStaffName();
        req.corpId = SessionManager.getInstance().getSession().getCorpId();
        return apiProvider.get().saveCustomFlow(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCustomFlowAdded(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Passes the raw ApiVoidResp through notifyCallback; unlike the flow-type handlers it posts no
     * RefreshEvent.
     */
    private void onCustomFlowAdded(Callback callback, ApiVoidResp resp)
            throws Exception {
        notifyCallback(callback, resp);
    }


    /**
     * Sends only customerId, while lockRebate also sends customerName.
     */
    public Disposable unlockRebate(long customId, Callback<ApiVoidResp> callback) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("customerId", customId);
        return apiProvider.get().unlockRebate(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifyRebateUnlocked(callback, resp), new SimpleErrorConsumer(callback));

    }

    /**
     * A null callback is accepted here and the response is then simply dropped.
     */
    private static void notifyRebateUnlocked(Callback callback, ApiVoidResp resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    /**
     * english only selects which endpoint is called; both requests carry the same single financeId
     * field and both handlers pass resp.data to the callback.
     */
    public Disposable getFlowPrintInfo(String financeId, boolean english, Callback<FlowPrintInfo> callback) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("financeId", financeId);
        if (!english) {
            return apiProvider.get().getFlowPrintInfo(KpOperatorApiManager.create(fields))
                    .compose(applySchedulersTransformer())
                    .subscribe(resp -> notifyFlowPrintInfo(callback, resp), new SimpleErrorConsumer(callback));
        } else {
            return apiProvider.get().getFlowPrintInfoEn(KpOperatorApiManager.create(fields))
                    .compose(applySchedulersTransformer())
                    .subscribe(resp -> notifyFlowPrintInfoEn(callback, resp), new SimpleErrorConsumer(callback));
        }
    }

    private static void notifyFlowPrintInfo(Callback callback, ApiResp<FlowPrintInfo> resp)
            throws Exception {
        callback.onSuccess(resp.data);
    }

    private static void notifyFlowPrintInfoEn(Callback callback, ApiResp<FlowPrintInfo> resp)
            throws Exception {
        callback.onSuccess(resp.data);
    }


    /**
     * Sends the CustomFlowType as given; on success onFlowTypeUpdated reports back and then posts
     * a RefreshEvent.
     */
    public Disposable updateFlowType(CustomFlowType req, Callback<ApiVoidResp> callback) {
        return apiProvider.get().updateFlowType(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onFlowTypeUpdated(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The callback is invoked before the event is posted, so the caller that made the change is
     * answered first.
     */
    private void onFlowTypeUpdated(Callback callback, ApiVoidResp resp)
            throws Exception {
        notifyCallback(callback, resp);
        postEvent(new RefreshEvent());
    }


    /**
     * A type of 0 sends no type key, leaving the field map empty; any other value, for example 2,
     * is sent as type=2.
     */
    public Disposable getFlowTypeList(int type, Callback<List<CustomFlowType>> callback) {
        Map<String, Object> fields = new HashMap<>();
        if (type != 0) {
            fields.put("type", type);
        }
        return apiProvider.get().getFlowTypeList(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onFlowTypesLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    private void onFlowTypesLoaded(Callback<List<CustomFlowType>> callback, ApiRespList<CustomFlowType> resp)
            throws Exception {
        notifyCallback(callback, resp.data);
    }


    /**
     * Fills corpId from sessionProvider and the staff id and name from SessionManager, mutating
     * req in place and replacing any caller values.
     */
    public Disposable updateIncomeFlow(UpdateFinanceReq req, Callback<VoidResp> callback) {
        req.corpId = sessionProvider.get().getCorpId();
        req.staffId = SessionManager.getInstance().getStaffRead().getStaffId();
        req.staffName = SessionManager.getInstance().getStaffRead().getStaffName();
        return apiProvider.get().updateIncomeFlow(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifyIncomeFlowUpdated(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Ignores the response body and reports VoidResp.DEFAULT, because the callback is typed on
     * VoidResp rather than on ApiVoidResp.
     */
    private static void notifyIncomeFlowUpdated(Callback callback, ApiVoidResp resp)
            throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }


    /**
     * Looks up a single income flow by financeId and hands the FinanceFlow in resp.data to the
     * callback.
     */
    public Disposable getIncomeFlowDetail(String financeId, Callback<FinanceFlow> callback) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("financeId", financeId);
        return apiProvider.get().getIncomeFlowDetail(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifyIncomeFlowDetail(callback, resp), new SimpleErrorConsumer(callback));

    }

    private static void notifyIncomeFlowDetail(Callback callback, ApiResp<FinanceFlow> resp)
            throws Exception {
        callback.onSuccess(resp.data);
    }


    /**
     * Starts from the map paramsProvider supplies rather than an empty one, so any entries it
     * holds are sent along. The authCode argument goes out under the thirdOrderId key, whereas
     * scanPay sends it as authCode. payTotal, store and staff are optional: a null one leaves its
     * keys out entirely.
     */
    public Disposable microPay(long orderId, String authCode, int payType, String remarks,
                               Double payTotal, Store store, Staff staff,
                               Callback<OrderPayStatusResp> callback) {
        Map<String, Object> fields = paramsProvider.get();
        fields.put("orderId", orderId);
        fields.put("thirdOrderId", authCode);
        fields.put("orderPayType", payType);
        if (payTotal != null) {
            fields.put("scanPayAmount", payTotal);
        }
        if (store != null) {
            fields.put("storeId", store.storeId);
            fields.put("storeName", store.storeName);
        }
        if (staff != null) {
            fields.put("followId", staff.staffId);
            fields.put("followName", staff.staffName);
        }
        // remarks reaches the server only while the static bsInfoEnabled flag is true; otherwise
        // the argument is dropped.
        if (bsInfoEnabled) {
            fields.put("bsInfo", remarks);
        }
        return apiProvider.get().getOrderMicroPay(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onMicroPayResult(callback, resp), new SimpleErrorConsumer(callback, true));
    }

    private void onMicroPayResult(Callback<OrderPayStatusResp> callback, ApiResp<OrderPayStatusResp> resp)
            throws Exception {
        notifyCallback(callback, resp.data);
    }


    /**
     * Builds the same map as microPay except that authCode keeps its own key and no orderPayType
     * is sent.
     */
    public Disposable scanPay(long orderId, String authCode, Double payTotal, Store store,
                              Staff staff, String remarks, Callback<OrderPayStatusResp> callback) {
        Map<String, Object> fields = paramsProvider.get();
        fields.put("orderId", orderId);
        fields.put("authCode", authCode);
        if (payTotal != null) {
            fields.put("scanPayAmount", payTotal);
        }
        if (store != null) {
            fields.put("storeId", store.storeId);
            fields.put("storeName", store.storeName);
        }
        if (staff != null) {
            fields.put("followId", staff.staffId);
            fields.put("followName", staff.staffName);
        }
        if (bsInfoEnabled) {
            fields.put("bsInfo", remarks);
        }
        return apiProvider.get().getOrderScanPayInfo(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onScanPayResult(callback, resp), new SimpleErrorConsumer(callback, true));
    }

    private void onScanPayResult(Callback<OrderPayStatusResp> callback, ApiResp<OrderPayStatusResp> resp)
            throws Exception {
        notifyCallback(callback, resp.data);
    }


    /**
     * Sends both customerId and customerName, whereas unlockRebate sends only the id.
     */
    public Disposable lockRebate(long customId, String customName,
                                 Callback<ApiVoidResp> callback) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("customerId", customId);
        fields.put("customerName", customName);
        return apiProvider.get().getRebateLock(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifyRebateLocked(callback, resp), new SimpleErrorConsumer(callback));

    }

    private static void notifyRebateLocked(Callback callback, ApiVoidResp resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }


    /**
     * Sends the customer id with the startTime and endTime bounds exactly as passed; the callback
     * receives the list in resp.data, or nothing when it is null.
     */
    public Disposable getRebateOrders(long customId, long startTime,
                                      long endTime, Callback<List<RebateOrder>> callback) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("customerId", customId);
        fields.put("startTime", startTime);
        fields.put("endTime", endTime);
        return apiProvider.get().getRebateOrders(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifyRebateOrders(callback, resp), new SimpleErrorConsumer(callback));

    }

    private static void notifyRebateOrders(Callback callback, ApiRespList<RebateOrder> resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }


    /**
     * Starts from paramsProvider's map like the payment calls and adds the order, customer and
     * product ids; getStockLastPriceSkuDetail mirrors this with supplierId in place of customerId.
     */
    public Disposable getSaleLastPriceSkuDetail(long orderId, long customerId,
                                                long productId, Callback<List<SaleLastPriceSkuDetail>> callback) {
        Map<String, Object> fields = paramsProvider.get();
        fields.put("orderId", orderId);
        fields.put("customerId", customerId);
        fields.put("productId", productId);
        return apiProvider.get().getSaleLastPriceSkuDetail(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onSaleLastPriceSkuLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    private void onSaleLastPriceSkuLoaded(Callback<List<SaleLastPriceSkuDetail>> callback
            , ApiResp<List<SaleLastPriceSkuDetail>> resp) throws Exception {
        notifyCallback(callback, resp.data);
    }


    /**
     * The record id goes out under the settleId key.
     */
    public Disposable getSettleRecord(long recordId, Callback<SettleRecord> callback) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("settleId", recordId);
        return apiProvider.get().getSettleRecord(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifySettleRecord(callback, resp), new SimpleErrorConsumer(callback));
    }

    private static void notifySettleRecord(Callback callback, ApiResp<SettleRecord> resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }


    public Disposable getStockLastPriceSkuDetail(long orderId, long supplierId,
                                                 long productId, Callback<List<StockLastPriceSkuDetail>> callback) {
        Map<String, Object> fields = paramsProvider.get();
        fields.put("orderId", orderId);
        fields.put("supplierId", supplierId);
        fields.put("productId", productId);
        return apiProvider.get().getStockLastPriceSkuDetail(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStockLastPriceSkuLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    private void onStockLastPriceSkuLoaded
            (Callback<List<StockLastPriceSkuDetail>> callback, ApiResp<List<StockLastPriceSkuDetail>> resp)
            throws Exception {
        notifyCallback(callback, resp.data);
    }


    /**
     * Delivers the String in resp.data to the callback; a null callback drops it.
     */
    public Disposable getFinanceFlowDownFromUrl(FinanceFlowPageRequest params, Callback<String> callback) {
        return apiProvider.get().getFinanceFlowDownFromUrl(params)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifyFinanceFlowDownloadUrl(callback, resp), new SimpleErrorConsumer(callback));
    }

    private static void notifyFinanceFlowDownloadUrl(Callback callback, ApiResp<String> resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * includeDetail picks the detail download endpoint when true and the plain one when false;
     * both yield an ApiResp of String handled the same way.
     */
    public Disposable downloadSupplierStockOrder(FinanceFlowPageRequest params, Callback<String> callback) {
        Observable<ApiResp<String>> orderDownEntityRxObservable = params.includeDetail ?
                apiProvider.get().getSupplierStockOrderDetailDownFormUrl(params) :
                apiProvider.get().getSupplierStockOrderDownFormUrl(params);
        return orderDownEntityRxObservable
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifyStockOrderUrl(callback, resp), new SimpleErrorConsumer(callback));
    }

    private static void notifyStockOrderUrl(Callback callback, ApiResp<String> resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }

    }

    /**
     * Unlike most handlers, notifyWithResult passes the whole ApiResp to the callback rather than
     * resp.data.
     */
    public Disposable addCustomerFinance(AddCustomerFinanceRequest request, Callback<ApiResp<Object>> callback) {
        return apiProvider.get().addCustomerFinance(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifyWithResult(callback, resp), new SimpleErrorConsumer(callback));
    }

    private static void notifyWithResult(Callback callback, ApiResp<Object> resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    /**
     * name is sent as flowTypeName and shareCost as shareCostType; the success handler
     * onAddFlowTypeDone posts a RefreshEvent after reporting back.
     */
    public Disposable addFlowType(@CustomFlowType.TypeValue int type, String name, int shareCost,
                                  Callback<ApiVoidResp> callback) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("type", type);
        fields.put("flowTypeName", name);
        fields.put("shareCostType", shareCost);
        return apiProvider.get().addFlowType(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onAddFlowTypeDone(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The callback gets VoidResp.DEFAULT rather than the server response, as in updateIncomeFlow.
     */
    public Disposable addSupplierFinance(AddSupplierFinanceRequest request, Callback<VoidResp> callback) {
        return apiProvider.get().addSupplierFinance(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifySupplierFinanceAdded(callback, resp), new SimpleErrorConsumer(callback));
    }

    private static void notifySupplierFinanceAdded(Callback callback, ApiVoidResp resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Reports the Boolean carried in resp.data.
     */
    public Disposable checkFlowExist(int flowType, Callback<Boolean> callback) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("flowType", flowType);
        return apiProvider.get().checkFlowExist(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifyFlowExists(callback, resp), new SimpleErrorConsumer(callback));
    }

    private static void notifyFlowExists(Callback callback, ApiResp<Boolean> resp)
            throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * Sends the request to the clearOrderPay endpoint and reports the OrderPayStatusResp from
     * resp.data.
     */
    public Disposable clearDebtOrder(ClearDebtOrderRequest request,
                                     Callback<OrderPayStatusResp> callback) {
        return apiProvider.get().clearOrderPay(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onPayOrderCleared(callback, resp), new SimpleErrorConsumer(callback, true));
    }

    private void onPayOrderCleared(Callback<OrderPayStatusResp> callback, ApiResp<OrderPayStatusResp> resp)
            throws Exception {
        notifyCallback(callback, resp.data);
    }

    /**
     * Reports the raw ApiVoidResp; a null callback is tolerated.
     */
    public Disposable clearRebateDebt(PayUpRebateReq payUpRebateReq, Callback<ApiVoidResp> callback) {
        return apiProvider.get().clearRebateDebt(payUpRebateReq)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifyRebateDebtCleared(callback, resp), new SimpleErrorConsumer(callback));
    }

    private static void notifyRebateDebtCleared(Callback callback, ApiVoidResp resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }


    /**
     * Starts from paramsProvider's map and sends all five identifiers as given, with orderType
     * chosen by the caller, whereas pollPayOrderStatus derives orderType from orderId.
     */
    public Disposable closePayOrder(long orderId, long clearPayOrderId, String thirdOrderId,
                                    String authCode, int orderType, Callback<ApiVoidResp> callback) {
        Map<String, Object> fields = paramsProvider.get();
        fields.put("orderId", orderId);
        fields.put("authCode", authCode);
        fields.put("thirdOrderId", thirdOrderId);
        fields.put("clearPayOrderId", clearPayOrderId);
        fields.put("orderType", orderType);
        return apiProvider.get().closePayOrder(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onPayOrderClosed(callback, resp), new SimpleErrorConsumer(callback, false));
    }

    private void onPayOrderClosed(Callback<ApiVoidResp> callback, ApiVoidResp resp)
            throws Exception {
        notifyCallback(callback, resp);
    }

    /**
     * Same order as onFlowTypeUpdated: notify the callback, then post a RefreshEvent.
     */
    private void onAddFlowTypeDone(Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
        notifyCallback(callback, resp);
        postEvent(new RefreshEvent());
    }


    /**
     * Takes the same FinanceFlowPageRequest used to page finance flows and reports the Long
     * carried in resp.data.
     */
    public Disposable createStatementOrder(FinanceFlowPageRequest params, Callback<Long> callback) {
        return apiProvider.get().createStatementOrder(params)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStatementOrderCreated(callback, resp), new SimpleErrorConsumer(callback, true));
    }

    private void onStatementOrderCreated(Callback<Long> callback
            , ApiResp<Long> resp) throws Exception {
        notifyCallback(callback, resp.data);
    }

    /**
     * callback must not be null: the callback::onSuccess reference is evaluated when this
     * statement runs, so a null callback throws NullPointerException before anything is
     * subscribed. On success the raw ApiVoidResp is passed on.
     */
    public Disposable deleteCustomFlow(String financeId, Callback<ApiVoidResp> callback) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("financeId", financeId);
        fields.put("staffId", SessionManager.getInstance().getStaffCopy().staffId);
        fields.put("staffName", SessionManager.getInstance().getStaffCopy().staffName);
        return apiProvider.get().deleteCustomFlow(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Deletes by flowTypeId; onFlowTypeDeleted then reports back and posts a RefreshEvent.
     */
    public Disposable deleteFlowType(long flowTypeId, Callback<ApiVoidResp> callback) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("flowTypeId", flowTypeId);
        return apiProvider.get().deleteFlowType(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onFlowTypeDeleted(callback, resp), new SimpleErrorConsumer(callback));
    }

    private void onFlowTypeDeleted(Callback<ApiVoidResp> callback, ApiVoidResp resp)
            throws Exception {
        notifyCallback(callback, resp);
        postEvent(new RefreshEvent());
    }


    /**
     * As in deleteCustomFlow, callback::onSuccess is bound here, so callback must be non-null and
     * receives the raw ApiVoidResp.
     */
    public Disposable confirmFinanceFlow(String financeId, Callback<ApiVoidResp> callback) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("financeId", financeId);
        return apiProvider.get().financeFlowConfirm(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * mixId and fromPos are sent as given; the callback receives the list in resp.data.
     */
    public Disposable obsoleteSettleRecord(String mixId, boolean fromPos, Callback<List<SettleRecord>> callback) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("mixId", mixId);
        fields.put("fromPos", fromPos);
        return apiProvider.get().obsoleteSettleRecord(KpOperatorApiManager.create(fields))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifyObsoleteSettleRecords(callback, resp), new SimpleErrorConsumer(callback));
    }

    private static void notifyObsoleteSettleRecords(Callback callback, ApiRespList<SettleRecord> resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }


    // Queries the pay status once a second until disposed; failures are posted and the polling retried.
    public Disposable pollPayOrderStatus(long orderId, long clearPayOrderId,
                                         String thirdOrderId, Callback<OrderPayStatusResp> callback) {
        // Like the payment calls, starts from the map paramsProvider supplies.
        Map<String, Object> fields = paramsProvider.get();
        fields.put("orderId", orderId);
        fields.put("thirdOrderId", thirdOrderId);
        fields.put("clearPayOrderId", clearPayOrderId);
        // orderType is derived rather than passed: an orderId of 0 sends orderType 1, and any
        // other id, for example 42, sends 0.
        fields.put("orderType", orderId == 0L ? 1 : 0);
        // Schedulers are set explicitly instead of through applySchedulersTransformer: the request
        // subscribes on the io scheduler and results arrive on the Android main thread. delay with
        // delayError true holds errors back by the same second as values. repeat resubscribes
        // after each completion. retry resubscribes after each error while logApiException returns
        // true, which it always does, so the SimpleErrorConsumer only sees an error if
        // logApiException itself throws.
        return apiProvider.get().getPayOrderStatus(KpOperatorApiManager.create(fields))
                .subscribeOn(Schedulers.io())
                .delay(1L, TimeUnit.SECONDS, true)
                .repeat()
                .retry(FinanceManager::logApiException)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onPayOrderStatus(callback, resp), new SimpleErrorConsumer(callback, false));
    }

    /**
     * Wraps the throwable with ApiException.wrap and posts it through TaskDispatcher, then returns
     * true for every error so the polling carries on.
     */
    private static boolean logApiException(Throwable e) throws Exception {
        ApiException apiException = ApiException.wrap(e);
        TaskDispatcher.getInstance().post(apiException);

        return true;
    }

    private void onPayOrderStatus(Callback<OrderPayStatusResp> callback, ApiResp<OrderPayStatusResp> resp)
            throws Exception {
        notifyCallback(callback, resp.data);
    }

    /**
     * Each getter returns the same pager field on every call, so all callers share one instance
     * per FinanceManager.
     */
    public PageLoader<FinanceFlow> getFinanceFlowPager() {
        return financeFlowPager;
    }

    public PageLoader<FinanceFlow> getFundFlowPager() {
        return fundFlowPager;
    }

    public PageLoader<FinanceFlow> getIncomeFlowPager() {
        return incomeFlowPager;
    }

    public PageLoader<FinanceFlow> getPayFlowPager() {
        return payFlowPager;
    }

    public PageLoader<QrcodeRebateCustomer> getRebateCustomerPager() {
        return rebateCustomerPager;
    }

    public PageLoader<SaleLastPriceDetail> getSaleLastPricePager() {
        return saleLastPricePager;
    }

    public PageLoader<SettleRecord> getSettleRecordPager() {
        return settleRecordPager;
    }

    public PageLoader<StockLastPriceDetail> getStockLastPricePager() {
        return stockLastPricePager;
    }

    public PageLoader<FinanceFlow> getBalanceFlowPager() {
        return balanceFlowPager;
    }

    public PageLoader<FinanceFlow> getDebtFlowPager() {
        return debtFlowPager;
    }

    /**
     * Pairs a mutable int count with a long key, both public and set through the constructor.
     */
    public static class CountedKey {
        public int count;

        public long key;

        public CountedKey(int count, long key) {
            this.count = count;
            this.key = key;
        }
    }
}
