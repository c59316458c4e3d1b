/*
 * Drives the customer list screen: pages customers through one paging loader and view option
 * created on first use, adds title and interval rows, builds the sort menu and filter data, and
 * runs one-shot actions such as setting the cart customer or linking a customer to a company.
 * attachView must run first, since it registers for EventBus and reads the fast-version flag used
 * by buildSortOptions. onDestroy unregisters and removes the view option from the loader. Most
 * event handlers re-run work on the main thread after 500 ms, reusing the last request.
 */
package com.cytatix.operator.biz.customer;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import android.content.res.Resources;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe 客户列表
 */
public class CustomerListPresenter extends BasePresenter<CustomerListFragment> {

    @Inject
    CorporationManager customerManager;

    /**
     * Last request passed to loadCustomers; the refresh handlers reuse it.
     */
    private CustomerPageRequest request;
    private PageLoader<Customer> pagingLoader;
    /**
     * Registered with pagingLoader once; every later page load or reload goes through this option.
     */
    private ViewOption<Customer> loadSubscription;
    private boolean isFastVersion;
    /**
     * Read by the callback when a page arrives, so it reflects the most recent loadCustomers call,
     * not the one that created the callback.
     */
    private boolean cleanLoad;

    @Inject
    CustomerListPresenter() {
    }

    @Override
    public void attachView(CustomerListFragment view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
        isFastVersion = customerManager.getCorpRead().isFastVersion();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (loadSubscription != null) {
            pagingLoader.delViewOption(loadSubscription);
        }
    }

    /**
     * The first call creates the loader and registers the callback with this request; later calls
     * only update the fields and start loading. Must run before any refresh event, since the
     * refreshes reuse request.
     */
    public void loadCustomers(CustomerPageRequest request, boolean cleanLoad) {
        this.cleanLoad = cleanLoad;
        this.request = request;
        if (pagingLoader == null) {
            pagingLoader = customerManager.getCustomerPager2();
            loadSubscription = pagingLoader.addViewOption(request, new Callback<ViewOption<Customer>>() {
                @Override
                public void onSuccess(ViewOption<Customer> viewOption) {
                    // A clean load updates the total count and, for union requests, gets its title
                    // and interval rows before the view receives the data.
                    if (CustomerListPresenter.this.cleanLoad) {
                        view.updateSummaryCount(viewOption.total);
                    }
                    // The request read here is the parameter of the first call, which the callback
                    // captured.
                    if (CustomerListPresenter.this.cleanLoad && request.union == 1) {
                        addUnionRecommendHeaders(viewOption.data);
                    }
                    view.onCustomerListLoaded(viewOption.data, viewOption.getHasNext(), CustomerListPresenter.this.cleanLoad);
                }

                @Override
                public void onError(Throwable throwable) {
                    view.updateEmptyView();
                }
            });
        }

        // A plain load asks for the next page; a clean load clears nextTime and listDbExcludeIds,
        // then reloads the first page.
        if (!cleanLoad) {
            addDisposable(pagingLoader.loadNextPageOf(loadSubscription));
        } else {
            //清空
            request.nextTime = null;
            request.listDbExcludeIds = null;
            addDisposable(pagingLoader.reloadFirst(loadSubscription));
        }
    }


    /**
     * Changes the list in place. For example, recommended R1, R2 and others N1, N2 become title,
     * R1, R2, interval, N1, N2: the title goes at index 0, then the scan from index 1 finds N1 at
     * index 3 and inserts the interval there. If every customer is recommended no interval is
     * added; if the first is not, nothing is added.
     */
    private void addUnionRecommendHeaders(List<Customer> data) {
        if (data.isEmpty()) {
            return;
        }
        //第一判断第一个id是否属于重点推荐区域，如果是，  那么在index 0 插入标题，在第一个非重点推荐区域， 插入间隔
        if (data.get(0).customerEntity.unionRecommend) {
            Customer header = new Customer();
            header.itemType = 1;
            data.add(0, header);
            int interValIndex = -1;
            for (int i = 1; i < data.size(); i++) {
                Customer item = data.get(i);
                if (item.customerEntity.unionRecommend) {
                    continue;
                }
                interValIndex = i;
                break;
            }
            if (interValIndex != -1) {
                Customer interval = new Customer();
                interval.itemType = 2;
                data.add(interValIndex, interval);
            }
        }
    }

    public void loadCategories() {
        // Categories are loaded for the current staff; errors are ignored.
        long staffId = DIProvider.getStaffManager().getCurrentStaff().staffId;
        addDisposable(customerManager.loadCustomerCategories(staffId, new Callback<List<CustomerCategory>>() {
            @Override
            public void onSuccess(List<CustomerCategory> customerCategories) {
                view.onFilterDataLoaded(null, customerCategories);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));

    }

    /**
     * Keys are the sort values the adapter matches in its summary label. Creation time, last sale,
     * name and number are always offered. Balance needs a non-fast version and bit 1 of
     * customerFlag, arrears needs a non-fast version and canViewArrears, and turnover and order
     * count share one permission check.
     */
    public List<ListSelectBean> buildSortOptions() {
        List<ListSelectBean> datas = new ArrayList<>();

        Resources resources = KpApp.getAppResources();
        datas.add(new ListSelectBean(resources.getString(R.string.sort_by_create_time), "createTime", false));
        datas.add(new ListSelectBean(resources.getString(R.string.sort_by_last_sale), "lastSaleTime", false));

        if (!isFastVersion && (customerManager.getCorporationSetting2().customerFlag & 1) != 0) {
            datas.add(new ListSelectBean(resources.getString(R.string.sort_by_balance), "customerBalance", false));
        }
        if (!isFastVersion && canViewArrears()) {
            datas.add(new ListSelectBean(resources.getString(R.string.sort_by_most_arrears), "totalSaleDebt", false));
        }
        if (AuthorityUtils.hasOrderExtendPermission(16384L)) {
            datas.add(new ListSelectBean(resources.getString(R.string.sort_by_maximum_turnover), "saleAmount", false));
            datas.add(new ListSelectBean(resources.getString(R.string.sort_by_most_orders), "orderNum", false));
        }
        ListSelectBean sortNameAsc = new ListSelectBean(resources.getString(R.string.customer_name), "customerName", false);
        ListSelectBean sortNoAsc = new ListSelectBean(resources.getString(R.string.customer_no), "customerNo", false);
        datas.add(sortNameAsc);
        datas.add(sortNoAsc);
        for (ListSelectBean sorter : datas) {
            sorter.setEnabled(true);
        }
        return datas;
    }

    public boolean canViewArrears() {
        return AuthorityUtils.hasOrderExtendPermission(1048576L);
    }

    @Subscribe
    public void onCustomerCompanyUpdate(CorporationManager.CompanyDeletedEvent event) {
        // Reloads the list from the first page 500 ms later on the main thread; the task is
        // tracked with addDisposable.
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::refreshCustomers, 500));

    }

    @Subscribe
    public void onCustomerUpdate(CorporationManager.CustomerEvent event) {
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> handleCustomerEvent(event), 500));
    }

    @Subscribe
    public void onDefaultCustomerUpdateEvent(CorporationManager.StaffOptions event) {
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::refreshCustomersOnDefault, 500));

    }

    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot cartSnapshot) {
        // Unlike the other handlers, this one runs at once and first checks that a view is
        // attached.
        if (view != null) {
            view.refreshTouristView();
            view.notifyDataChanged();
        }
    }

    @Subscribe
    public void onShoppingCartCustomerUpdate(OrderManager.ProductRefreshEvent event) {
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::reloadCartAfterUpdate, 500));
    }

    /**
     * Index 1 re-sorts by creation time, 2 updates the row in place, 3 removes it; any other index
     * does nothing.
     */
    private void handleCustomerEvent(CorporationManager.CustomerEvent event) {
        switch (event.index) {
            case 1:
                //添加到最顶部
                view.sortByCreateTime();
                break;
            case 2:
                view.updateCustomerInfo(event.customerId, event.customerInfo);
                break;
            case 3:
                view.removeCustomerById(event.customerId);
                break;
        }
    }

    /**
     * Both refreshes reuse the last request with a clean load, so loadCustomers must have run
     * before.
     */
    private void refreshCustomers() {
        loadCustomers(request, true);
    }

    private void refreshCustomersOnDefault() {
        loadCustomers(request, true);
    }

    private void reloadCartAfterUpdate() {
        view.refreshCurrentCustomerView();
    }

    public void addToCart(Customer.CustomerInfo customer) {
        // addToCart reports success through onCurrentCustomerChanged and calls hideKeyboard only
        // on error, unlike the actions below, which call it on both outcomes.
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getPurchaseManager().updateCartCustomer(customer, new Callback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                view.onCurrentCustomerChanged(shoppingCart);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }

    public void associateJointMallCustomer(long companyId, long customerId) {
        view.showToast("");
        addDisposable(customerManager.relevanceJointMall2(companyId, customerId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                view.hideKeyboard();
                view.finishSelect();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(throwable);
                // One specific server error code makes the view finish with that code; other
                // errors are shown as the exception's toast message.
                if (apiException.getCode() == 230076) {
                    view.finishWithCode(apiException.getCode());
                } else {
                    view.showToastMessage(apiException.getToastMsg());
                }
            }
        }));
    }

    public void associateCompany(long companyId, long customerId, long staffId) {
        view.showToast("");
        addDisposable(customerManager.addCompanyMember2(companyId, customerId, staffId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }

    public void loadCustomerSum(CustomerPageRequest request) {
        view.showToast("");
        addDisposable(customerManager.queryCustomerSum(request, new Callback<CustomerSum>() {
            @Override
            public void onSuccess(CustomerSum sum) {
                view.hideKeyboard();
                view.showSummary(sum);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }

    public void removeCustomerFromCategory(long categoryId, long customerId) {
        view.showToast("");
        // Sends categoryId and customerId to mergeCustomer; on success the view finishes through
        // finishWithCustomer.
        addDisposable(customerManager.mergeCustomer(categoryId, customerId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                view.hideKeyboard();
                view.finishWithCustomer();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }

    public void loadStaffs() {
        // The view gets the staff list with a null category list, the reverse of loadCategories,
        // so each call fills one part of the filter.
        addDisposable(customerManager.fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffs) {
                view.onFilterDataLoaded(staffs, null);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }
}
