/*
 * Shows a paged list of visitor records under three tabs (all, tourists, customers) and turns user
 * actions into presenter calls. Tab selection, pull-to-refresh, load-more and applySearch all edit
 * the one pageRequest and call loadVisitors. The presenter answers through renderCustomers,
 * updateTabCounts and updateEmptyView. beforeInitViews must run before initViews, since the
 * adapter and first load use the lists and request it creates. With the selectCustomer extra set,
 * the list acts as a picker: row taps are ignored, event-driven reloads are paused, and the order
 * icon sends the fetched customer to CustomerListActivity.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.CustomerListActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.databinding.FragmentVisitorRecordBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.history.HistoryEventListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import menu.SimpleTabEntity;

public class VisitorRecordFragment extends InjectableFragment<FragmentVisitorRecordBinding, VisitorRecordPresenter> {
    @Inject
    VisitorRecordPresenter presenter;
    /**
     * loadVisitors hands this object to the pager only on its first call, so tab and search
     * changes are made on this same instance rather than on a new request.
     */
    private VisitorPageRequest pageRequest;
    private VisitorRecordAdapter adapter;

    /**
     * The adapter is built on this list, so it is cleared and refilled in place, never replaced.
     */
    private List<Customer> customers;
    /**
     * Kept in tab order all, tourist, customer; a tab's position maps to visitRecordType as
     * position + 1.
     */
    private ArrayList<CustomTabEntity> tabItems;
    /**
     * Last-page flag from the presenter; load-more only requests another page while it is true.
     */
    private boolean hasMore = false;

    private boolean selectCustomer;

    private HistoryEventListener historyListener;

    @Override
    protected VisitorRecordPresenter createPresenter() {
        // Returns the field-injected instance, so it is null if called before member injection has
        // run in onAttach.
        return presenter;
    }

    @Override
    protected void beforeInitViews() {
        customers = new ArrayList<>();
        tabItems = new ArrayList<>();
        pageRequest = DataManager.getInstance().createVisitorPageRequest();

        // Defaults to false when the extra is absent. requireActivity throws if the fragment is
        // not attached yet.
        selectCustomer = requireActivity().getIntent().getBooleanExtra("selectCustomer", false);
    }

    @Override
    protected void initViews() {
        // Each tab starts with a count of 0 until the first refresh result calls updateTabCounts.
        tabItems.add(new SimpleTabEntity(String.format(getString(R.string.visitor_all_num_format), 0)));
        tabItems.add(new SimpleTabEntity(String.format(getString(R.string.visitor_tourist_num_format), 0)));
        tabItems.add(new SimpleTabEntity(String.format(getString(R.string.visitor_customer_num_format), 0)));
        binding.commonTabLayout.setTabData(tabItems);
        adapter = new VisitorRecordAdapter(R.layout.item_of_visitor_record, customers, selectCustomer);

        binding.rvVisitor.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvVisitor.setHasFixedSize(true);
        binding.rvVisitor.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvVisitor.setItemAnimator(new DefaultItemAnimator());
        binding.rvVisitor.setAdapter(adapter);

        // In picker mode the presenter skips its delayed reloads triggered by customer and visitor
        // events; explicit loads still run.
        mPresenter.setPaused(selectCustomer);
        // Loads as a refresh so the success callback also fills the tab counts.
        mPresenter.loadVisitors(true, pageRequest);
    }

    @Override
    protected void afterInitViews() {
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For example, tab 0 gives type 1 and tab 2 gives type 3.
                pageRequest.visitRecordType = position + 1;
                mPresenter.loadVisitors(true, pageRequest);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMore) {
                    mPresenter.loadVisitors(false, pageRequest);
                } else {
                    // No further page exists, so the load-more gesture is ended at once instead of
                    // waiting for a result.
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadVisitors(true, pageRequest);
            }
        });

        adapter.setOnItemClickListener((view, position) -> onItemChildClick(view, position));
    }

    /**
     * 处理item上的点击事件
     *
     * @param view     点击的控件
     * @param position 该控件所在的item的位置
     */
    private void onItemChildClick(View view, int position) {
        // Guards against a stale click whose row is gone; NO_POSITION would make customers.get
        // throw.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Customer customer = customers.get(position);
        switch (view.getId()) {
            case R.id.iv_order_placing: {
                // Only a copy is read here. The icon acts in picker mode, or when the cart lacks
                // either an order id or an order number.
                ShoppingCart cart = DIProvider.getShopManager().getPurchaseManager().getCartCopy();
                //选择客户直接开单，已有订单号时不能点击
                if (selectCustomer || cart.orderId == 0 || TextUtils.isEmpty(cart.orderNum)) {
                    if (customer != null) {
                        // A zero customerId marks a tourist, which takes the conversion branch
                        // below.
                        if (customer.customerEntity.customerId != 0) {
                            if (selectCustomer) {
                                mPresenter.fetchCustomerAndOpen(customer);
                            } else {
                                mPresenter.addCustomerToCart(customer);
                            }
                        } else {
                            //游客转客户
                            Customer copyCustomer = SerializeUtils.deepCopy(customers.get(position));
                            // ORs the values 8 and 1 (together 9) into the existing status bits.
                            copyCustomer.customerEntity.customerStatus |= 8L | 1L;

                            List<ProductSetting.PriceType> priceTypes = DIProvider.getShopManager().getSaleManager()
                                    .getProductSetting2().priceTypeList;
                            long defaultPriceId = DIProvider.getShopManager().getSaleManager().getCorporationSetting2().customerPriceId;
                            long defaultCustomerTagId = DIProvider.getShopManager().getSaleManager().getCorporationSetting2().customerTagId;

                            copyCustomer.customerEntity.customerTagId = 0L;
                            // Without a default tag, the price type is chosen by index. For
                            // example, price type ids [11, 12, 13] with default 12 give
                            // defaultPriceTpye 1; if no id matches, the copied value is kept.
                            if (defaultCustomerTagId == 0L) {
                                for (int i = 0; i < priceTypes.size(); i++) {
                                    if (priceTypes.get(i).priceTypeId == defaultPriceId) {
                                        copyCustomer.customerEntity.defaultPriceTpye = i;
                                        break;
                                    }
                                }
                            } else {
                                copyCustomer.customerEntity.customerTagId = defaultCustomerTagId;
                            }

                            // On success onAddSuccess reloads the list; codes 230014 and 230016
                            // show the phone or email dialog.
                            mPresenter.saveCustomer(copyCustomer);
                        }
                        notifyHistoryListener();
                    }
                }
                break;
            }
            // Both buttons open the same dialog and confirm deletes the visit either way; only the
            // message differs, delete text when visitCloudSwitchType is 1 and blacklist text
            // otherwise.
            case R.id.tv_black:
            case R.id.tv_delete: {
                String message = getString(customer.visitCloudSwitchType == 1 ? R.string.confirm_delete_tourist :
                        R.string.confirm_black_tourist);
                TwoButtonDialog followUpDialog = new TwoButtonDialog.Builder()
                        .setMessage(message)
                        .build(hostActivity);
                followUpDialog.setOnButtonClickListener(new VisitorRecordDeleteCallback(this, customer));
                followUpDialog.show();
                break;
            }
            case R.id.root: {
                if (selectCustomer) {
                    return;
                }
                if (customer != null) {
                    // The full customer object is passed only for a tourist (customerId 0), and
                    // the last flag is true in that same case.
                    CustomerDetailActivity.start(hostActivity, customer.customerEntity.customerId,
                            customer.customerEntity.customerId != 0 ? null : customer, 31,
                            customer.customerEntity.customerId == 0);
                    notifyHistoryListener();
                }
                break;
            }
        }
    }

    /**
     * Called by the presenter on cart events, which can arrive before initViews has created the
     * adapter.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void updateEmptyView() {
        // A delay of 0 ends both indicators at once; this also runs on load errors, so a failed
        // load does not leave them spinning.
        binding.refreshLayout.finishLoadMore(0);
        binding.refreshLayout.finishRefresh(0);

        // pageFlag 2 means a search is active, so an empty result shows the no-search-results
        // image instead of the no-visitors one.
        if (pageRequest.pageFlag == 2) {
            binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
        } else {
            binding.ivEmpty.setImageResource(R.mipmap.no_visitors);
        }
        binding.ivEmpty.setVisibility(customers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the whole list with the presenter's data and turns load-more on or off to match
     * hasMore.
     */
    public void renderCustomers(List<Customer> list, boolean hasMore) {
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        customers.clear();
        customers.addAll(list);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public void applySearch(String key) {
        pageRequest.searchText = key;
        // TextUtils.isEmpty also treats null as empty: null or "" gives flag 1, while "Li" gives
        // flag 2.
        pageRequest.pageFlag = TextUtils.isEmpty(key) ? 1 : 2;

        mPresenter.loadVisitors(true, pageRequest);
    }

    /**
     * The message is shown as the dialog title, with a single confirm button.
     */
    public void showMessageDialog(String message) {
        new OneButtonDialog.Builder()
                .setTitle(message)
                .setButtonText(getString(R.string.confirm))
                .build(hostActivity).show();
    }

    /**
     * Each total must be non-null, since intValue is called on it; fractions are dropped, so 12.0
     * shows as 12.
     */
    public void updateTabCounts(Double visitTotal, Double touristTotal, Double customerTotal) {
        tabItems.clear();
        tabItems.add(new SimpleTabEntity(String.format(getString(R.string.visitor_all_num_format),
                visitTotal.intValue())));
        tabItems.add(new SimpleTabEntity(String.format(getString(R.string.visitor_tourist_num_format),
                touristTotal.intValue())));
        tabItems.add(new SimpleTabEntity(String.format(getString(R.string.visitor_customer_num_format),
                customerTotal.intValue())));
        binding.commonTabLayout.setTabData(tabItems);
    }

    public void onAddSuccess(Customer customer) {
        showToastRes(R.string.add_success);
        // Reloads from the first page so a converted tourist reappears with its new customer data.
        mPresenter.loadVisitors(true, pageRequest);
    }

    /**
     * 客户列表中选中一个客户
     */
    public void onCustomerSelected(Customer customer) {
        // The host must be a CustomerListActivity; any other host makes this cast throw.
        CustomerListActivity activity = (CustomerListActivity) requireActivity();
        activity.selectCustomer(customer.customerEntity);

    }

    private void notifyHistoryListener() {
        if (historyListener != null) {
            historyListener.onHistoryEvent();
        }
    }

    public void setHistoryListener(HistoryEventListener historyListener) {
        this.historyListener = historyListener;
    }

    @Override
    protected FragmentVisitorRecordBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container,
                                                         @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater, which onGetLayoutInflater wraps in the
        // component context, and does not attach the view to container.
        return FragmentVisitorRecordBinding.inflate(getLayoutInflater());
    }
}
