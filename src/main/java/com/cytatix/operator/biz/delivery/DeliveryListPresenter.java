/*
 * Presents the delivery task list: it pages tasks through one shared request object, fetches
 * remaining-quantity statistics, checks lock and merge state before handing tasks to the view,
 * submits batched delivery orders and lists stores for the filter. The first loadDeliveries call
 * creates one pager and registers one callback on it. That callback writes a cursor of a time plus
 * excluded ids back into pageRequest, so the next page resumes after the last item shown. EventBus
 * subscriptions are registered in attachView and removed in onDestroy, and they turn order and
 * delivery events into a first-page reload delayed by 1500 ms. Each request's disposable is passed
 * to addDisposable2.
 */
package com.cytatix.operator.biz.delivery;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.DeliveryTaskPageRequest;
import com.cytatix.operator.remote.model.response.CheckMergeDeliveryTaskResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.DeliveryStatisticsResp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeliveryListPresenter extends BasePresenter<DeliveryListFragment> {
    @Inject
    ManagerRegistry deliveryManager;

    /**
     * Created by the first loadDeliveries call and reused from then on; it stays null until then,
     * which is why reloadFirstPage checks it.
     */
    private PageLoader<Delivery> pageDataSource;
    // 配送单列表
    private final DeliveryTaskPageRequest pageRequest = new DeliveryTaskPageRequest();
    /**
     * Handle returned when the page callback is registered; onDestroy passes it back to
     * delViewOption.
     */
    private ViewOption<Delivery> pageSubscription;
    // 是否有新的云订单最新
    private boolean newCloudOrderPending;
    /**
     * Remembers whether the latest loadDeliveries call was a refresh, because the page callback is
     * built once and cannot see later call arguments.
     */
    private boolean refresh;

    @Inject
    public DeliveryListPresenter() {

    }

    /**
     * Restarts the list from its first page by clearing the paging cursor. It does nothing until
     * loadDeliveries has created the pager, so events that arrive earlier cause no reload.
     */
    private void reloadFirstPage() {
        if (pageDataSource != null) {
            pageRequest.nextTime = null;
            pageRequest.listDbExcludeIds = null;
            addDisposable2(pageDataSource.reloadCurrent());
        }
    }

    /**
     * 提交配送单
     */
    public void submitDelivery(List<Long> taskIds, Warehouse warehouse) {
        view.showErrorCode(R.string.saving);
        addDisposable2(deliveryManager.getDeliveryManager()
                .batchCreateDeliveryOrder2(taskIds, warehouse, new Callback<CommonResponse>() {
                    @Override
                    public void onSuccess(CommonResponse result) {
                        view.hideKeyboard();
                        view.onTaskSelected(result.id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                        ApiException exception = ApiException.wrap(e);
                        // Only these two error codes show the server message in a dialog; any
                        // other failure ends after hideKeyboard with nothing shown.
                        if (exception.getCode() == 210104 || exception.getCode() == 400024) {
                            view.showMessageDialog(exception.getMsg());
                        }

                    }
                }));
    }


    /**
     * 校验配送任务是否可以合并
     */
    public void checkMergeDelivery(final List<Long> taskIds) {
        view.showToast("");
        addDisposable2(deliveryManager.getDeliveryManager()
                .checkMergeDelivery2(taskIds, new Callback<CheckMergeDeliveryTaskResp>() {

                    @Override
                    public void onSuccess(CheckMergeDeliveryTaskResp result) {
                        view.hideKeyboard();
                        // On conflict the merge screen gets the server's narrowed task id list and
                        // its message. Otherwise the selected ids are passed as both the selection
                        // and the mergeable set, with no message.
                        if (result.conflict) {
                            view.openMergeActivity(taskIds, result.taskIds, result.msg, false);
                        } else {
                            view.openMergeActivity(taskIds, taskIds, null, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                    }
                }));
    }

    /**
     * 校验该配送任务是否已经已经锁定
     */
    public void verifyDeliveryTask(final Delivery delivery) {
        view.showToast("");
        addDisposable2(deliveryManager.getDeliveryManager()
                .checkTaskLock2(delivery.dvyTaskId, new Callback<CommonResponse>() {

                    @Override
                    public void onSuccess(CommonResponse result) {
                        view.hideKeyboard();
                        // A true result opens the task directly. Otherwise type 1 shows a confirm
                        // dialog that carries the delivery, and any other type shows only the
                        // message.
                        if (result.result) {
                            view.openOperation(delivery);
                        } else {
                            if (result.type == 1) {
                                view.showConfirmDialog(result.msg, delivery);
                            } else {
                                view.showOneButtonDialog(result.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                    }
                }));
    }

    /**
     * 表单统计信息
     */
    public void loadStatistics() {
        view.showToast("");
        // Uses the same pageRequest as the list, so the statistics follow whatever filters the
        // last loadDeliveries call wrote.
        addDisposable2(deliveryManager.getDeliveryManager()
                .getDeliveryStatistics2(pageRequest, new Callback<DeliveryStatisticsResp>() {

                    @Override
                    public void onSuccess(DeliveryStatisticsResp result) {
                        view.hideKeyboard();
                        // A null body is shown as zero remaining tasks and zero remaining
                        // quantity.
                        if (result != null) {
                            view.setStatistics(result.remainTaskQuantity, result.remainDeliveryQuantity, true);
                        } else {
                            view.setStatistics(0, 0, true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                    }
                }));
    }

    /**
     * 配送任务列表
     */
    public void loadDeliveries(boolean refresh, String key, long storeId, long startAt,
            long endAt, int searchTimeType, List<Staff> selectStaffList) {
        this.refresh = refresh;
        // A refresh clears the cursor so loading starts from the top; a non-refresh call keeps the
        // cursor the callback left, for loadNextPage.
        if (refresh) {
            pageRequest.nextTime = null;
            pageRequest.listDbExcludeIds = null;
        }
        // The pager and its callback are created only once; later calls reuse them and change only
        // the request fields.
        if (pageDataSource == null) {
            // 创建数据分页处理器
            pageDataSource = deliveryManager.getDeliveryManager().getDeliveryTaskPager();
            // 创建列表更新观察器
            Callback<ViewOption<Delivery>> pageCallback = new Callback<ViewOption<Delivery>>() {
                @Override
                public void onSuccess(ViewOption<Delivery> result) {
                    // Any successful load clears the pending cloud-order retry flag.
                    newCloudOrderPending = false;
                    List<Delivery> deliveryList = result.data;
                    // Builds the next-page cursor from the last item's createTime plus the ids of
                    // the trailing items that share that time, walking back until a time differs.
                    // Example: createTimes [120, 100, 100, 100] for ids 1 to 4 give nextTime 100
                    // and excluded ids "4", "3", "2", and id 1 stops the walk. An empty page
                    // leaves the earlier cursor as it was.
                    if (!deliveryList.isEmpty()) {
                        pageRequest.nextTime = deliveryList.get(deliveryList.size() - 1).createTime;
                        pageRequest.listDbExcludeIds = new ArrayList<>();
                        pageRequest.listDbExcludeIds.add(
                                String.valueOf(deliveryList.get(deliveryList.size() - 1).dvyTaskId));
                        if (deliveryList.size() > 1) {
                            for (int i = deliveryList.size() - 2; i >= 0; i--) {
                                if (deliveryList.get(i).createTime != pageRequest.nextTime) {
                                    break;
                                }
                                pageRequest.listDbExcludeIds
                                        .add(String.valueOf(deliveryList.get(i).dvyTaskId));
                            }
                        }
                    }

                    view.setDeliveries(result.data, result.getHasNext());

                    // Reads the field, not a parameter, because this callback is shared by every
                    // later loadDeliveries call.
                    if (DeliveryListPresenter.this.refresh) {
                        view.setStatistics(0, 0, false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // While a cloud-order reload is pending, a failed load goes through
                    // onNewCloudOrder and schedules another delayed reload. Reloads therefore
                    // repeat every 1500 ms until one succeeds.
                    if (newCloudOrderPending) {
                        onNewCloudOrder(null);
                    }
                    view.finishRefresh();
                }
            };
            // This same pageRequest instance is registered here and then changed in place by later
            // calls, including the cursor writes above.
            pageSubscription = pageDataSource.addViewOption(pageRequest, pageCallback);
        }
        // Filters are written after the pager exists and before the load, so each load carries the
        // filters of its own call.
        pageRequest.searchText = key;
        pageRequest.storeId = storeId;
        pageRequest.startTime = startAt;
        pageRequest.endTime = endAt;
        pageRequest.rangeType = searchTimeType;

        if (refresh) {
            addDisposable2(pageDataSource.reloadCurrent());
        } else {
            addDisposable2(pageDataSource.loadNextPage());
        }
    }

    /**
     * 机构下所有店铺
     */
    public void loadStores(boolean showLoading) {
        if (showLoading) {
            view.showErrorCode(R.string.loading);
        }

        addDisposable2(deliveryManager.getSaleManager()
                .listStoresForStaff(new Callback<List<Store>>() {
                    @Override
                    public void onSuccess(List<Store> result) {
                        // The list returned by prependAllStoreOption replaces the server list, and
                        // its first entry gets storeId -1 before the view receives it.
                        result = CorporationManager.prependAllStoreOption(result);
                        result.get(0).storeId = -1L;
                        view.setStores(result, showLoading);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                    }
                }));
    }

    @Override
    public void attachView(DeliveryListFragment deliveryListFragment) {
        super.attachView(deliveryListFragment);
        // Registering here pairs with unregister in onDestroy; the subscriber methods below fire
        // only between the two.
        EventBus.getDefault().register(this);
    }

    // 语音播报
    public void loadStaffConfig(int sendProductVoice) {
        view.showToast("");

        // Goes through DIProvider's shop manager rather than the injected registry; on success the
        // view refreshes its voice icon.
        addDisposable2(DIProvider.getShopManager().getSaleManager().updateStaffVoiceBroadcast(sendProductVoice, new Callback<StaffConfig>() {
            @Override
            public void onSuccess(StaffConfig result) {
                view.hideKeyboard();
                view.updateVoiceIcon();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // This is set only once loadDeliveries has run, so a presenter destroyed before any load
        // skips the removal.
        if (pageSubscription != null) {
            pageDataSource.delViewOption(pageSubscription);
        }
    }

    @Subscribe
    public void onNewCloudOrder(OrderManager.LongEvent event) {
        // 有新的云订单需要订单
        newCloudOrderPending = true;
        scheduleReload();
    }

    @Subscribe
    public void onUpdateDeliveryOrderEvent(DeliveryManager.SyncRequest event) {
        scheduleReload();
    }

    public void scheduleReload() {
        // Posts reloadFirstPage to the main thread after 1500 ms. Each call schedules its own
        // reload and calls are not merged, so a burst of events can trigger several reloads.
        addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::reloadFirstPage, 1500));
    }

    public List<DateRangeItem> getDateOptions() {
        return DateRangeUtils
                .createRangeItems(2, 3, 4, 5, 6, 8);
    }

    @Subscribe
    public void onSendProductVoiceSettingEvent(VoiceBroadcastActivity.ProductSendEvent eventBusEvent) {
        if (view != null) {
            view.updateVoiceIcon();
        }
    }
}
