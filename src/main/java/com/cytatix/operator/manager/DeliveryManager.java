/*
 * Wraps the delivery-related server calls in RxJava subscriptions and exposes four page loaders:
 * delivery tasks, delivery orders, order details and merge candidates. Each public call builds its
 * parameters (a fresh map, the map from paramsProvider, or a typed request object) and sends them
 * through apiProvider. It then applies applySchedulersTransformer and hands the response to a
 * small handler that passes the data on to the Callback, while failures go to SimpleErrorConsumer.
 * Handlers for creating, remarking and obsoleting orders also post a SyncRequest event. When the
 * presenter stops, a sync can copy the last two hours of delivery orders into RealmOrderCache,
 * which the order pager later merges into first-page search results.
 */
package com.cytatix.operator.manager;

import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import app.logger.AppLog;

import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DvyCustomerExtend;
import com.cytatix.operator.pojo.DvyProductBatchWarehouse;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.SortEntity;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffRead;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.remote.model.request.DeliveryOrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryTaskPageRequest;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.request.OrderDeliveryAll;
import com.cytatix.operator.remote.model.response.CheckMergeDeliveryTaskResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.DeliveryStatisticsResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ListMerger;
import com.cytatix.operator.utils.RealmOrderCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 配送单模块相关 model
 */
public class DeliveryManager extends BasePresenter {

    /**
     * Pager for delivery tasks. requestPage casts its argument to DeliveryTaskPageRequest, so
     * handing it any other PageRequest subtype throws ClassCastException.
     */
    private final PageLoader<Delivery> deliveryTaskPager = new PageLoader<Delivery>("DeliveryManager") {

        @Override
        public Observable<ApiRespPageList<Delivery>> requestPage(PageRequest request) {
            return apiProvider.get().getPageDeliveryTask((DeliveryTaskPageRequest) request);
        }
    };

    /**
     * Pager for delivery orders; requests must be DeliveryOrderPageRequest for the cast in
     * requestPage to succeed.
     */
    private final PageLoader<DeliveryOrder> deliveryOrderPager = new PageLoader<DeliveryOrder>("DeliveryManager") {
        @Override
        public Observable<ApiRespPageList<DeliveryOrder>> requestPage(PageRequest request) {
            return apiProvider.get().getPageDeliveryOrder((DeliveryOrderPageRequest) request);
        }

        // Runs on each page response. When the option reports degraded Elasticsearch and the
        // request is for page 1, orders from the local cache that match the same searchText are
        // merged with the server list. The merged list replaces response.data on the same response
        // object. Page 2 and later, or the normal search mode, return the response untouched.
        @Override
        protected ApiRespPageList<DeliveryOrder> filterPage(ViewOption<DeliveryOrder> option,
                                                            ApiRespPageList<DeliveryOrder> response) {
            if (option.isDegradeElasticsearch() && option.request.pageNum == 1) {
                List<DeliveryOrder> cachedOrders = RealmOrderCache.Companion.getInstance().searchDeliveryOrders(option.request.searchText);
                response.data = ListMerger.instance.mergeById(cachedOrders, response.data);
            }
            return response;
        }
    };

    /**
     * Pager for the product lines of a delivery order; requests must be
     * DeliveryOrderDetailPageRequest.
     */
    private final PageLoader<DvyProductExtend> deliveryOrderDetailPager = new PageLoader<DvyProductExtend>("DeliveryManager") {

        @Override
        public Observable<ApiRespPageList<DvyProductExtend>> requestPage(PageRequest request) {
            return apiProvider.get().getDeliveryOrderDetailPage((DeliveryOrderDetailPageRequest) request);
        }
    };

    /**
     * Pager for merge-delivery candidates; requests must be MergeDeliveryPageRequest.
     */
    private final PageLoader<DvyProductExtend> mergeDeliveryPager = new PageLoader<DvyProductExtend>("DeliveryManager") {

        @Override
        public Observable<ApiRespPageList<DvyProductExtend>> requestPage(PageRequest request) {
            return apiProvider.get().getPageMergeDeliveryTask((MergeDeliveryPageRequest) request);
        }
    };

    /**
     * Normalises task detail responses before the callback sees them. It only acts when data is
     * present and bit 0x8000 of the product flag is set. In that case every detail whose skuBatchs
     * list exists but is empty gets null instead, so a detail with [] becomes null, one with a
     * single batch keeps it, and one already null stays null. The response object is changed in
     * place and returned.
     */
    private static ApiRespExt<List<DvyProductExtend>, SortEntity> clearEmptySkuBatchs(ApiRespExt<List<DvyProductExtend>,
            SortEntity> ext)
            throws Exception {
        if (ext.data != null
                && (ManagerRegistry.getInstance().getSaleManager().getProductSettingRead().getProductFlag() & 0x8000L) != 0L) {
            for (DvyProductExtend product : ext.data) {
                for (DvyProductExtend.DvyProduct.Detail detail : product.dvyProduct.details) {
                    if (detail.skuBatchs != null && detail.skuBatchs.isEmpty()) {
                        detail.skuBatchs = null;
                    }
                }
            }
        }
        return ext;
    }

    /**
     * Posts SyncRequest type 3 carrying the order id before notifying the callback, so the event
     * goes out even when no callback was given.
     */
    private void onObsoleteDone(long orderId, Callback<ApiVoidResp> callback, ApiVoidResp response) throws Exception {
        postEvent(new SyncRequest(3, orderId));
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    /**
     * Same shape as onObsoleteDone but posts SyncRequest type 2 with the remarked order id.
     */
    private void onRemarkDone(long orderId, Callback<ApiVoidResp> callback, ApiVoidResp response) throws Exception {
        postEvent(new SyncRequest(2, orderId));
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    /**
     * Runs inside doOnNext of the sync stream. It logs how many orders arrived (0 when data is
     * null) and hands the list to RealmOrderCache. An exception here turns into an error for
     * SimpleErrorConsumer.
     */
    private static void cacheSyncedOrders(ApiRespPageList<DeliveryOrder> response) throws Exception {
        AppLog.logInfo("LocalCacheHelper", "同步的发货单据数据:" + (response.data == null ? 0 : response.data.size()));
        RealmOrderCache.Companion.getInstance().saveDeliveryOrders(response.data);
    }

    /**
     * The callback is notified first; then an OrderExpressEvent carrying the request's
     * deliveryOrderId and the returned express info is posted for other listeners.
     */
    private void onExpressAdded(Callback<OrderExpressInfo> callback, AddOrderExpressReq req,
                                OrderExpressInfo response) throws Exception {
        notifyCallback(callback, response);
        postEvent(new OrderManager.OrderExpressEvent(req.deliveryOrderId, response));
    }

    /**
     * Posts SyncRequest type 1 with value 0, so no particular order id is carried, then unwraps
     * response.data for the callback.
     */
    private void onBatchCreated(Callback<CommonResponse> callback, ApiResp<CommonResponse> response) throws Exception {
        postEvent(new SyncRequest(1, 0));
        if (callback != null) {
            callback.onSuccess(response.data);
        }
    }

    /**
     * Identical to onBatchCreated: type 1, value 0, then the unwrapped data.
     */
    private void onDeliveryOrderCreated(Callback<CommonResponse> callback, ApiResp<CommonResponse> response) throws Exception {
        postEvent(new SyncRequest(1, 0));
        if (callback != null) {
            callback.onSuccess(response.data);
        }
    }

    /**
     * The caller's version is sent unchanged next to orderId. On success, onObsoleteDone posts the
     * sync event before the callback runs.
     */
    public Disposable obsoleteDeliveryOrder2(final int version, final long orderId,
                                             final Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("version", version);
        params.put("orderId", orderId);
        return apiProvider.get()
                          .obsoleteDeliveryOrder(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .subscribe((response) -> onObsoleteDone(orderId, callback, response),
                                  new SimpleErrorConsumer(callback));
    }

    /**
     * The follow-up staff fields come from the current session: the id from
     * SessionManager.getStaffId and the name from a staff copy. The corp id comes from
     * sessionProvider. The warehouse is taken from the arguments.
     */
    public Disposable deliverAllOrder(long orderId, long warehouseId, String warehouseName, Callback<CommonResponse>
            callback) {
        OrderDeliveryAll req = new OrderDeliveryAll();
        req.corpId = sessionProvider.get().getCorpId();
        req.followId = SessionManager.getInstance().getStaffId();
        req.followName = SessionManager.getInstance().getStaffCopy().staffName;
        req.orderId = orderId;
        req.warehouseId = warehouseId;
        req.warehouseName = warehouseName;

        return apiProvider.get()
                          .orderDeliveyAll(req)
                          .compose(this.applySchedulersTransformer())
                          .subscribe(response -> onDeliveryAllDone(callback, response), new SimpleErrorConsumer(callback));
    }

    private static void onDeliveryAllDone(Callback<CommonResponse> callback,
                                          ApiResp<CommonResponse> response) throws Exception {
        if (callback != null) {
            callback.onSuccess(response.data);
        }
    }

    /**
     * On success, onRemarkDone posts SyncRequest type 2 for this order id before notifying the
     * callback.
     */
    public Disposable remarkDeliveryOrder2(long orderId, String remark, String remarkImage,
                                           Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("remark", remark);
        params.put("orderId", orderId);
        params.put("remarkImage", remarkImage);
        return apiProvider.get()
                          .remarkDeliveryOrder(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .subscribe((v) -> this.onRemarkDone(orderId, callback, v), new SimpleErrorConsumer(callback));
    }

    /**
     * 同步两小时内的发货单据到本地缓存
     */
    public void syncDeliveryOrders() {
        DeliveryOrderPageRequest request = new DeliveryOrderPageRequest();
        request.pageNum = 1;
        // Only the first page of up to 60 orders with orderStatus 0 is fetched; orders beyond that
        // in the window are not cached by this call.
        request.pageSize = 60;
        request.corpId = sessionProvider.get().getCorpId();
        request.orderStatus = 0;
        long endTime = System.currentTimeMillis();
        // The window is 2 × 60 × 60 × 1000 = 7,200,000 ms wide and ends at the moment of the call.
        long startTime = endTime - (2 * 60 * 60 * 1000); // 2小时前的时间戳
        request.startTime = startTime;
        request.endTime = endTime;
        // subscribeOn puts the request on this.scheduler. doOnNext sits before observeOn, so the
        // cache write happens before the switch to the Android main thread.
        apiProvider.get()
                   .getPageDeliveryOrder(request)
                   .subscribeOn(this.scheduler)
                   .doOnNext(DeliveryManager::cacheSyncedOrders)
                   .observeOn(AndroidSchedulers.mainThread()).subscribe(DeliveryManager::onSyncDone,
                new SimpleErrorConsumer(null, false));
    }

    private static void onSyncDone(ApiRespPageList<DeliveryOrder> response) throws Exception {
    }

    /**
     * On success, onExpressAdded notifies the callback and then posts an OrderExpressEvent keyed
     * by req.deliveryOrderId.
     */
    public Disposable addOrderExpress(AddOrderExpressReq req, Callback<OrderExpressInfo> callback) {

        return apiProvider.get()
                          .addDeliveryOrderExpress(req)
                          .compose(this.applySchedulersTransformer())
                          .subscribe((v) -> this.onExpressAdded(callback, req, v), new SimpleErrorConsumer(callback));
    }

    /**
     * Follow-up staff id and name are read from one staff copy, and the warehouse id and name from
     * the given Warehouse. The task id list is placed in the map as passed.
     */
    public Disposable batchCreateDeliveryOrder2(List<Long> taskIds, Warehouse warehouse,
                                                Callback<CommonResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        Staff staff = SessionManager.getInstance().getStaffCopy();
        params.put("followId", staff.staffId);
        params.put("followName", staff.staffName);
        params.put("taskIds", taskIds);
        params.put("warehouseId", warehouse.warehouseId);
        params.put("warehouseName", warehouse.warehouseName);
        return apiProvider.get()
                          .batchCreateDeliveryOrder(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .subscribe((v) -> this.onBatchCreated(callback, v), new SimpleErrorConsumer(callback));
    }

    public Disposable checkMergeDelivery2(List<Long> taskIds, Callback<CheckMergeDeliveryTaskResp> callback) {
        // Starts from the map paramsProvider supplies rather than an empty one, and then adds the
        // task ids.
        Map<String, Object> params = paramsProvider.get();
        params.put("taskIds", taskIds);
        return apiProvider.get()
                          .checkMergeDelivery(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .subscribe((response) -> onCheckMergeResult(callback, response), new SimpleErrorConsumer
                                  (callback));
    }

    private static void onCheckMergeResult(Callback<CheckMergeDeliveryTaskResp> callback,
                                           ApiResp<CheckMergeDeliveryTaskResp> response) throws Exception {
        if (callback != null) {
            callback.onSuccess(response.data);
        }
    }

    public Disposable checkProductWarehouse2(long orderId, long warehouseId, String warehouseName,
                                             Callback<List<DvyProductBatchWarehouse>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Unlike batchCreateDeliveryOrder2, the follow-up fields come from the session's StaffRead
        // rather than a staff copy.
        StaffRead staffRead = SessionManager.getInstance().getStaffRead();
        params.put("followId", staffRead.getStaffId());
        params.put("followName", staffRead.getStaffName());
        params.put("orderId", orderId);
        params.put("warehouseId", warehouseId);
        params.put("warehouseName", warehouseName);
        return apiProvider.get()
                          .checkProductWarehouse(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .subscribe((response) -> onProductWarehouseChecked(callback, response), new SimpleErrorConsumer
                                  (callback));
    }

    private static void onProductWarehouseChecked(Callback<List<DvyProductBatchWarehouse>> callback,
                                                  ApiRespList<DvyProductBatchWarehouse> response) throws Exception {
        callback.onSuccess(response.data);
    }

    /**
     * 检查单据是否被锁定
     *
     * @param taskId   配送单ID
     * @param callback 回调
     * @return 任务
     */
    public Disposable checkTaskLock2(long taskId, Callback<CommonResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        return apiProvider.get()
                          .checkTaskLock(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .subscribe((response) -> onTaskLockChecked(callback, response), new SimpleErrorConsumer(callback));
    }

    private static void onTaskLockChecked(Callback<CommonResponse> callback,
                                          ApiResp<CommonResponse> response) throws Exception {
        if (callback != null) {
            callback.onSuccess(response.data);
        }
    }

    public Disposable completeMergeDelivery2(List<Long> taskIds, boolean updatePicker, Callback<ApiVoidResp> callback) {
        // Based on the paramsProvider map as well. updatePicker is sent as an integer: true
        // becomes 1 and false becomes 0.
        Map<String, Object> params = paramsProvider.get();
        params.put("taskIds", taskIds);
        params.put("updatePicker", updatePicker ? 1 : 0);
        return apiProvider.get()
                          .completeMergeDelivery(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .subscribe((response) -> onMergeCompleted(callback, response), new SimpleErrorConsumer(callback));
    }

    private static void onMergeCompleted(Callback<ApiVoidResp> callback, ApiVoidResp response) throws Exception {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    /**
     * Creating a draft posts no SyncRequest; the callback only receives response.data.
     */
    public Disposable createDeliveryDraft2(CreateDvyOrderReq req, Callback<CommonResponse> callback) {
        return apiProvider.get()
                          .createDeliveryDraft(req)
                          .compose(this.applySchedulersTransformer())
                          .subscribe((response) -> onDraftCreated(callback, response), new SimpleErrorConsumer(callback));
    }

    private static void onDraftCreated(Callback<CommonResponse> callback,
                                       ApiResp<CommonResponse> response) throws Exception {
        if (callback != null) {
            callback.onSuccess(response.data);
        }
    }

    /**
     * 创建一个发货单
     *
     * @param req      请求业务参数
     * @param callback 回调
     * @return 任务
     */
    public Disposable createDeliveryOrder2(CreateDvyOrderReq req, Callback<CommonResponse> callback) {
        // Unlike createDeliveryDraft2, success posts SyncRequest type 1 through
        // onDeliveryOrderCreated.
        return apiProvider.get()
                          .createDeliveryOrder(req)
                          .compose(this.applySchedulersTransformer())
                          .subscribe((response) -> this.onDeliveryOrderCreated(callback, response),
                                  new SimpleErrorConsumer(callback));
    }

    /**
     * 解除单据的锁定
     *
     * @param taskId   配送单ID
     * @param callback 回调
     * @return 任务
     */
    public Disposable deleteDeliveryLock(long taskId, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        return apiProvider.get()
                          .delDeliveryLock(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .subscribe((response) -> onDeleteLockDone(callback, response), new SimpleErrorConsumer(callback));
    }

    private static void onDeleteLockDone(Callback<ApiVoidResp> callback, ApiVoidResp response) throws Exception {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    /**
     * 配送完成
     *
     * @param dvyOrderId 配送单ID
     * @param callback   回调
     * @return 任务
     */
    public Disposable distributeComplete2(long dvyOrderId, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("dvyOrderId", dvyOrderId);

        return apiProvider.get()
                          .distributeComplete(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .subscribe((response) -> this.onDistributeDone(callback, response), new SimpleErrorConsumer
                                  (callback));
    }

    /**
     * Delegates to the base class notifyCallback, the same helper onExpressAdded uses.
     */
    private void onDistributeDone(Callback<ApiVoidResp> callback, ApiVoidResp response) throws Exception {
        notifyCallback(callback, response);
    }

    /**
     * Starts the two-hour order sync only when two checks pass: delivery is allowed for the user,
     * and bit 7 of productFlag is set. For example, a flag of 0x80 triggers the sync, while 0x40
     * or 0 skips it.
     */
    @Override
    public void onStop() {
        if (AuthorityUtils.isDeliveryAllowed()) {
            long flag = ManagerRegistry.getInstance().getSaleManager().getProductSetting2().productFlag;
            if ((flag & (1L << 7)) != 0) {
                syncDeliveryOrders();
            }
        }
    }

    /**
     * 获取某配送单数据
     *
     * @param dvyOrderId 配送单ID
     * @param callback   回调
     * @return 任务
     */
    public Disposable getDeliveryOrder2(long dvyOrderId, Callback<DeliveryOrder> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("dvyOrderId", dvyOrderId);
        return apiProvider.get()
                          .getDeliveryOrder(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .subscribe((response) -> onDeliveryOrderLoaded(callback, response), new SimpleErrorConsumer
                                  (callback));
    }

    private static void onDeliveryOrderLoaded(Callback<DeliveryOrder> callback,
                                              ApiResp<DeliveryOrder> response) throws Exception {
        if (callback != null) {
            callback.onSuccess(response.data);
        }
    }

    /**
     * 获取配送单明细
     *
     * @param orderId  配送单ID
     * @param callback 回调
     * @return 任务
     */
    public Disposable getDeliveryOrderDetail2(long orderId, Callback<List<DvyProductExtend>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        return apiProvider.get()
                          .getDeliveryOrderDetail(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .subscribe((response) -> onOrderDetailLoaded(callback, response), new SimpleErrorConsumer
                                  (callback));
    }

    private static void onOrderDetailLoaded(Callback<List<DvyProductExtend>> callback,
                                            ApiRespList<DvyProductExtend> response) throws Exception {
        if (callback != null) {
            callback.onSuccess(response.data);
        }
    }

    /**
     * 获取配送统计
     *
     * @param request  请求业务参数
     * @param callback 回调
     * @return 任务
     */
    public Disposable getDeliveryStatistics2(DeliveryTaskPageRequest request,
                                             Callback<DeliveryStatisticsResp> callback) {
        return apiProvider.get()
                          .getDeliveryStatistics(request)
                          .compose(this.applySchedulersTransformer())
                          .subscribe((response) -> onStatisticsLoaded(callback, response), new SimpleErrorConsumer
                                  (callback));
    }

    private static void onStatisticsLoaded(Callback<DeliveryStatisticsResp> callback,
                                           ApiResp<DeliveryStatisticsResp> response) throws Exception {
        callback.onSuccess(response.data);
    }

    /**
     * 获取某配送单据
     *
     * @param taskId   配送单ID
     * @param callback 回调
     * @return 任务
     */
    public Disposable getDeliveryTask2(long taskId, Callback<Delivery> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        return apiProvider.get()
                          .getDeliveryTask(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .subscribe((response) -> onTaskLoaded(callback, response), new SimpleErrorConsumer(callback));
    }

    private static void onTaskLoaded(Callback<Delivery> callback, ApiResp<Delivery> response) throws Exception {
        if (callback != null) {
            callback.onSuccess(response.data);
        }
    }

    /**
     * 获取某配送单据的单据明细
     *
     * @param taskId      配送单ID
     * @param warehouseId 仓库ID
     * @param callback    回调
     * @return 任务
     */
    public Disposable getDeliveryTaskDetail2(long taskId, long warehouseId,
                                             Callback<ApiRespExt<List<DvyProductExtend>,
                                                     SortEntity>> callback) {
        // Builds on the paramsProvider map and always sends interfaceVersion 1 along with the task
        // and warehouse ids.
        Map<String, Object> params = paramsProvider.get();
        params.put("taskId", taskId);
        params.put("warehouseId", warehouseId);
        params.put("interfaceVersion", 1);
        return apiProvider.get()
                          .getDeliveryTaskDetail(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .map(DeliveryManager::clearEmptySkuBatchs)
                          .subscribe(v -> onTaskDetailLoaded(callback, v), new SimpleErrorConsumer(callback));
    }

    private static void onTaskDetailLoaded(Callback<ApiRespExt<List<DvyProductExtend>, SortEntity>> callback,
                                           ApiRespExt<List<DvyProductExtend>, SortEntity> response)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    /**
     * 获取配送信息电子交单
     *
     * @param orderId    发货单ID
     * @param templateId 指定模板ID，默认0表示跳过
     * @param callback   回调
     * @return 任务
     */
    public Disposable getDeliveryElectronicBill2(long orderId, long templateId,
                                                 Callback<ElectronicBillResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // A templateId of 0 sends only orderId. Any other value, for example 12, adds
        // transferElectronicTemplate=12 and forceRefresh=true.
        if (templateId != 0) {
            /* 指定模板，并强制刷新 */
            params.put("transferElectronicTemplate", templateId);
            params.put("forceRefresh", true);
        }
        return apiProvider.get()
                          .getDeliveryElectronicBill(KpOperatorApiManager.create(params))
                          .compose(this.applySchedulersTransformer())
                          .subscribe(v -> onElectronicBillLoaded(callback, v), new SimpleErrorConsumer(callback));
    }

    private static void onElectronicBillLoaded(Callback<ElectronicBillResp> callback,
                                               ApiResp<ElectronicBillResp> response) throws Exception {
        if (callback != null) {
            callback.onSuccess(response.data);
        }
    }

    /**
     * Sends the typed request as given; the callback receives the unwrapped customer list.
     */
    public Disposable getMergeDeliveryTaskByCustomer2(MergeDeliveryPageRequest request,
                                                      Callback<List<DvyCustomerExtend>> callback) {
        return apiProvider.get()
                          .getMergeDeliveryTaskByCustomer(request)
                          .compose(this.applySchedulersTransformer())
                          .subscribe(v -> onMergeCustomersLoaded(callback, v), new SimpleErrorConsumer(callback));
    }

    private static void onMergeCustomersLoaded(Callback<List<DvyCustomerExtend>> callback,
                                               ApiResp<List<DvyCustomerExtend>> response) throws Exception {
        if (callback != null) {
            callback.onSuccess(response.data);
        }
    }

    public static class TextPayload {
        public String text;

        /**
         * Package-private, so only code in com.cytatix.operator.manager can create instances.
         */
        TextPayload(String text) {
            this.text = text;
        }
    }

    public static class TextRecord {
        public String text;

        TextRecord(String text) {
            this.text = text;
        }
    }

    /**
     * Event posted by this manager after writes. type is 1 after batch or single order creation
     * (value 0), 2 after a remark and 3 after obsoleting, with value holding the order id in both
     * of those cases.
     */
    public static class SyncRequest {
        public int type;
        public long value;

        public SyncRequest(int type, long value) {
            this.type = type;
            this.value = value;
        }
    }

    /**
     * Each getter returns the one final loader held by this manager, so every caller shares that
     * same instance.
     */
    public PageLoader<DvyProductExtend> getDeliveryOrderDetailPager() {
        return deliveryOrderDetailPager;
    }

    public PageLoader<DeliveryOrder> getDeliveryOrderPager() {
        return deliveryOrderPager;
    }

    public PageLoader<Delivery> getDeliveryTaskPager() {
        return deliveryTaskPager;
    }

    public PageLoader<DvyProductExtend> getMergeDeliveryPager() {
        return mergeDeliveryPager;
    }
}
