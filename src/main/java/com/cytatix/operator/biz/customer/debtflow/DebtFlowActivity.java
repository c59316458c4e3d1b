/*
 * Shows a paged list of debt flows for one customer or one supplier, with outstanding totals and a
 * date range filter. initData picks the mode from the intent and builds the request, initViews
 * binds the adapter to the shared flows list and starts the first load, and afterInit wires
 * load-more, row taps and the date picker. loadFlows registers a single pager callback on first
 * use; that callback replaces flows with each result and refreshes the totals only when the
 * isReset field marks a reset load.
 */
package com.cytatix.operator.biz.customer.debtflow;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.ActivityDebtFlowBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.DebtFlowPageRequest;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DebtFlowActivity extends BaseBindingActivity<ActivityDebtFlowBinding> {

  private DebtFlowAdapter adapter;
  private List<FinanceFlow> flows;
  /**
   * Decimal places for every money value, passed to both the adapter and the totals.
   */
  private int moneyScale;
  private List<DateRangeItem> dateRanges;
  /**
   * Set from each pager result; load-more requests are only sent while it is true.
   */
  private boolean hasMore = false;
  /**
   * Written by each loadFlows call and read inside the pager callback to decide whether the totals
   * change.
   */
  private boolean isReset = false;
  private Activity activity;
  private DebtFlowPageRequest pageRequest;
  private DateRangePicker dateRangePicker;
  /**
   * Created on the first loadFlows call; pageResult is the registration to remove when resources
   * are released.
   */
  private PageLoader<FinanceFlow> pageLoader;
  private ViewOption<FinanceFlow> pageResult;
  private boolean isCustomer = true;

  @Override
  protected void initData() {
    moneyScale = 2;
    activity = this;

    long customerId = getIntent().getLongExtra("customer_id", 0);
    long supplierId = getIntent().getLongExtra("supplier_id", 0);
    // A missing customer id means supplier mode, even if supplier_id is also missing and stays 0.
    // Example: customer_id 15 gives customerId 15 and supplierId null.
    isCustomer = customerId != 0;

    flows = new ArrayList<>();
    dateRanges = createDateRanges();

    pageRequest = new DebtFlowPageRequest();
    pageRequest.customerId = isCustomer ? customerId : null;
    pageRequest.supplierId = isCustomer ? null : supplierId;
    // Starts with the same range type the picker preselects, so the first load and the picker
    // agree.
    pageRequest.rangeType = 4;
  }

  @Override
  protected void onReleaseResources() {
    super.onReleaseResources();
    // pageResult is only set once loadFlows has run, so a screen released earlier has nothing to
    // remove.
    if (pageResult != null) {
      pageLoader.delViewOption(pageResult);
    }
  }

  @Override
  protected void initViews() {
    binding.tvTitle1
        .setText(isCustomer ? R.string.should_receive : R.string.payable);

    // The adapter holds the same flows list, so clearing and refilling flows followed by
    // notifyDataSetChanged updates the rows.
    adapter = new DebtFlowAdapter(R.layout.adapter_item_balance_flow, flows, moneyScale,
        isCustomer);
    binding.rvDebtFlow.setLayoutManager(new LinearLayoutManager(this));
    binding.rvDebtFlow.setItemAnimator(new DefaultItemAnimator());
    binding.rvDebtFlow.addItemDecoration(new ListDividerDecoration(0, true));
    binding.rvDebtFlow.setAdapter(adapter);

    showToast("");
    loadFlows(true, pageRequest);
  }

  @Override
  protected void afterInit() {
    // Only load-more is wired; onRefresh fetches the next page rather than reloading.
    binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);

    adapter.setOnItemClickListener(this::onItemClick);

    binding.rlCalendar.setOnClickListener(this::onDateClick);
  }

  private void updateEmptyState() {
    hideKeyboard();
    // Runs after both success and failure, so the load-more spinner stops and the empty view
    // matches flows.
    binding.refreshLayout.finishLoadMore();
    binding.tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
    binding.llData.setVisibility(flows.isEmpty() ? View.GONE : View.VISIBLE);
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    // With no further pages the spinner is still closed, otherwise it would keep spinning.
    if (hasMore) {
      loadFlows(false, pageRequest);
    } else {
      binding.refreshLayout.finishLoadMore();
    }
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Type 2 rows, titled as the initial debt by the adapter, open nothing; other rows open the
    // order detail for customers or the stock order detail for suppliers, both with from_type 41
    // and the row's orderId.
    if (flows.get(position).type != 2) {
      if (isCustomer) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("from_type", 41);
        intent.putExtra("order_id", flows.get(position).orderId);
        startActivity(intent);
      } else {
        Intent intent = new Intent(activity, StockOrderDetailNewActivity.class);
        intent.putExtra("from_type", 41);
        intent.putExtra("order_id", flows.get(position).orderId);
        startActivity(intent);
      }
    }
  }

  private void onDateClick(View v) {
    showDatePicker();
  }

  private void onDatePickerDismiss() {
    binding.tvSingle.setSelected(false);
  }

  private void showDatePicker() {
    if (dateRangePicker == null) {
      dateRangePicker = DateRangePicker.createBuilder(this)
          .setSelectedType(4)
          .setItems(dateRanges)
          .setStyle(1)
          .setOnSelectListener(item -> onDateRangeSelected(item))
          .setOnDismissListener(() -> onDatePickerDismiss())
          .build();
    }

    binding.tvSingle.setSelected(true);
    dateRangePicker.show(this, binding.simpleTextActionBar);
  }

  private void onDateRangeSelected(DateRangeItem item) {
    pageRequest.startTime = item.getStartTime();
    pageRequest.endTime = item.getEndTime();
    pageRequest.rangeType = item.getType();
    // refresh records
    loadFlows(true, pageRequest);

    // Custom ranges show start and end dates in two fields; preset ranges show their label in one.
    if (item.isCustom()) {
      binding.tvSingle.setVisibility(View.GONE);
      binding.tvDate1.setVisibility(View.VISIBLE);
      binding.tvDate2.setVisibility(View.VISIBLE);
      binding.tvDate1.setText(item.getStartTimeString());
      binding.tvDate2.setText(item.getEndTimeString());
    } else {
      binding.tvSingle.setVisibility(View.VISIBLE);
      binding.tvDate1.setVisibility(View.GONE);
      binding.tvDate2.setVisibility(View.GONE);
      binding.tvSingle.setText(item.getLabel());
    }
  }

  public List<DateRangeItem> createDateRanges() {
    return DateRangeUtils.createRangeItems(2, 3, 4, 6, 8);
  }

  @Override
  protected ActivityDebtFlowBinding createBinding() {
    return ActivityDebtFlowBinding.inflate(getLayoutInflater());
  }

  public void loadFlows(boolean isReset, PageRequest pageRequest) {
    this.isReset = isReset;
    // On later calls the existing registration is reused, so the pageRequest argument only reaches
    // the pager on the first call.
    if (pageLoader == null) {
      pageLoader = DIProvider.getShopManager().getProductManager().getDebtFlowPager();
      pageResult = pageLoader.addViewOption(pageRequest, new Callback<ViewOption<FinanceFlow>>() {
        @Override
        public void onSuccess(ViewOption<FinanceFlow> result) {
          hasMore = result.getHasMore();
          flows.clear();
          flows.addAll(result.data);
          adapter.notifyDataSetChanged();
          binding.refreshLayout.setEnableLoadMore(hasMore);

          // the callback is registered once, so read the current reset flag of the activity
          if (DebtFlowActivity.this.isReset) {
            // Customers show totalReceivable and suppliers totalPayableAmount in the first total;
            // totalDebt is shown in both modes.
            Double totalReceivable = result.getExtendDouble("totalReceivable");
            Double totalPayableAmount = result.getExtendDouble("totalPayableAmount");
            Double totalDebt = result.getExtendDouble("totalDebt");
            binding.tvTotalReceivable
                .setText(NumberFormatUtils
                    .format(isCustomer ? totalReceivable : totalPayableAmount, moneyScale));
            binding.tvTotalDebt
                .setText(NumberFormatUtils
                    .format(totalDebt, moneyScale));
          }

          updateEmptyState();
        }

        @Override
        public void onError(Throwable t) {
          updateEmptyState();
        }
      });
    }

    // A reset reloads the current results, as on start and after a range change; otherwise the
    // next page is requested.
    if (isReset) {
      addDisposable(pageLoader.reloadCurrent());
    } else {
      addDisposable(pageLoader.loadNextPage());
    }
  }
}
