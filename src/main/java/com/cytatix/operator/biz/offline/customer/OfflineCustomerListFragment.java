/*
 * Lists offline customers so the operator can pick one for the current offline cart or open that
 * customer's details. initViews sets up the adapter and search history, then asks the presenter
 * for an unfiltered list; results come back through showCustomers. Each delayed text change in the
 * search box runs the search again. Tapping the order icon goes through placeOrder to
 * presenter.selectCustomer, which calls back onCustomerSelected. refreshCartInfo reads the cart
 * from DIProvider to show or hide the current-customer bar. createPresenter returns the injected
 * presenter field, so it depends on injection in onAttach having run.
 */
package com.cytatix.operator.biz.offline.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.CustomerListAdapter;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.databinding.FragmentOfflineCustomerListBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.offline.OfflineSaleManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.history.SearchHistoryBinder;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class OfflineCustomerListFragment extends HiltInjectedBindingFragment<FragmentOfflineCustomerListBinding, CustomerListPresenter> implements CustomerListView, View.OnClickListener {

    /**
     * Read only in placeOrder, to check whether the cart is already a saved draft.
     */
    @Inject
    OfflineSaleManager offlineSaleManager;

    private CustomerListAdapter adapter;

    @Inject
    OfflineCustomerListPresenter customerListPresenter;
    private SearchHistoryBinder searchHistory;


    @Override
    protected void beforeInitViews() {
    }

    @Override
    protected void initViews() {
        binding.simpleActionBar.getLeftRelativeLayout().setVisibility(View.GONE);

        adapter = new CustomerListAdapter(null, true, false, false, false, false, false, false, 0L, 0L, null, null);
        adapter.setSortKey("lastSaleTime");
        binding.rvCustomer.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvCustomer.setHasFixedSize(true);
        binding.rvCustomer.setItemAnimator(new DefaultItemAnimator());
        // The adapter must be set before refreshCartInfo at the end of initViews, because that
        // method calls adapter.notifyDataSetChanged.
        binding.rvCustomer.setAdapter(adapter);

        searchHistory = SearchHistoryBinder.create(requireContext(), binding.cetSearch, "local.history.search.customer");
        searchHistory.setSearchKey("local.history.search.customer");

        // A null key asks for the initial list. The rows arrive later in showCustomers.
        presenter.search(null);
        refreshCartInfo();
    }

    @Override
    public void showCustomers(List<Customer> customers) {
        adapter.setNewData(customers);
        // The visitor header is shown only while the search box is empty. Removing headers first
        // keeps repeated calls from stacking them; two calls with empty text still leave one
        // header.
        if (TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
            adapter.removeAllHeaderView();
            View touristView = getLayoutInflater().inflate(R.layout.layout_of_customer_tourist, null);
            View llTourist = touristView.findViewById(R.id.ll_tourist);
            llTourist.setOnClickListener(this);

            adapter.addHeaderView(touristView);
        } else {
            adapter.removeAllHeaderView();
        }
        // The empty view depends only on the list, so it can appear beneath the visitor header.
        binding.llEmpty.setVisibility(customers == null || customers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.ivBack, binding.tvCancelChoose);
        binding.simpleActionBar.setRightOnClickListener(v -> showSearchBox(v));

        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        // Clearing the box also changes the text, so the search runs again with an empty key.
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.search(s.toString());
            }
        });

        binding.cetSearch.setOnClearListener(() -> hideSearchKeyboard());
    }

    private void hideSearchKeyboard() {
        KeyboardUtils.hideSoftInput(binding.cetSearch);
    }

    private void showSearchBox(Object unused) throws Exception {
        binding.llSearch.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftKeyboard(binding.cetSearch);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Negative positions, such as -1 for no position, are ignored.
        if (position < 0) {
            return;
        }

        Customer customer = (Customer) this.adapter.getItem(position);

        // Only the order icon selects the customer; a click on any other child view opens the
        // detail screen.
        if (view.getId() == R.id.iv_order_placing) {
            placeOrder(customer);
        } else {
            openCustomerDetail(customer);
        }
    }

    /**
     * 下单(选客户)
     */
    private void placeOrder(Customer customer) {
        if (customer == null) {
            return;
        }

        OfflineSaleEntity offlineSaleEntity = offlineSaleManager.getShoppingCart().offlineSaleEntity;
        // A draft counts as saved only when both values are set. For example, orderId 42 with
        // orderNum "A1" blocks the switch, but orderId 0 with any orderNum allows it.
        if (offlineSaleEntity.orderId != 0L && !TextUtils.isEmpty(offlineSaleEntity.orderNum)) {
            // 已保存草稿,不能切换客户
            return;
        }

        presenter.selectCustomer(customer);
        // Search history is saved only after the switch was allowed.
        saveSearchHistory();
    }

    /**
     * 打开客户详情
     */
    private void openCustomerDetail(Customer customer) {
        if (customer == null) {
            return;
        }


        saveSearchHistory();

        Intent intent = new Intent(getActivity(), OfflineCustomerDetailActivity.class);
        // The customer is passed as a serialized string, and the status goes in its own extra.
        intent.putExtra("customer", SerializeUtils.serialize(customer));
        intent.putExtra("customer_status", customer.customerEntity.customerStatus);
        startActivity(intent);
    }

    @Override
    public void refreshCartInfo() {
        // When the offline manager is destroyed this returns before any view changes, so
        // notifyDataSetChanged is also skipped.
        if (DIProvider.getOfflineManager().isDestroyed()) {
            return;
        }

        OfflineShoppingCart cart = DIProvider.getOfflineManager().getOfflineSaleManager().getShoppingCart();
        // A null cart is treated like a visitor cart, and both hide the bar.
        if (cart == null || cart.offlineSaleEntity.isVisitor()) {
            // 游客去掉选中
            binding.llCurrentCustomer.setVisibility(View.GONE);
        } else {
            // 不是游客需要选中
            binding.llCurrentCustomer.setVisibility(View.VISIBLE);
            String currentCustomerStr = String.format(hostActivity.getString(R.string.current_customer_format), cart.offlineSaleEntity.customerName);
            // Text longer than 15 characters is cut to its first 15 and passed through dot_format.
            // A 20-character string keeps 15 characters; a string of exactly 15 is shown whole.
            if (currentCustomerStr.length() > 15) {
                binding.tvCurrentCustomer
                        .setText(String.format(hostActivity.getString(R.string.dot_format),
                                currentCustomerStr.substring(0, 15)));
            } else {
                binding.tvCurrentCustomer.setText(currentCustomerStr);
            }
            if (!cart.offlineSaleEntity.isDraft()) {
                // 不是草稿不可以取消选中
                binding.tvCancelChoose.setVisibility(View.INVISIBLE);
            } else {
                binding.tvCancelChoose.setVisibility(View.VISIBLE);
            }
        }
        // Rebinds every row so that the rows reflect the new cart state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCustomerSelected(Customer customer) {
        // Customers are matched to the visitor by customerId alone. This hides the bar only for
        // the visitor and never shows it.
        if (customer.customerEntity.customerId == DIProvider.getOfflineManager().getProfileComponent().getVisitor().customerEntity.customerId) {
            // 选择游客
            binding.llCurrentCustomer.setVisibility(View.GONE);
        }

        // Only an OfflineSaleActivity host is told to check its default tab; other hosts get
        // nothing.
        if (getActivity() instanceof OfflineSaleActivity) {
            ((OfflineSaleActivity) getActivity()).checkDefaultTab();
        }
    }

    @Override
    protected FragmentOfflineCustomerListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment's own inflater, whose context is the Hilt wrapper from
        // onGetLayoutInflater, and ignores the container argument.
        return FragmentOfflineCustomerListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_back == id) {
            binding.llSearch.setVisibility(View.GONE);
            // Skips setText when the box is already empty, which avoids an extra text change. It
            // still calls setText when getText returns null.
            if (binding.cetSearch.getText() == null || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
                binding.cetSearch.setText("");
            }
            KeyboardUtils.hideSoftInput(binding.cetSearch);
        } else if (R.id.tv_cancel_choose == id) {
            // Cancelling a choice selects the visitor through placeOrder, so the saved-draft rule
            // still applies.
            placeOrder(DIProvider.getOfflineManager().getProfileComponent().getVisitor());
        } else if (R.id.ll_tourist == id) {
            // 跳转到游客
            openCustomerDetail(DIProvider.getOfflineManager().getProfileComponent().getVisitor());
        }
    }

    public void saveSearchHistory() {
        // Throws NullPointerException if the search box text is null.
        searchHistory.addHistory(Objects.requireNonNull(binding.cetSearch.getText()).toString());
    }

    @Override
    protected CustomerListPresenter createPresenter() {
        return customerListPresenter;
    }
}
