/*
 * Backs the offline customer list: search queries OfflineCorpManager and sends the results to
 * view.showCustomers, and selectCustomer applies a customer to the cart before telling the view.
 * The instance registers with EventBus when constructed and unregisters in onDestroy, so it stays
 * on the bus until destroyed. Cart sync events are turned into a main-thread refreshCartInfo call
 * on the view.
 */
package com.cytatix.operator.biz.offline.customer;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineSaleManager;
import com.cytatix.operator.pojo.Customer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class OfflineCustomerListPresenter extends BasePresenter<CustomerListView> implements CustomerListPresenter {

    @Inject
    OfflineSaleManager offlineSaleManager;

    @Inject
    OfflineCorpManager customerSearchRepository;

    @Inject
    OfflineCustomerListPresenter() {
        // Registration happens in the constructor, before any field injection, so events can
        // arrive while the injected fields are still null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void selectCustomer(Customer customer) {
        offlineSaleManager.applyCustomerToCart(customer);
        // The view is told only after the cart has been updated, so it sees the new customer.
        view.onCustomerSelected(customer);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshCartInfo() {
        view.refreshCartInfo();
    }

    @Override
    public void search(String key) {
        // The returned handle goes to addDisposable2. Errors are swallowed, so on failure the view
        // keeps its current rows.
        addDisposable2(customerSearchRepository.queryCustomers(key, new Callback<List<Customer>>() {
            @Override
            public void onSuccess(List<Customer> data) {
                view.showCustomers(data);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    @Subscribe
    public void onShoppingCartCustomerUpdate(OfflineSaleManager.CartSyncEvent event) {
        // EventBus's default thread mode delivers on the posting thread, so the view refresh is
        // scheduled on the main thread with a delay of 0.
        addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(() -> refreshCartInfo(), 0L));
    }
}
