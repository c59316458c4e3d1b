/*
 * Runs the visitor list for the fragment. On the first load it registers one view option with the
 * shared customer-list pager, then reloads or pages on each call; results render rows and, on a
 * refresh, tab counts. Delete, add-to-cart, fetch-and-select and save-as-customer requests are
 * tracked through addDisposable2. Event-bus registration starts in attachView and ends in
 * onDestroy. Between those calls, cart events redraw the adapter, and customer or visitor events
 * schedule a reload 500 ms later unless paused.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VisitorRecordPresenter extends BasePresenter<VisitorRecordFragment> {
    /**
     * Fetched lazily on the first loadVisitors. pendingRequest is the handle removed again in
     * onDestroy.
     */
    private PageLoader<Customer> pager;
    /**
     * The success callback reads this field when results arrive, so it holds the mode of the most
     * recent request.
     */
    private boolean isRefresh;

    /**
     * Set by the fragment; when true, event-driven reloads are skipped, but explicit loadVisitors
     * calls still run.
     */
    private boolean paused;
    private ViewOption pendingRequest;

    /**
     * Passed to addCustomer2; handleSaveError shows a dialog for these same two codes.
     */
    private List<Integer> ignoredErrorCodes = Arrays.asList(230014, 230016);

    @Inject
    VisitorRecordPresenter() {
    }

    public void loadVisitors(boolean isRefresh, VisitorPageRequest request) {
        this.isRefresh = isRefresh;
        // The request argument is used only here, on the first call; later calls reload or page
        // the option already registered.
        if (pager == null) {
            pager = DIProvider.getShopManager().getSaleManager().getCustomerListPager();
            pendingRequest = pager.addViewOption(request, new Callback<ViewOption<Customer>>() {
                @Override
                public void onSuccess(ViewOption<Customer> viewOption) {
                    view.renderCustomers(viewOption.data, viewOption.getHasMore());

                    // 仅刷新时更新各标签的数量
                    if (VisitorRecordPresenter.this.isRefresh) {
                        Double visitTotal = viewOption.getExtendDouble("totalNum");
                        Double touristTotal = viewOption.getExtendDouble("touristNum");
                        Double customerTotal = viewOption.getExtendDouble("customerNum");
                        view.updateTabCounts(visitTotal, touristTotal, customerTotal);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // Ends the refresh indicators and shows the empty image if the list has no
                    // rows.
                    view.updateEmptyView();
                }
            });
        }
        if (isRefresh) {
            addDisposable2(pager.reloadCurrent());
        } else {
            addDisposable2(pager.loadNextPage());
        }
    }

    public void deleteVisit(long visitId) {
        view.showToast("");

        addDisposable2(DIProvider.getShopManager().getSaleManager().deleteTourist2(visitId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.hideKeyboard();
                // Triggers the same delayed reload a visitor event would, without going through
                // the event bus.
                onVisitorUpdate(new CorporationManager.SupplierOptions());
            }

            @Override
            public void onError(Throwable error) {
                view.hideKeyboard();
            }
        }));
    }

    public void addCustomerToCart(Customer customer) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getPurchaseManager().updateCartCustomer(customer.customerEntity,
                new Callback<ShoppingCart>() {
                    @Override
                    public void onSuccess(ShoppingCart data) {
                        view.hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.hideKeyboard();
                    }
                }));
    }

    @Override
    public void attachView(VisitorRecordFragment view) {
        super.attachView(view);
        // Paired with the unregister in onDestroy; without it the @Subscribe methods below receive
        // nothing.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取客户详情后选中该客户
     */
    public void fetchCustomerAndOpen(Customer customer) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().fetchCustomers(customer.customerEntity.customerId,
                new Callback<Customer>() {
                    @Override
                    public void onSuccess(Customer data) {
                        view.hideKeyboard();
                        // Hands over the freshly fetched customer rather than the list entry.
                        view.onCustomerSelected(data);

                    }

                    @Override
                    public void onError(Throwable error) {
                        view.hideKeyboard();
                    }
                }));
    }

    public void saveCustomer(Customer customer) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().addCustomer2(customer, ignoredErrorCodes, true,
                new Callback<Customer>() {
                    @Override
                    public void onSuccess(Customer data) {
                        view.hideKeyboard();
                        view.onAddSuccess(data);
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.hideKeyboard();
                        handleSaveError(error);
                    }
                }));
    }

    public void handleSaveError(Throwable error) {
        // ApiException.wrap gives a code for any throwable; codes other than the two below are
        // silently ignored.
        int code = ApiException.wrap(error).getCode();
        switch (code) {
            case 230014:
                view.showMessageDialog(view.getString(R.string.phone_is_exist));
                break;
            case 230016:
                view.showMessageDialog(view.getString(R.string.email_is_exist));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // pendingRequest is only set together with pager, so pager is non-null when the option is
        // removed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (pendingRequest != null) {
            pager.delViewOption(pendingRequest);
        }
    }


    @org.greenrobot.eventbus.Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot snapshot) {
        // Skips the redraw when no view is attached.
        if (view != null) {
            view.refreshAdapter();
        }
    }

    private void refreshCustomerList() {
        if (!paused && pager != null) {
            // Marked as a refresh so the success callback also updates the tab counts.
            isRefresh = true;
            pager.reloadCurrent();
        }
    }

    private void refreshVisitorList() {
        if (!paused && pager != null) {
            isRefresh = true;
            pager.reloadCurrent();
        }
    }


    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onCustomerUpdate(CorporationManager.CustomerEvent event) {
        // Runs the reload 500 ms later on the main thread; the scheduled task is tracked as a
        // disposable.
        addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(() -> refreshCustomerList(), 500L));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onVisitorUpdate(CorporationManager.SupplierOptions event) {
        addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(() -> refreshVisitorList(), 500L));
    }
}
