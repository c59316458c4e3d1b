/*
 * Shows a paged balance-flow history for either a customer or a supplier, with income, expense and
 * count totals and filters for date range and flow type. onCreateContent builds the request from
 * the intent, sets up the list and starts the first load, then hooks up the load-more, calendar
 * and type controls. Every load goes through loadFlows, which subscribes once to a pager and then
 * asks it to refresh or load more; FlowResultCallback copies each result into partLinks and, after
 * a refresh, updates the totals. The date and type filters edit the single pageRequest in place
 * and then trigger a refresh.
 */
package com.cytatix.operator.biz.customer.balanceflow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatix.operator.R;
import selection.SelectableItem;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.data.DataCenter;
import com.cytatix.operator.data.core.PageResult;
import com.cytatix.operator.data.core.PagedApi;
import com.cytatix.operator.data.core.ResultCallback;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowTypeListSelect;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.PopupUtil;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.picker.OptionPicker;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BalanceFlowActivity extends BaseBizActivity {

    private BalanceFlowAdapter adapter;

    /**
     * Built on the first tap of the type selector and reused afterwards, so the option list and
     * its listener are created only once.
     */
    private OptionPicker<SelectableItem> typePicker;

    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar actionBar;
    private List<DatePickerUtil.DateRangeItem> datePickers;

    @BindView(R.id.iv_type)
    ImageView ivType;

    @BindView(R.id.ll_data)
    LinearLayout llData;

    @BindView(R.id.ll_summary)
    LinearLayout llSummary;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.ll_type)
    LinearLayout llType;

    /**
     * True when the intent carried a non-zero customer_id; it decides which id the request
     * carries, the summary background and the labels of two flow types.
     */
    private boolean isCustomer = true;
    /**
     * pagedFlow and pagedFlows are set together on the first loadFlows call and never replaced;
     * pagedFlows is the subscription handle that onRelease passes back to unsubscribe.
     */
    private PagedApi<FinanceFlow> pagedFlow;
    private PageResult<FinanceFlow> pagedFlows;
    private List<FinanceFlow> partLinks;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_calendar)
    RelativeLayout rlCalendar;

    @BindView(R.id.rv_balance_flow)
    RecyclerView rvBalanceFlow;
    private Date startDate = null;
    private Date endDate = null;
    private BalanceFlowPageRequest pageRequest;
    /**
     * hasMore comes from the latest page result and controls load-more; isRefresh records whether
     * the latest loadFlows call was a refresh and is read when that result arrives.
     */
    private boolean hasMore = false;
    private boolean isRefresh = false;

    @BindView(R.id.tv_date1)
    TextView tvDate1;

    @BindView(R.id.tv_date2)
    TextView tvDate2;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.tv_single)
    TextView tvSingle;

    @BindView(R.id.tv_total_expense)
    TextView tvTotalExpense;

    @BindView(R.id.tv_total_flow)
    TextView tvTotalFlow;

    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;

    @BindView(R.id.tv_type)
    TextView tvType;

    private void initParams() {
        // Sets two decimals for the totals that MoneyFormatter formats in the callback.
        super.amountPrecision = 2;
        // Absent extras read as 0, so a missing customer_id makes this a supplier view, and the
        // supplier id is then used as given even if it is also 0.
        long longExtra = getIntent().getLongExtra("customer_id", 0L);
        long longExtra2 = getIntent().getLongExtra("supplier_id", 0L);
        this.partLinks = new ArrayList<>();
        this.datePickers = buildDateOptions();
        this.isCustomer = longExtra != 0;
        this.pageRequest = new BalanceFlowPageRequest();
        // Exactly one of customerId and supplierId is set; for example, customer_id 42 gives
        // customerId 42 and supplierId null.
        this.pageRequest.customerId = this.isCustomer ? Long.valueOf(longExtra) : null;
        this.pageRequest.supplierId = this.isCustomer ? null : Long.valueOf(longExtra2);
        // Starts at 4, the same range value as the this-month preset, which is the only preset
        // built with true.
        this.pageRequest.rangeType = 4;
    }

    private void initList() {
        this.llSummary.setBackgroundResource(this.isCustomer ? R.mipmap.finance_flow_customer_bg : R.mipmap.finance_flow_supplier_bg);
        this.adapter = new BalanceFlowAdapter(R.layout.adapter_item_finance_flow, this.partLinks, this.pageRequest.customerId != null);
        this.rvBalanceFlow.setLayoutManager(new LinearLayoutManager(this));
        this.rvBalanceFlow.setItemAnimator(new DefaultItemAnimator());
        this.rvBalanceFlow.addItemDecoration(new ListDividerDecoration(0));
        this.rvBalanceFlow.setAdapter(this.adapter);
        // The first load is a refresh, so it also fills the totals; its callback's onLoadFinished
        // hides this loading view.
        showLoading("");
        loadFlows(true, this.pageRequest);
    }

    private void bindListeners() {
        // When there are no further pages, the load-more gesture is closed at once instead of
        // sending a request.
        this.refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) layout -> {
            if (this.hasMore) {
                loadFlows(false, this.pageRequest);
            } else {
                layout.finishLoadMore();
            }
        });
        this.rlCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BalanceFlowActivity.this.showDatePicker();
            }
        });
        this.llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BalanceFlowActivity.this.showTypeSelector();
            }
        });
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        setContentView(R.layout.activity_balance_flow);
        initParams();
        initList();
        bindListeners();
    }

    // Fills the list and, on a refresh, the income/expense totals from a loaded page.
    private class FlowResultCallback implements ResultCallback<PageResult<FinanceFlow>> {
        FlowResultCallback() {
        }

        @Override
        public void onSuccess(PageResult<FinanceFlow> pageResult) {
            // Every result, load-more pages included, clears partLinks before adding the page
            // items, so the list shows exactly pageResult.items.
            BalanceFlowActivity.this.hasMore = pageResult.hasMore();
            BalanceFlowActivity.this.partLinks.clear();
            BalanceFlowActivity.this.partLinks.addAll(pageResult.items);
            BalanceFlowActivity.this.adapter.notifyDataSetChanged();
            // Load-more turns off once the pager reports no further pages; loadFlows turns it back
            // on at the next refresh.
            BalanceFlowActivity.this.refreshLayout.setEnableLoadMore(BalanceFlowActivity.this.hasMore);
            // Totals come from the page's extras and are rewritten only after a refresh, so
            // load-more pages leave them unchanged.
            if (BalanceFlowActivity.this.isRefresh) {
                Double totalIncome = pageResult.getExtra("totalIncome");
                Double totalOutlay = pageResult.getExtra("totalOutlay");
                BalanceFlowActivity.this.tvTotalIncome.setText(MoneyFormatter.format(totalIncome, BalanceFlowActivity.this.amountPrecision));
                BalanceFlowActivity.this.tvTotalExpense.setText(MoneyFormatter.format(totalOutlay, BalanceFlowActivity.this.amountPrecision));
                BalanceFlowActivity.this.tvTotalFlow.setText(String.format(BalanceFlowActivity.this.getString(R.string.balance_flow_total_format), Integer.valueOf(pageResult.total)));
            }
            BalanceFlowActivity.this.onLoadFinished();
        }

        @Override
        public void onError(Throwable th) {
            // On failure the current rows stay, but loading is still hidden, the load-more
            // animation ends and the empty state is checked again.
            BalanceFlowActivity.this.onLoadFinished();
        }
    }

    private void showDatePicker() {
        // The popup is rebuilt on each tap, with the last chosen dates, range value 4 and the
        // presets from buildDateOptions.
        PopupWindow window = DatePickerUtil.createDatePopup(this, true, new Date(1483203661000L), this.startDate, this.endDate, 4, this.datePickers, new DatePickerUtil.DateRangeListener() {
            @Override
            @SuppressLint({"SetTextI18n"})
            public void onDateRangeSelected(long startTime, long endTime, String label, int rangeType) {
                // The picked times go both to the dates kept for the next popup and to the
                // request, then a refresh reloads the list with the new range.
                BalanceFlowActivity.this.startDate = new Date(startTime);
                BalanceFlowActivity.this.endDate = new Date(endTime);
                BalanceFlowActivity.this.pageRequest.startTime = startTime;
                BalanceFlowActivity.this.pageRequest.endTime = endTime;
                BalanceFlowActivity.this.pageRequest.rangeType = rangeType;
                BalanceFlowActivity.this.loadFlows(true, BalanceFlowActivity.this.pageRequest);
                // A non-empty label replaces the two date texts with a single label; otherwise
                // both dates are shown as yyyy-MM-dd. Visibility 0 is VISIBLE and 8 is GONE.
                if (!TextUtils.isEmpty(label)) {
                    BalanceFlowActivity.this.tvSingle.setVisibility(0);
                    BalanceFlowActivity.this.tvDate1.setVisibility(8);
                    BalanceFlowActivity.this.tvDate2.setVisibility(8);
                    BalanceFlowActivity.this.tvSingle.setText(label);
                    return;
                }
                BalanceFlowActivity.this.tvSingle.setVisibility(8);
                BalanceFlowActivity.this.tvDate1.setVisibility(0);
                BalanceFlowActivity.this.tvDate2.setVisibility(0);
                BalanceFlowActivity.this.tvDate1.setText(DateUtils.formatDate(BalanceFlowActivity.this.startDate, "yyyy-MM-dd"));
                BalanceFlowActivity.this.tvDate2.setText(DateUtils.formatDate(BalanceFlowActivity.this.endDate, "yyyy-MM-dd"));
            }

            @Override
            public void onDismiss() {
                // tvSingle's selected state follows the popup: it is set after showing and cleared
                // on dismiss.
                BalanceFlowActivity.this.tvSingle.setSelected(false);
            }
        });
        PopupUtil.show(this, this.actionBar, window);
        this.tvSingle.setSelected(true);
    }

    private List<DatePickerUtil.DateRangeItem> buildDateOptions() {
        List<DatePickerUtil.DateRangeItem> arrayList = new ArrayList<>();
        arrayList.add(new DatePickerUtil.DateRangeItem(getString(R.string.today), false, 2));
        arrayList.add(new DatePickerUtil.DateRangeItem(getString(R.string.this_month), true, 4));
        arrayList.add(new DatePickerUtil.DateRangeItem(getString(R.string.season), false, 6));
        arrayList.add(new DatePickerUtil.DateRangeItem(getString(R.string.this_year), false, 8));
        return arrayList;
    }

    private void showTypeSelector() {
        if (this.typePicker == null) {
            List arrayList = new ArrayList<>();
            // Flow type 0 is All and starts marked true; types 1 and 2 switch their labels between
            // customer and supplier wording, while types 3 to 7 are the same for both.
            arrayList.add(new FlowTypeListSelect(0, getString(R.string.all), true));
            arrayList.add(new FlowTypeListSelect(1, getString(this.isCustomer ? R.string.customer_receipt : R.string.my_pay), false));
            arrayList.add(new FlowTypeListSelect(2, getString(this.isCustomer ? R.string.customer_refund : R.string.my_refund), false));
            arrayList.add(new FlowTypeListSelect(3, getString(R.string.balance_expense), false));
            arrayList.add(new FlowTypeListSelect(4, getString(R.string.change_order_in_balance), false));
            arrayList.add(new FlowTypeListSelect(5, getString(R.string.invalid_order_in_balance), false));
            arrayList.add(new FlowTypeListSelect(6, getString(R.string.return_order_in_balance), false));
            arrayList.add(new FlowTypeListSelect(7, getString(R.string.other), false));
            this.typePicker = new OptionPicker<>(this, arrayList);
            // Choosing an option writes its flowType into the shared request and refreshes;
            // tvType's selected state is cleared here, when an item is chosen.
            this.typePicker.setOnItemSelectedListener((position, selectableItem) -> {
                FlowTypeListSelect flowTypeListSelect = (FlowTypeListSelect) selectableItem;
                this.tvType.setSelected(false);
                this.tvType.setText(flowTypeListSelect.getTitle());
                this.pageRequest.flowType = flowTypeListSelect.flowType;
                loadFlows(true, this.pageRequest);
            });
        }
        this.typePicker.show(this, this.llTop);
        this.tvType.setSelected(true);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (this.pagedFlows != null) {
            this.pagedFlow.unsubscribe(this.pagedFlows);
        }
    }

    public void loadFlows(boolean isRefresh, PageRequest pageRequest) {
        // Stored for the callback, which reads it when the load completes; with two loads in
        // flight, it reflects the later call.
        this.isRefresh = isRefresh;
        // Only the first call subscribes, using the request it receives; later calls ignore their
        // pageRequest argument and just drive the existing pager.
        if (this.pagedFlow == null) {
            this.pagedFlow = DataCenter.getInstance().getFinanceManager().getBalanceFlowPager();
            this.pagedFlows = this.pagedFlow.subscribe(pageRequest, new FlowResultCallback());
        }
        if (this.isRefresh) {
            // A refresh turns load-more back on, and the callback may turn it off again if the new
            // first page has nothing after it.
            this.refreshLayout.setEnableLoadMore(true);
            addRequest(this.pagedFlow.refresh());
            return;
        }
        addRequest(this.pagedFlow.loadMore());
    }

    private void onLoadFinished() {
        hideLoading();
        this.refreshLayout.finishLoadMore();
        // tvNoData and llData are never shown together: an empty partLinks shows only the no-data
        // text, and any rows show only the data area.
        this.tvNoData.setVisibility(this.partLinks.isEmpty() ? 0 : 8);
        this.llData.setVisibility(!this.partLinks.isEmpty() ? 0 : 8);
    }
}
