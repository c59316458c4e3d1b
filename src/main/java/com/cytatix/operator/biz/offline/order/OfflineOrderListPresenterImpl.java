/*
 * Fetches offline orders for a status tab and keyword through OfflineOrderManager and passes them
 * to the view. It builds the tab list from the corporation setting and runs the two-step cart
 * reset and order-modify flow for editing. The last tab and keyword are stored so an
 * OrderDataChangedEvent from the EventBus reruns the same query. Registration happens in the
 * constructor and is undone in onDestroy, so each instance keeps receiving events until it is
 * destroyed.
 */
package com.cytatix.operator.biz.offline.order;

import android.content.res.Resources;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.OfflineRespExt;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.StockFlagChecker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.callback.Callback;
import menu.OrderStatusTab;

public class OfflineOrderListPresenterImpl extends BasePresenter<OfflineOrderListView> implements OfflineOrderListPresenter {
    private int selectedTab;
    private String searchKeyword;

    @Inject
    OfflineOrderManager offlineOrderManager;
    @Inject
    StockFlagChecker settingManager;
    @Inject
    OfflineCorpManager accountManager;

    @Inject
    OfflineOrderListPresenterImpl() {
        EventBus.getDefault().register(this);
    }

    @Override
    public List<OrderStatusTab> getStatusTabs() {
        Resources resources = KpApp.getAppResources();
        List<OrderStatusTab> statusTabs = new ArrayList<>();
        //确定的默认菜单
        statusTabs.add(new OrderStatusTab(0, resources.getString(R.string.order_confirmed), true));
        statusTabs.add(new OrderStatusTab(1, resources.getString(R.string.order_draft), false));
        if (settingManager.isModuleFlag1Set(accountManager.getCorporationSetting())) {
            statusTabs.add(new OrderStatusTab(3, resources.getString(R.string.delivery_wait), false));
            statusTabs.add(new OrderStatusTab(5, resources.getString(R.string.delivery_sent), false));
        }
        statusTabs.add(new OrderStatusTab(2, resources.getString(R.string.debt_order), false));
        statusTabs.add(new OrderStatusTab(4, resources.getString(R.string.return_order), false));
        return statusTabs;
    }

    @Override
    public void loadOrders(int statusTab, String searchText) {

        // Stored before querying so onShoppingCartUpdate can repeat this exact request.
        selectedTab = statusTab;
        searchKeyword = searchText;
        addDisposable2(offlineOrderManager.queryOrdersAsync(statusTab, searchText, new Callback<OfflineRespExt<List<Order>, OfflineOrderExtent>>() {
            @Override
            public void onSuccess(OfflineRespExt<List<Order>, OfflineOrderExtent> respExt) {
                // respExt.data may be null or empty and the extent may be null; showOrders handles
                // all three.
                view.showOrders(respExt.data, respExt.extent);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void cancelOrder(final Order order) {
        // Asks the manager to load the order for modification by its id; only success reaches the
        // view, through refreshSale.
        addDisposable2(offlineOrderManager.loadOrderForModifyAsync(order.orderId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.refreshSale();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public void loadShoppingCart(final Order order) {


        // Resets the cart, then hands the order back to the view's onEditOrder, which checks the
        // cart again before going on; the reset's result object is not used.
        addDisposable2(offlineOrderManager.resetCartAsync(new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart offlineShoppingCart) {

                view.onEditOrder(order);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));


    }

    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.OrderDataChangedEvent event) {
        // Reruns the query with the stored tab and keyword; before any loadOrders call these are 0
        // and null.
        loadOrders(selectedTab, searchKeyword);
    }
}
