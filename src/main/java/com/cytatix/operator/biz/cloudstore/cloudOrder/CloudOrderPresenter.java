/*
 * Loads cloud orders page by page for CloudOrderFragment and keeps them fresh. The first
 * loadOrders call creates a pager from OrderManager and one subscription, whose callback feeds
 * pages, the order count and empty-state updates to the view. Later calls reuse that subscription
 * and only choose between reloading the current request and fetching the next page. EventBus
 * notices for new orders and payments schedule a list reload one second later on the main thread;
 * status changes do the same and may also reload statistics, and wechat binding reloads
 * statistics. attachView registers on the bus; onDestroy unregisters and drops the subscription.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.userinfo.safe.SafeActivity;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.request.CloudOrderPageRequest;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import menu.OrderStatusTab;

public class CloudOrderPresenter extends BasePresenter<CloudOrderFragment> {
    @Inject
    OrderManager orderManager;

    /**
     * Created together with orderDataSource on the first loadOrders call and null before that.
     */
    private ViewOption<Order> orderSubscription;
    private PageLoader<Order> orderDataSource;
    private boolean statisticsEnabled;
    private CloudOrderPageRequest lastRequest;
    /**
     * Set by a new-order notice and cleared by the next successful load; a load error while it is
     * set schedules another reload.
     */
    private boolean hasNewOrder;
    /**
     * The shared callback reads this when the response arrives, so it reflects the latest
     * loadOrders call, not the first.
     */
    private boolean isRefreshing;

    @Inject
    CloudOrderPresenter() {
    }

    /**
     * Tab ids 0, 1 and 2 map to all, paid and unpaid, in that list order; view.getString needs an
     * attached view.
     */
    public List<OrderStatusTab> getFilterTabs() {
        List<OrderStatusTab> tabs = new ArrayList<>();
        tabs.add(new OrderStatusTab(0, view.getString(R.string.all), false));
        tabs.add(new OrderStatusTab(1, view.getString(R.string.paid), false));
        tabs.add(new OrderStatusTab(2, view.getString(R.string.no_paid), false));
        return tabs;
    }

    public void loadOrders(boolean isRefresh, CloudOrderPageRequest request) {
        isRefreshing = isRefresh;
        lastRequest = request;

        if (orderDataSource == null) {
            orderDataSource = orderManager.getCloudOrderPager();
            // Only one subscription per presenter. Its callback captures this first call's
            // request, which loadPendingCount keeps using even if later calls pass another request
            // object.
            orderSubscription = orderDataSource.addViewOption(request, new Callback<ViewOption<Order>>() {
                @Override
                public void onSuccess(ViewOption<Order> response) {
                    hasNewOrder = false;
                    view.onOrdersLoaded(isRefreshing, response.data, response.getHasNext());
                    // When serverListDb equals 1, the count comes from a separate request.
                    // Otherwise only a refresh takes response.total, so loading the next page
                    // leaves the count as it was.
                    if (response.getServerListDb() != null && response.getServerListDb() == 1) {
                        // 从服务器拉取订单数量
                        loadPendingCount(request);
                    } else if (isRefreshing) {
                        view.orderCount = response.total;
                        TaskDispatcher.getInstance().post(new OrderManager.IntEvent(view.orderCount));
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    // Calls onNewCloudOrder again, which reloads one second later; while loads
                    // keep failing this repeats every second until a success clears hasNewOrder.
                    if (hasNewOrder) {
                        onNewCloudOrder(null);
                    }
                    view.updateEmptyView();
                }
            });
        }

        // A refresh clears maxTime and excludeIds on the caller's own request object before
        // reloading, so the caller sees them cleared too.
        if (isRefreshing) {
            request.maxTime = null;
            request.excludeIds = null;
            addDisposable(orderDataSource.reloadCurrent());
        } else {
            addDisposable(orderDataSource.loadNextPage());
        }
    }

    /**
     * Errors are ignored, so view.orderCount keeps its previous value.
     */
    private void loadPendingCount(CloudOrderPageRequest request) {
        addDisposable(orderManager.getCloudOrderCount2(request, new Callback<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                view.orderCount = response;
                TaskDispatcher.getInstance().post(new OrderManager.IntEvent(view.orderCount));
            }

            @Override
            public void onError(Throwable ex) {

            }
        }));
    }

    private void reloadOnOrderUpdate(OrderManager.OrderStatusEvent event) {
        // Statistics reload only for status 2, and only when enabled; the order list reloads for
        // every status change.
        if (event.status == 2) {
            loadStatistics();
        }
        loadOrders(true, lastRequest);
    }

    private void reloadOrders() {
        // Does nothing until loadOrders has created the pager, so notices that arrive before the
        // first load are dropped.
        if (orderDataSource != null) {
            loadOrders(true, lastRequest);
        }
    }

    public void setStatisticsEnabled(boolean enabled) {
        this.statisticsEnabled = enabled;
    }

    public void loadStatistics() {
        // Off until setStatisticsEnabled(true) is called.
        if (!statisticsEnabled) {
            return;
        }

        addDisposable(orderManager.getMiniProgramStatistic(new Callback<MinProgramStatistResp>() {
            @Override
            public void onSuccess(MinProgramStatistResp response) {
                view.updateMinProgramStatistics(response);
            }

            @Override
            public void onError(Throwable ex) {
                // A failed request hides the mini-program view.
                view.hideMinProgram();
            }
        }));
    }

    @Override
    public void attachView(CloudOrderFragment view) {
        super.attachView(view);
        // Registers on the default EventBus so the @Subscribe methods below receive events;
        // onDestroy unregisters to match.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (orderSubscription != null) {
            // orderDataSource is non-null whenever orderSubscription is, because both are set in
            // the same branch.
            orderDataSource.delViewOption(orderSubscription);
        }
    }

    /**
     * 接收到新的云订单通知
     */
    @Subscribe
    public void onNewCloudOrder(OrderManager.SyncEvent e) {
        hasNewOrder = true;
        scheduleDelayedReload();
    }

    /**
     * 新的云付款通知
     */
    @Subscribe
    public void onNewCloudPay(OrderManager.NameEvent e) {
        scheduleDelayedReload();
    }

    /**
     * 用户绑定微信成功通知
     */
    @Subscribe
    public void onBindWeChatUpdateEvent(SafeActivity.RefreshEvent e) {
        loadStatistics();
    }

    /**
     * 云订单状态发生变化
     */
    @Subscribe
    public void onCloudOrderUpdateEvent(OrderManager.OrderStatusEvent e) {
        // Waits one second on the main thread before reloading; the scheduled task is tracked
        // through addDisposable.
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> reloadOnOrderUpdate(e), 1000L));
    }

    private void scheduleDelayedReload() {
        // One-second delay shared by new-order and new-payment notices; each notice schedules its
        // own reload.
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::reloadOrders, 1000L));
    }
}
