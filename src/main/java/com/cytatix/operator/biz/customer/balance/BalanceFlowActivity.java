/*
 * Shows a paged list of balance flows for either a customer or a supplier, with income and expense
 * totals and a side filter for time range, balance type and flow direction. initData reads the id
 * extras and builds one BalanceFlowPageRequest. initViews binds the list and issues the first
 * load. afterInit wires load-more, the filter button and row clicks. Every load goes through
 * loadData, which creates a single pager and callback on first use. The filter handlers change the
 * shared request in place and then reload with totals.
 */
package com.cytatix.operator.biz.customer.balance;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.databinding.ActivityBalanceFlowBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.filter.FilterRightTimeDialog;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import selection.SelectableItem;

public class BalanceFlowActivity extends BaseBindingActivity<ActivityBalanceFlowBinding> {

    private PageLoader<FinanceFlow> pageLoader;
    /**
     * The same list instance is handed to the adapter in initViews; onSuccess refills it in place
     * and then notifies the adapter, so it must never be reassigned after initViews.
     */
    private List<FinanceFlow> flows;
    private BalanceFlowAdapter adapter;
    /**
     * Built once in initData and passed to every loadData call; the filter handlers mutate its
     * fields rather than replacing it.
     */
    private BalanceFlowPageRequest request;
    /**
     * 是否还有下一页数据
     */
    private boolean hasMore = false;

    /**
     * Handle returned when the callback is registered with the pager; it is kept so
     * onReleaseResources can unregister that callback.
     */
    private ViewOption<FinanceFlow> pageCall;
    /**
     * Null until the filter panel is first opened; after that it holds the item list last returned
     * by a dialog confirm, so the panel reopens with the user's last choices.
     */
    private List<FilterItem> filterGroups;
    private FilterRightDialog filterDialog;
    private FilterRightTimeDialog timeFilterDialog;

    /**
     * 数据是否刷新
     */
    private boolean showSummary = false;

    /**
     * 是否是客户详情
     */
    private boolean isCustomer = true;

    /**
     * 小数点位数
     */
    private int moneyScale;

    @Override
    protected ActivityBalanceFlowBinding createBinding() {
        return ActivityBalanceFlowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        // Uses adapter, which initViews creates, so it relies on initViews having run before
        // afterInit.
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);
        binding.rlFilter.setOnClickListener(this::onFilterClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initViews() {
        // Reads isCustomer, which initData sets, so initData must have run before this; otherwise
        // the default true always picks the customer background.
        binding.llSummary.setBackgroundResource(isCustomer ? R.drawable.shape_kporange_round_6dp : R.mipmap.finance_flow_supplier_bg);
        // Wraps the flows list created in initData; if that had not run yet, the adapter would
        // hold null instead of the list that onSuccess fills.
        adapter = new BalanceFlowAdapter(R.layout.item_of_balance_flow, flows);
        binding.rvBalanceFlow.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBalanceFlow.setItemAnimator(new DefaultItemAnimator());
        binding.rvBalanceFlow.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvBalanceFlow.setAdapter(adapter);
        showToast("");
        // First load passes true, so the pager reloads from the current page and the summary
        // totals are filled in.
        loadData(true, request);
    }

    @Override
    protected void initData() {
        moneyScale = 2;
        // A missing extra reads as 0; any nonzero customer_id makes this a customer view,
        // otherwise supplier_id is used even if it is also 0.
        long customerId = getIntent().getLongExtra("customer_id", 0);
        long supplierId = getIntent().getLongExtra("supplier_id", 0);
        flows = new ArrayList<>();

        isCustomer = customerId != 0;
        request = new BalanceFlowPageRequest();
        // Exactly one of customerId and supplierId is set, the other stays null.
        request.customerId = isCustomer ? customerId : null;
        request.supplierId = isCustomer ? null : supplierId;
        // 9 is the value of the time option that buildFilterGroups marks as selected by default,
        // so the initial request matches the panel's default choice.
        request.rangeType = 9;
        // Turns rangeType 9 into concrete startTime and endTime before the first request is sent.
        applyRangeType();
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // pageCall is only set once loadData has run, so this skips the unregister if no load ever
        // happened.
        if (pageCall != null) {
            pageLoader.delViewOption(pageCall);
        }
    }

    private void refreshViews() {
        hideKeyboard();
        // Ends the load-more spinner on both success and error, since both callbacks end here.
        binding.refreshLayout.finishLoadMore();

        binding.tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.llData.setVisibility(flows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Load-more listener: fetches the next page only while the last response reported more data;
     * otherwise it just stops the spinner.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (hasMore) {
            loadData(false, request);
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * 跳转订单详情
     */
    private void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int position) {
        if (v.getId() == R.id.ll_extra_info) {
            FinanceFlow item = adapter.getItem(position);
            // An orderId of 0 marks a flow with no linked order, matching the adapter, which hides
            // the arrow for such rows.
            if (item != null && item.orderId != 0) {
                OrderDetailActivity.start(hostActivity, item.orderId, 62);
            }
        }
    }

    /**
     * 点击筛选
     */
    private void onFilterClick(View v) {
        showFilterDialog();
    }

    public void loadData(boolean showSummary, PageRequest request) {
        // Stored in the field because the callback is created only once and must see the flag of
        // the latest call, not the one it was created with.
        this.showSummary = showSummary;
        if (pageLoader == null) {
            pageLoader = DIProvider.getShopManager().getProductManager().getBalanceFlowPager();
            // The request argument only reaches the pager here, on the first call; later calls
            // pass the same request field, whose fields the filter handlers have already changed.
            pageCall = pageLoader.addViewOption(request, new Callback<ViewOption<FinanceFlow>>() {
                @Override
                public void onSuccess(ViewOption<FinanceFlow> resp) {
                    hasMore = resp.getHasMore();
                    // Each response replaces the whole list with resp.data; nothing is appended
                    // here.
                    flows.clear();
                    flows.addAll(resp.data);
                    adapter.notifyDataSetChanged();
                    binding.refreshLayout.setEnableLoadMore(hasMore);

                    // Totals are updated only for loads started with showSummary true. Load-more
                    // pages leave the last totals on screen.
                    if (BalanceFlowActivity.this.showSummary) {
                        Double totalIncome = resp.getExtendDouble("totalIncome");
                        Double totalOutlay = resp.getExtendDouble("totalOutlay");
                        binding.tvTotalIncome.setText(NumberFormatUtils.formatMoney(totalIncome, moneyScale));
                        binding.tvTotalExpense.setText(NumberFormatUtils.formatMoney(totalOutlay, moneyScale));
                    }
                    refreshViews();
                }

                @Override
                public void onError(Throwable t) {
                    refreshViews();
                }
            });
        }
        if (showSummary) {
            // Re-enabled before reloading so a previous end-of-data state does not block load-more
            // for the new filter; onSuccess then sets it from hasMore.
            binding.refreshLayout.setEnableLoadMore(true);
            addDisposable(pageLoader.reloadCurrent());
        } else {
            addDisposable(pageLoader.loadNextPage());
        }
    }

    /**
     * 显示自定义时间筛选框
     */
    private void showTimeFilter(List<FilterItem> filterItems) {
        if (this.timeFilterDialog == null) {
            this.timeFilterDialog = new FilterRightTimeDialog(KpActivityManager.getInstance().getTopActivity());
            this.timeFilterDialog.setConfirmListener(this::onTimeRangeSelected);
        }

        this.timeFilterDialog.setFilterItems(filterItems);
        this.timeFilterDialog.show();
        // Presets the dialog with the request's current range, which is either the computed preset
        // range or the last custom range.
        this.timeFilterDialog.setTimeRange(this.request.startTime, this.request.endTime);
    }

    /**
     * 时间段已经选择
     */
    private void onTimeRangeSelected(List items, long startTime, long endTime) {
        this.filterGroups = items;
        this.request.startTime = startTime;
        this.request.endTime = endTime;
        // 1 is the value of the custom time option in buildFilterGroups. applyRangeType is not
        // called, so the picked startTime and endTime are kept as they are.
        this.request.rangeType = 1;
        loadData(true, request);
    }

    /**
     * 筛选项选中事件
     */
    private void onUserDefinedSelected(List filterItems, SelectableItem item) {
        // The custom time option is recognised by its displayed title, not by its type value.
        if (item != null && getString(R.string.user_define).equals(item.getTitle())) {
            filterDialog.dismiss();
            // Passes the panel's current item list on, and onTimeRangeSelected later stores that
            // list as filterGroups.
            showTimeFilter(filterItems);
        }
    }

    /**
     * 筛选点击已完成
     */
    private void onFilterConfirmed(List items) {
        // 保存
        this.filterGroups = items;
        // Layout ids 0, 1 and 2 match the time, type and source groups that buildFilterGroups
        // creates with create(0), create(1) and create(2); other ids are ignored.
        for (FilterItem filterItem : (List<FilterItem>) items) {
            List<CommonListSelect> subItems = (List<CommonListSelect>) filterItem.getChildren();
            if (filterItem.getLayoutId() == 0) {
                // 时间
                for (CommonListSelect item : subItems) {
                    // Only the first selected child of a group is used; if none is selected, the
                    // request keeps its earlier value for that field.
                    if (item.getSelected()) {
                        request.rangeType = item.getType();
                        // Recomputes startTime and endTime from the new range type, replacing any
                        // custom range set earlier.
                        applyRangeType();
                        break;
                    }
                }
            } else if (filterItem.getLayoutId() == 1) {
                // 类型
                for (CommonListSelect item : subItems) {
                    if (item.getSelected()) {
                        request.balanceType = item.getType();
                        break;
                    }
                }
            } else if (filterItem.getLayoutId() == 2) {
                // 流向
                for (CommonListSelect item : subItems) {
                    if (item.getSelected()) {
                        request.flowType = item.getType();
                        break;
                    }
                }
            }
        }
        loadData(true, request);
    }

    private void applyRangeType() {
        // DateUtils returns a two-element array, with the start time at index 0 and the end time
        // at index 1.
        long[] rangeWithDate = DateUtils.getRangeByType(request.rangeType);
        request.startTime = rangeWithDate[0];
        request.endTime = rangeWithDate[1];
    }

    public List<FilterItem> buildFilterGroups() {
        // Returns the stored groups unchanged when they exist, so the defaults below are built
        // only the first time or after an empty list.
        if (filterGroups == null || filterGroups.isEmpty()) {
            filterGroups = new ArrayList<>();

            // 时间
            List timeList = new ArrayList();
            // Type values here are the rangeType codes sent to DateUtils.getRangeByType; 9 is
            // marked selected to match the rangeType set in initData.
            timeList.add(new CommonListSelect(9, getString(R.string.last_30_days), true));
            timeList.add(new CommonListSelect(14, getString(R.string.last_90_days)));
            timeList.add(new CommonListSelect(15, getString(R.string.last_180_days)));
            timeList.add(new CommonListSelect(11, getString(R.string.the_last_year)));
            timeList.add(new CommonListSelect(12, getString(R.string.last_year)));
            timeList.add(new CommonListSelect(1, getString(R.string.user_define)));
            FilterItem dateItems = FilterItem.FilterItemBuilder
                    .create(0)
                    .title(getString(R.string.time))
                    .visible(false)
                    .expanded(false)
                    .children(timeList)
                    .selectedIndex(0)
                    .build();
            filterGroups.add(dateItems);

            // 类型
            List typeList = new ArrayList();
            // Type values become request.balanceType; 0 is the preselected all option.
            typeList.add(new CommonListSelect(0, getString(R.string.all), true));
            typeList.add(new CommonListSelect(1, getString(R.string.real_charge_sum)));
            typeList.add(new CommonListSelect(2, getString(R.string.give_sum)));
            FilterItem typeItems = FilterItem.FilterItemBuilder
                    .create(1)
                    .title(getString(R.string.type))
                    .visible(false)
                    .expanded(false)
                    .children(typeList)
                    .selectedIndex(0)
                    .build();
            filterGroups.add(typeItems);

            // 流向
            List flowList = new ArrayList();
            // Type values become request.flowType. They are listed in display order, not numeric
            // order, so 8 appears between 3 and 4.
            flowList.add(new CommonListSelect(0, getString(R.string.all), true));
            flowList.add(new CommonListSelect(1, getString(R.string.customer_recharge)));
            flowList.add(new CommonListSelect(2, getString(R.string.customer_refund)));
            flowList.add(new CommonListSelect(3, getString(R.string.balance_expense)));
            flowList.add(new CommonListSelect(8, getString(R.string.invalid_balance_out)));
            flowList.add(new CommonListSelect(4, getString(R.string.change_order_in_balance)));
            flowList.add(new CommonListSelect(5, getString(R.string.invalid_order_in_balance)));
            flowList.add(new CommonListSelect(6, getString(R.string.return_order_in_balance)));
            flowList.add(new CommonListSelect(7, getString(R.string.other)));
            FilterItem sourceItems = FilterItem.FilterItemBuilder
                    .create(2)
                    .title(getString(R.string.source))
                    .visible(false)
                    .expanded(false)
                    .children(flowList)
                    .selectedIndex(0)
                    .build();
            filterGroups.add(sourceItems);
        }

        return filterGroups;
    }

    private void showFilterDialog() {
        if (this.filterGroups == null || this.filterGroups.isEmpty()) {
            // buildFilterGroups also stores its result in filterGroups, so this assignment sets
            // the same list again.
            this.filterGroups = this.buildFilterGroups();
        }

        if (this.filterDialog == null) {
            this.filterDialog = new FilterRightDialog(KpActivityManager.getInstance().getTopActivity());
            // Callbacks are attached only when the dialog is created, and the dialog instance is
            // reused afterwards.
            this.filterDialog.setAdapterCallback(this::onUserDefinedSelected);
            this.filterDialog.setConfirmListener(this::onFilterConfirmed);
        }

        // The dialog gets the result of SerializeUtils.deepCopy; filterGroups itself is replaced
        // only when a confirm handler stores the list the dialog returns.
        this.filterDialog.setItems(SerializeUtils.deepCopy(this.filterGroups));
        this.filterDialog.show();
    }
}
