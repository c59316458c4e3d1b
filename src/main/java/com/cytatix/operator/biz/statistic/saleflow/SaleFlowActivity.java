/*
 * Shows a pull-to-refresh, paged list of sale flow records for one product within a date range,
 * with an optional text search and a row of totals. initData builds a single SaleFlowPageRequest
 * from the intent extras, and initViews then binds the list and asks for the first page. The
 * search box, the date picker, pull-to-refresh and cancel-search all change that same request and
 * ask the presenter for a fresh first page. Load-more reuses the request with the cursor that
 * onDataLoaded stores in it. The presenter answers through onDataLoaded, updateSummary and
 * updateEmptyView.
 */
package com.cytatix.operator.biz.statistic.saleflow;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivitySaleFlowBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.SaleFlow;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * desc   : 商品销售流水
 */
@Deprecated
public class SaleFlowActivity extends BaseMvpBindingActivity<ActivitySaleFlowBinding, SaleFlowPresenter> implements
        View.OnClickListener {

    /**
     * The one request object for this screen: product id, date range, range type, search text and
     * the paging cursor (maxTime, excludeIds) all live here and are changed in place.
     */
    private SaleFlowPageRequest pageRequest;
    /**
     * The adapter holds this list, so it is refilled in place and never replaced.
     */
    private List<SaleFlow> saleFlows;
    private SaleFlowAdapter adapter;
    private List<DatePickerUtil.DateRangeItem> dateRanges;
    /**
     * The selected range, used for the date label, the picker and the request times.
     */
    private Date startDate, endDate;
    /**
     * Copied from the last page result; onLoadMore only asks for another page while this is true.
     */
    private boolean hasMore = false;
    /**
     * Set while the search bar is open; only chooses which empty-state image is shown.
     */
    private boolean searching = false;

    /**
     * IME_NULL is accepted as well as the search action, so a hardware Enter also submits.
     * Returning true consumes the event. An empty or blank query shows a message and leaves the
     * request unchanged.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            String content = binding.etSearchContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showMessage(getString(R.string.search_content_is_null));
                return false;
            }
            search(content);
            return true;
        }
        return false;
    }

    private void search(String query) {
        // Sets the search text on the shared request, then asks for a first page so the cursor is
        // cleared.
        KeyboardUtils.hideKeyboardForActivity(hostActivity);
        pageRequest.searchText = query;
        presenter.loadSaleFlows(true, pageRequest);
    }

    private void showDatePicker() {
        // Passes the current start and end dates and the presenter's preset ranges to the popup.
        PopupWindow popWindow = DatePickerUtil.createDateRangePopup(this, new Date(0), startDate, endDate,
                5, dateRanges, new DatePickerUtil.DateRangeListener() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onDateRangeSelected(long startTime, long endTime, String rangeTitle, int rangeType) {
                        // On a pick, the dates, the label and the request (times and range type)
                        // are all updated before a fresh first page is requested.
                        startDate = new Date(startTime);
                        endDate = new Date(endTime);
                        updateDateText();
                        pageRequest.startTime = startDate.getTime();
                        pageRequest.endTime = endDate.getTime();
                        pageRequest.rangeType = rangeType;
                        presenter.loadSaleFlows(true, pageRequest);
                    }

                    @Override
                    public void onDismiss() {
                        // Undoes the selected state that is set just before the popup is shown, so
                        // the icon is highlighted only while the popup is open.
                        binding.ivDate.setSelected(false);
                    }
                });
        binding.ivDate.setSelected(true);
        ScreenUtils2.showPopupAdjusted(this, binding.llDate, popWindow);
    }

    /**
     * Only swaps the title for the search bar and handles the keyboard. The searching flag and the
     * request's search text are changed by onClick, not here.
     */
    private void setSearchMode(boolean searchMode) {
        if (searchMode) {
            binding.llSearch.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.GONE);
            binding.ivSearch.setVisibility(View.GONE);
            KeyboardUtils.showSoftKeyboard(binding.etSearchContent);
        } else {
            binding.llSearch.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.ivSearch.setVisibility(View.VISIBLE);
            // Leaving search mode empties the box, so a later search starts blank.
            binding.etSearchContent.setText("");
            KeyboardUtils.hideSoftInput(binding.etSearchContent);
        }
    }

    private void updateDateText() {
        // Fills the R.string.to1 template with both dates in yyyy-MM-dd form.
        binding.tvDate.setText(
                String.format(getString(R.string.to1),
                        DateUtils.formatDate(startDate, "yyyy-MM-dd"),
                        DateUtils.formatDate(endDate, "yyyy-MM-dd")));
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.ivBack, binding.ivSearch, binding.llDate, binding.tvCancelSearch);
        binding.etSearchContent.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadSaleFlows(true, pageRequest);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no further pages, the load-more spinner is just stopped. Otherwise
                // refresh=false continues from the stored cursor.
                if (hasMore) {
                    presenter.loadSaleFlows(false, pageRequest);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    @Override
    protected void initViews() {
        // Hides the profit and receivable totals as INVISIBLE, under permission code 32L.
        PermissionUtils.applyVisibility(View.INVISIBLE, 32L, binding.llProfitAndReceivable);
        setSearchMode(false);
        updateDateText();

        // Reads saleFlows and pageRequest, so initData must already have run.
        adapter = new SaleFlowAdapter(R.layout.item_of_sale_flow, saleFlows);
        binding.rvIncomeFlow.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvIncomeFlow.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvIncomeFlow.setItemAnimator(new DefaultItemAnimator());
        binding.rvIncomeFlow.setHasFixedSize(true);
        binding.rvIncomeFlow.setAdapter(adapter);

        // The first load is a refresh, which also fills the summary totals.
        presenter.loadSaleFlows(true, pageRequest);
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the extra is missing.
        long productId = getIntent().getLongExtra("product_id", 0);
        dateRanges = presenter.getDateRanges();
        startDate = (Date) SerializeUtils.deserialize(getIntent().getByteArrayExtra("start_time"));
        endDate = (Date) SerializeUtils.deserialize(getIntent().getByteArrayExtra("end_time"));
        // Only startDate is checked; when it is missing, both dates are replaced by range type 4,
        // the same type the presenter uses for its this_month preset, even if end_time was passed.
        if (startDate == null) {
            long[] range = DateUtils.getRangeByType(4);
            startDate = new Date(range[0]);
            endDate = new Date(range[1]);
        }
        saleFlows = new ArrayList<>();
        pageRequest = DataManager.getInstance().createSaleFlowPageRequest();
        pageRequest.productId = productId;
        pageRequest.startTime = startDate.getTime();
        pageRequest.endTime = endDate.getTime();
    }

    @Override
    protected SaleFlowPresenter createPresenter() {
        return new SaleFlowPresenter();
    }

    /**
     * Called after both successful and failed loads. It stops both spinners so the refresh layout
     * never stays busy.
     */
    public void updateEmptyView() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (searching) {
            binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
        } else {
            binding.ivEmpty.setImageResource(R.mipmap.no_customer);
        }
        if (saleFlows.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.rvIncomeFlow.setVisibility(View.INVISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.INVISIBLE);
            binding.rvIncomeFlow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list ends up showing exactly the given data, replacing what was there. An empty page
     * leaves the previous cursor in the request.
     */
    public void onDataLoaded(List<SaleFlow> data, boolean hasMore) {
        this.hasMore = hasMore;
        int dataSize;
        // The next page starts at the last item's time, excluding the items already shown at that time
        if ((dataSize = data.size()) > 0) {
            pageRequest.maxTime = data.get(dataSize - 1).completeStatusTime;
            pageRequest.excludeIds = new ArrayList<>();
            pageRequest.excludeIds.add(data.get(dataSize - 1).id);
            // Example: last items with ids 4, 5, 6, 7 at times 100, 90, 90, 90 give maxTime 90 and
            // excludeIds [7, 6, 5]. The loop stops at id 4 because its time differs.
            if (dataSize > 1) {
                for (int i = dataSize - 2; i >= 0 && data.get(i).completeStatusTime == pageRequest.maxTime; i--) {
                    pageRequest.excludeIds.add(data.get(i).id);
                }
            }
        }
        // Load-more is switched off once the server reports no next page.
        binding.refreshLayout.setEnableLoadMore(hasMore);
        saleFlows.clear();
        saleFlows.addAll(data);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                // Only entering search mode sets searching; no request is sent until the query is
                // submitted.
                setSearchMode(true);
                searching = true;
                break;
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.tv_cancel_search:
                setSearchMode(false);
                searching = false;
                // Clears the search text before reloading, so the full list for the range returns.
                pageRequest.searchText = null;
                presenter.loadSaleFlows(true, pageRequest);
                break;
        }
    }

    public void updateSummary(Double amount, Double orderCount, Double profit, String quantity) {
        binding.tvReceivable.setText(NumberFormatUtils.format(amount, getScreenWidth()));
        binding.tvProfit.setText(NumberFormatUtils.format(profit, getScreenWidth()));
        // The order count is formatted with scale 0; the quantity string from the presenter is
        // shown as given.
        binding.tvOrderCount.setText(NumberFormatUtils.format(orderCount, 0));
        binding.tvQuantity.setText(quantity);
    }

    @Override
    protected ActivitySaleFlowBinding createBinding() {
        return ActivitySaleFlowBinding.inflate(getLayoutInflater());
    }
}
