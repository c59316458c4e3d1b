/*
 * Shows a paged list of one supplier's balance flows, filtered by date range and flow type, with
 * income and outlay totals. initData builds one BalanceFlowPageRequest. The date and type pickers
 * change its fields and call loadFlows(true, ...), which reloads the current page through a
 * PageLoader created once on the first call. The loader's callback fills the shared flows list
 * that the adapter displays. It also sets whether load-more is enabled and refreshes the totals
 * only on reloads. Lifecycle order matters: initData creates flows before initViews hands it to
 * the adapter, and afterInit needs that adapter.
 */
package com.cytatix.operator.biz.supplier.balance;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.databinding.ActivitySupplierBalanceFlowBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowTypeListSelect;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import selection.SelectableItem;

public class SupplierBalanceFlowActivity extends BaseBindingActivity<ActivitySupplierBalanceFlowBinding> {
    private DateRangePicker dateRangePicker;
    private List<DateRangeItem> dateRanges;

    private SupplierBalanceFlowAdapter adapter;
    /**
     * The same list instance the adapter was built with; the callback changes it in place, so it
     * must never be replaced.
     */
    private List<FinanceFlow> flows;

    /**
     * Taken from the last successful response; it gates the load-more handler and the refresh
     * layout's load-more switch.
     */
    private boolean hasMore = false;

    private BalanceFlowPageRequest pageRequest;

    /**
     * Number of decimals used when formatting the income and outlay totals.
     */
    private int moneyScale;

    private SelectListPopup<SelectableItem> flowTypePopup;

    /**
     * Holds the initData value of the latest loadFlows call; true means reload the current page
     * and update the summary totals.
     */
    private boolean loadMore = false;
    private PageLoader<FinanceFlow> flowPageLoader;
    private ViewOption<FinanceFlow> flowPageResult;


    private void onFlowTypeSelected(int position, SelectableItem item) {
        // The cast relies on the popup holding only FlowTypeListSelect items, as built in
        // showFlowTypePopup.
        FlowTypeListSelect select = (FlowTypeListSelect) item;
        binding.tvType.setSelected(false);
        binding.tvType.setText(select.getTitle());
        // Changes the shared request and reloads, so the list and totals reflect the new type.
        pageRequest.flowType = select.flowType;
        loadFlows(true, pageRequest);
    }

    private void showDatePicker() {
        if (dateRangePicker == null) {
            // Built once and kept; the initial selected type 4 matches the rangeType that initData
            // sets on the request.
            dateRangePicker = DateRangePicker.createBuilder(this)
                    .setSelectedType(4)
                    .setItems(dateRanges)
                    .setStyle(2)
                    .setOnSelectListener(this::onDateRangeSelected)
                    .setOnDismissListener(this::onDatePickerDismiss)
                    .build();
        }
        // Marked selected while the picker is open; onDatePickerDismiss clears it.
        binding.tvSingle.setSelected(true);
        dateRangePicker.show(this, binding.simpleTextActionBar);
    }

    private void showFlowTypePopup() {
        if (flowTypePopup == null) {
            List<SelectableItem> typeSelects = new ArrayList<>();
            final FlowTypeListSelect selectOrdered = new FlowTypeListSelect(0, getString(R.string.all), true);
            typeSelects.add(selectOrdered);
            typeSelects.add(new FlowTypeListSelect(1, getString(R.string.my_pay), false));
            typeSelects.add(new FlowTypeListSelect(2, getString(R.string.my_refund), false));
            typeSelects.add(new FlowTypeListSelect(3, getString(R.string.balance_expense), false));
            // Codes are not in list order: 8 appears between 3 and 4. "All" (0) is the only entry
            // created with true.
            typeSelects.add(new FlowTypeListSelect(8, getString(R.string.invalid_balance_out), false));
            typeSelects.add(new FlowTypeListSelect(4, getString(R.string.change_order_in_balance), false));
            typeSelects.add(new FlowTypeListSelect(5, getString(R.string.invalid_order_in_balance), false));
            typeSelects.add(new FlowTypeListSelect(6, getString(R.string.return_order_in_balance), false));
            typeSelects.add(new FlowTypeListSelect(7, getString(R.string.other), false));
            flowTypePopup = new SelectListPopup<>(this, typeSelects);
            flowTypePopup.setSelectListener(this::onFlowTypeSelected);
        }
        flowTypePopup.show(this, binding.llTop);
        binding.tvType.setSelected(true);
    }

    /**
     * Called after both success and error, so the load-more spinner always stops and either the
     * empty view or the data container is shown, based on whether flows is empty.
     */
    private void updateListState() {
        hideKeyboard();
        binding.refreshLayout.finishLoadMore();
        binding.tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.llData.setVisibility(flows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Load-more handler: it fetches the next page only if the last response reported more items,
     * and otherwise just stops the spinner.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (hasMore) {
            loadFlows(false, pageRequest);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void onExtraInfoClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_extra_info) {
            FinanceFlow item = this.adapter.getItem(position);
            if (item != null) {
                // An orderId of 0 means the flow has no linked order, so nothing opens.
                if (item.orderId != 0L) {
                    StockOrderDetailNewActivity.start(hostActivity, item.orderId, 62);
                }
            }
        }
    }

    /**
     * Writes the range into the shared request and reloads. A custom range then shows separate
     * start and end labels, while a preset range shows its single label.
     */
    private void onDateRangeSelected(DateRangeItem range) {
        pageRequest.startTime = range.getStartTime();
        pageRequest.endTime = range.getEndTime();
        pageRequest.rangeType = range.getType();
        loadFlows(true, pageRequest);

        if (range.isCustom()) {
            binding.tvSingle.setVisibility(View.GONE);
            binding.tvDate1.setVisibility(View.VISIBLE);
            binding.tvDate2.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(range.getStartTimeString());
            binding.tvDate2.setText(range.getEndTimeString());
        } else {
            binding.tvSingle.setVisibility(View.VISIBLE);
            binding.tvDate1.setVisibility(View.GONE);
            binding.tvDate2.setVisibility(View.GONE);
            binding.tvSingle.setText(range.getLabel());
        }
    }

    private void onDatePickerDismiss() {
        binding.tvSingle.setSelected(false);
    }

    private void onDateClick(View v) {
        showDatePicker();
    }

    private void onFlowTypeClick(View v) {
        showFlowTypePopup();
    }

    @Override
    protected ActivitySupplierBalanceFlowBinding createBinding() {
        return ActivitySupplierBalanceFlowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);
        binding.rlCalendar.setOnClickListener(this::onDateClick);
        binding.llType.setOnClickListener(this::onFlowTypeClick);
        adapter.setOnItemChildClickListener(this::onExtraInfoClick);
    }

    @Override
    protected void initViews() {
        binding.llSummary.setBackgroundResource(R.mipmap.finance_flow_supplier_bg);
        adapter = new SupplierBalanceFlowAdapter(R.layout.adapter_supplier_balance_flow, flows);
        binding.rvBalanceFlow.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBalanceFlow.setItemAnimator(new DefaultItemAnimator());
        binding.rvBalanceFlow.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvBalanceFlow.setAdapter(adapter);
        showToast("");
        loadFlows(true, pageRequest);
    }

    @Override
    protected void initData() {
        moneyScale = 2;
        Intent intent = getIntent();
        // Defaults to 0 if the caller passed no id.
        long supplierId = intent.getLongExtra("supplier_id", 0);
        flows = new ArrayList<>();
        dateRanges = createDateRanges();

        pageRequest = new BalanceFlowPageRequest();
        // Flows are selected by supplier only; customerId is cleared.
        pageRequest.customerId = null;
        pageRequest.supplierId = supplierId;
        // Starts at range type 4, the same type the date picker initially selects.
        pageRequest.rangeType = 4;
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        if (null != flowPageResult) {
            // Removing the view option stops the shared loader from delivering results to this
            // activity's views after release.
            flowPageLoader.delViewOption(flowPageResult);
        }
    }

    public List<DateRangeItem> createDateRanges() {
        return DateRangeUtils.createRangeItems(2, 3, 4, 6, 8);
    }

    /**
     * The request reaches the loader only when the loader is first created. Later calls pass the
     * same pageRequest object, whose fields the filter handlers have changed by then.
     */
    public void loadFlows(boolean initData, PageRequest request) {
        loadMore = initData;
        if (null == flowPageLoader) {
            flowPageLoader = DIProvider.getShopManager().getProductManager().getBalanceFlowPager();
            flowPageResult = flowPageLoader.addViewOption(request, new Callback<ViewOption<FinanceFlow>>() {
                @Override
                public void onSuccess(ViewOption<FinanceFlow> data) {
                    hasMore = data.getHasMore();
                    // Clearing and refilling keeps the adapter's list instance while replacing its
                    // contents with the rows the loader reports.
                    flows.clear();
                    flows.addAll(data.data);
                    adapter.notifyDataSetChanged();
                    // Disabling load-more when hasMore is false stops further onRefresh calls from
                    // the refresh layout.
                    binding.refreshLayout.setEnableLoadMore(hasMore);

                    if (loadMore) {
                        Double totalIncome = data.getExtendDouble("totalIncome");
                        Double totalOutlay = data.getExtendDouble("totalOutlay");
                        binding.tvTotalIncome.setText(NumberFormatUtils.formatMoney(totalIncome, moneyScale));
                        binding.tvTotalExpense.setText(NumberFormatUtils.formatMoney(totalOutlay, moneyScale));
                        // data.total fills the count in the formatted total-flow label.
                        binding.tvTotalFlow.setText(String.format(getString(R.string.balance_flow_total_format), data.total));
                    }
                    updateListState();
                }

                @Override
                public void onError(Throwable t) {
                    updateListState();
                }
            });
        }

        if (loadMore) {
            // Re-enabled before a reload because an earlier response may have turned it off; the
            // callback then sets it again from hasMore.
            binding.refreshLayout.setEnableLoadMore(true);
            addDisposable(flowPageLoader.reloadCurrent());
        } else {
            addDisposable(flowPageLoader.loadNextPage());
        }
    }
}
