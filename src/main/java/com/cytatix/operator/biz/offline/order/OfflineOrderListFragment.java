/*
 * Shows offline orders filtered by a status tab and a search keyword, with a totals line above the
 * list. Tab changes, search text and pull-to-refresh all call refreshOrderList, which asks the
 * presenter to query. The presenter calls back showOrders, which refills the orders list the
 * adapter renders and updates the totals. Tapping an order opens its detail screen, while the edit
 * button goes through confirmEditOrder, which may first ask to clear a non-empty cart.
 * beforeInitViews must run before initViews because setupViewPager reads statusTabs.
 */
package com.cytatix.operator.biz.offline.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.adapter.ViewPagerAdapter;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.order.orderlist.OrderListBindingAdapter;
import com.cytatix.operator.databinding.FragmentOfflineOrderListBinding;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SimpleFragment;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.history.SearchHistoryBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import menu.OrderStatusTab;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class OfflineOrderListFragment extends OfflineOrderListBaseFragment<FragmentOfflineOrderListBinding, OfflineOrderListPresenter> implements
        OfflineOrderListView, View.OnClickListener {
  @Inject
  OfflineOrderListPresenterImpl orderListPresenter;

  /**
   * Holds a tab id from OrderStatusTab.getTabId, not a pager position; it starts at 0, the
   * confirmed tab's id.
   */
  private int selectedTab = 0;
  private List<String> tabTitles = new ArrayList<>();
  /**
   * The same list instance is given to the adapter, so it is cleared and refilled in place rather
   * than replaced.
   */
  private List<Order> orders = new ArrayList<>();
  private List<OrderStatusTab> statusTabs;
  private SearchHistoryBinder searchHistory;
  private OrderListBindingAdapter orderAdapter;
  private String searchKeyword;
  private ArrayList<Fragment> tabFragments = new ArrayList<>();
  @Inject
  OfflineOrderManager offlineOrderManager;

  private void confirmEditOrder(final Order order) {
    // A non-empty cart needs consent first; confirming resets the cart through loadShoppingCart,
    // whose success calls onEditOrder and brings the order back here. If the reset leaves the cart
    // empty, that second pass goes straight to cancelOrder, which loads the order for
    // modification.
    if (offlineOrderManager.getShoppingCart().productExtends.size() > 0) {
      TwoButtonDialog dialog = new TwoButtonDialog.Builder()
              .setMessage(getString(R.string.edit_order_error_hint))
              .setConfirmText(getString(R.string.sure))
              .setCancelText(getString(R.string.cancel))
              .build(hostActivity);
      dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
        @Override
        public void onCancelClick(View view) {
        }

        @Override
        public void onConfirmClick(View view) {
          presenter.loadShoppingCart(order);
        }
      });
      dialog.show();
    } else {
      presenter.cancelOrder(order);
    }
  }

  private void onSaleActivityResult(int resultCode, Intent intent) {
    // Only RESULT_OK from the detail screen, and only when hosted by OfflineSaleActivity, switches
    // the sale screen's tab.
    if (resultCode == Activity.RESULT_OK && getActivity() instanceof OfflineSaleActivity) {
      ((OfflineSaleActivity) getActivity()).checkDefaultTab();
    }
  }

  private void onOrderItemClick(View view, int position) {
    if (view.getId() == R.id.tv_edit) {
      //编辑订单
      confirmEditOrder(orders.get(position));
    } else {
      // Saves the current search text to history before opening the detail screen; requireNonNull
      // throws if the field returns null text.
      searchHistory.addHistory(Objects.requireNonNull(binding.cetSearch.getText()).toString());
      Intent intent = new Intent(hostActivity, OfflineOrderDetailActivity.class);
      intent.putExtra("order_id", orders.get(position).orderId);
      ActivityLauncher.forFragmentActivity(hostActivity)
              .launch(intent, this::onSaleActivityResult);
    }
  }

  private void setupViewPager() {
    tabFragments = new ArrayList<>();
    // Builds one title and one SimpleFragment per status tab, in presenter order; with the module
    // flag set that is six pages, otherwise four.
    for (int i = 0; i < statusTabs.size(); i++) {
      tabTitles.add(statusTabs.get(i).getTitle());
      tabFragments.add(SimpleFragment.newInstance(statusTabs.get(i).getTitle()));
    }
    ViewPagerAdapter mAdapter = new ViewPagerAdapter(getFragmentManager(), tabTitles, tabFragments);
    binding.viewPager.setAdapter(mAdapter);
    // Keeps every page except the current one alive offscreen, for example a limit of 5 for 6
    // pages.
    binding.viewPager.setOffscreenPageLimit(tabFragments.size() - 1);
    binding.slidingTabLayout.setViewPager(binding.viewPager);
    binding.viewPager.setCurrentItem(selectedTab);
    //加载搜索历史
    searchHistory = SearchHistoryBinder.create(requireContext(), binding.cetSearch, "local.history.search.order");
  }

  private void updateExpandToggle() {
    // Shows the expand toggle only when spaceView has zero measured width; showOrderStatistics
    // schedules this 300 ms after setting the text so layout can settle first.
    if (binding.spaceView.getWidth() == 0) {
      binding.tvExpand.setVisibility(View.VISIBLE);
    } else {
      binding.tvExpand.setVisibility(View.GONE);
    }
  }

  private void showOrderStatistics(OfflineOrderExtent extent) {
    double receivable = 0.00,
        orderCount = 0.00,
        quantity = 0.00,
        debt = 0.00;
    // A null extent leaves all four totals at zero, so the totals line still renders.
    if (extent != null) {
      //收款总金额
      receivable = extent.receivable;
      //总单数
      orderCount = extent.orderCount;
      //总件数
      quantity = extent.quantity;
      //欠款
      debt = extent.debt;
    }

    // With the permission, the format gets receivable and debt to screenWidth decimals (2, set in
    // beforeInitViews), quantity to screenHeight decimals and the order count with none; without
    // it only the count is shown.
    if (AuthorityUtils.hasCommonPermission(8192L)) {
      //带钱的总计
      binding.tvDesc.setText(String.format(getString(R.string.stat_format1),
          NumberFormatUtils.format(receivable, screenWidth),
          NumberFormatUtils.format(debt, screenWidth),
          NumberFormatUtils.format(quantity, screenHeight),
          NumberFormatUtils.format(orderCount, 0)));
    } else {
      //不带钱的总计
      binding.tvDesc.setText(String.format(getString(R.string.order_number_format),
          NumberFormatUtils.format(orderCount, 0)));
    }
    addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::updateExpandToggle, 300));
  }

  @Override
  public void showOrders(List<Order> orderList, OfflineOrderExtent extent) {
    // Stops the refresh spinner whether or not any orders came back.
    binding.refreshLayout.finishRefresh();
    orders.clear();
    if (orderList == null || orderList.isEmpty()) {
      binding.llEmpty.setVisibility(View.VISIBLE);
      // A non-empty keyword shows the no-search-results image plus its text; an empty one shows
      // the no-documents image without text.
      if (!TextUtils.isEmpty(searchKeyword)) {
        binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
        binding.tvEmpty.setVisibility(View.VISIBLE);
      } else {
        binding.ivEmpty.setImageResource(R.mipmap.no_documents);
        binding.tvEmpty.setVisibility(View.GONE);
      }
    } else {
      binding.llEmpty.setVisibility(View.GONE);
      orders.addAll(orderList);
    }
    // Notified even on empty results, so the adapter drops the rows that were just cleared.
    orderAdapter.notifyDataSetChanged();
    showOrderStatistics(extent);
  }

  @Override
  protected void initViews() {
    binding.actionBar.getLeftRelativeLayout().setVisibility(View.GONE);
    orderAdapter = new OrderListBindingAdapter(hostActivity, orders);
    orderAdapter.setDeviceStatus(true);
    binding.rvOrder.setLayoutManager(new LinearLayoutManager(hostActivity));
    binding.rvOrder.setItemAnimator(new DefaultItemAnimator());
    binding.rvOrder.setAdapter(orderAdapter);
    //列表布局完成后再创建状态标签
    binding.rvOrder.post(this::setupViewPager);
    // The first load runs at once with selectedTab 0 and a null keyword, before the posted pager
    // setup has run.
    refreshOrderList();
  }

  @Override
  public void refreshSale() {
    if (getActivity() instanceof OfflineSaleActivity) {
      ((OfflineSaleActivity) getActivity()).checkDefaultTab();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_exit_search:
        if (binding.cetSearch.getText() == null || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
          binding.cetSearch.setText("");
        }
        TextInputHelper.hideSoftInput(binding.cetSearch);
        setSearchVisible(false);
        break;
      case R.id.tv_expand:
        // The toggle's current label decides the direction: expand allows up to five lines of
        // totals, pack up returns to one.
        if (binding.tvExpand.getText().equals(getString(R.string.expand))) {
          binding.tvExpand.setText(R.string.pack_up);
          binding.tvDesc.setMaxLines(5);
        } else {
          binding.tvExpand.setText(R.string.expand);
          binding.tvDesc.setMaxLines(1);
        }
        break;
    }
  }

  @Override
  protected FragmentOfflineOrderListBinding createBinding(LayoutInflater inflater,
                                                   @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflates from getLayoutInflater, which goes through the base's onGetLayoutInflater and its
    // wrapped context; the inflater and container passed in are not used.
    return FragmentOfflineOrderListBinding.inflate(getLayoutInflater());
  }

  @Override
  protected OfflineOrderListPresenter createPresenter() {
    // Returns the injected instance, so injection must be finished before the base calls
    // createPresenter.
    return orderListPresenter;
  }

  @Override
  protected void beforeInitViews() {
    //金额保留两位小数
    screenWidth = 2;
    // Fetched before initViews, because setupViewPager and the tab listener index into statusTabs.
    statusTabs = presenter.getStatusTabs();
  }

  @Override
  protected void afterInitViews() {
    setClickListeners(this, binding.ivExitSearch, binding.tvExpand);
    binding.actionBar.setRightOnClickListener(this::onRightActionClick);
    binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        // Converts the clicked position to its tab id; with the module flag set, position 2 gives
        // id 3 (waiting delivery). The list is cleared first so old rows don't stay visible while
        // the query runs.
        selectedTab = statusTabs.get(position).getTabId();
        refreshOrderList();
      }

      @Override
      public void onTabReselect(int position) {
      }
    });

    orderAdapter.setOnItemClickListener(this::onOrderItemClick);

    // Load-more is off; a refresh reruns the same tab and keyword query.
    binding.refreshLayout.setEnableLoadMore(false);
    binding.refreshLayout.setOnRefreshListener(this::onRefresh);

    binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each text change trims the keyword, passes it to the adapter as its search content and
        // queries again with the current tab.
        searchKeyword = s.toString().trim();
        orderAdapter.setSearchContent(searchKeyword);
        refreshOrderList();
      }
    });
    binding.cetSearch.setOnClearListener(this::onSearchCleared);
  }

  private void onRightActionClick(Object o) throws Exception {
    setSearchVisible(true);
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    refreshOrderList();
  }

  private void onSearchCleared() {
    TextInputHelper.hideKeyboardForActivity(hostActivity);
  }

  private void refreshOrderList() {
    // Both filters go with every request; the presenter keeps copies so it can rerun the same
    // query when order data changes.
    presenter.loadOrders(selectedTab, searchKeyword);
  }

  public void setSearchVisible(boolean isVisible) {
    binding.llSearch.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onEditOrder(Order order) {
    // Called by the presenter after a cart reset, re-entering the edit flow with the same order.
    confirmEditOrder(order);
  }
}
