/*
 * Shows a customer's finance flows with a period summary, driven by one FinanceFlowPageRequest
 * that arrives serialized in the fragment arguments. The date picker, sort popup and filter popup
 * each edit that shared request and ask the presenter for a fresh first page. Pull-up load-more
 * asks for the next page with the same request. The presenter answers through showFinanceFlows,
 * showSummary and showEmpty, and loadingMore records whether the pending answer came from
 * load-more. The loaded list and the summary's total count gate print and export, which pass the
 * request from SerializeUtils.deepCopy, with detail flags set, to the print and preview screens.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentFinanceFlowBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomFlowDetailDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoadManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Acts as the presenter's view, as the adapter's click callback and as the host activity's
 * callback for print and export actions.
 */
public class FinanceFlowFragment extends BaseMvpBindingFragment<FragmentFinanceFlowBinding, FinanceFlowPresenter>
        implements FinanceFlowView, FinanceFlowAdapter.FinanceFlowCallback, FinanceFlowActivity.FlowCallback {

    /**
     * Built on first use in showDatePicker and then reused, so the dialog keeps its items and
     * listeners across openings.
     */
    private DateRangePicker datePicker;
    private List<DateRangeItem> dateRanges;
    private SelectListPopup<ListSelectBean> sortPopup;
    private SelectListPopup<ListSelectBean> filterPopup;
    private FinanceFlowAdapter flowAdapter;
    private List<FinanceFlow> flows;
    private Bitmap qrBitmap;
    /**
     * The single request that every reload passes to the presenter; date, sort and filter handlers
     * change its fields in place before reloading.
     */
    private FinanceFlowPageRequest flowRequest;
    /**
     * Total count reported by the last summary, reset to 0 when data is reset; exportFlow uses it
     * to refuse empty or oversized exports.
     */
    private int flowCount = 0;
    /**
     * Set true only by onRefresh and cleared by showFinanceFlows or showEmpty, so it describes the
     * request currently in flight.
     */
    private boolean loadingMore;

    /**
     * The request travels as bytes under the same key that beforeInitViews reads, so a fragment
     * not created here has no request to restore.
     */
    public static FinanceFlowFragment newInstance(FinanceFlowPageRequest pageRequest) {
        FinanceFlowFragment fragment = new FinanceFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putByteArray("finance_flow_page_request", SerializeUtils.serialize(pageRequest));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void beforeInitViews() {
        // The value 2 is passed as the second argument to every NumberFormatUtils.format call in
        // showSummary.
        screenWidth = 2;
        flows = new ArrayList<>();
        flowRequest = SerializeUtils.deserialize(getArguments().getByteArray("finance_flow_page_request"));
        // Drops any flow-type filter carried in from the caller, so the first load is unfiltered
        // until the user picks a filter.
        flowRequest.searchFlowType = null;
        // Built before initViews so the date picker can take these items once it is opened.
        dateRanges = presenter.buildDateRanges();
    }

    @Override
    protected void initViews() {
        ImageLoadManager.getInstance().loadWithPlaceholder("user_header_img",
                DIProvider.getShopManager().getSaleManager().getCorpRead().getCorpLogo(),
                binding.ivCorpLogo,
                R.mipmap.enterprise_default_image,
                R.mipmap.enterprise_default_image,
                true);

        // The adapter shares the flows list instance, so clearing or refilling that list and
        // calling notifyDataSetChanged is how rows change.
        flowAdapter = new FinanceFlowAdapter(flows, true);
        binding.rvReconciliation.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvReconciliation.setItemAnimator(new DefaultItemAnimator());
        binding.rvReconciliation.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvReconciliation.setAdapter(flowAdapter);

        initSortPopup();
        initFilterPopup();

        // Runs last so the list, popups and summary views all exist before the first load result
        // can arrive.
        resetData();
    }

    /**
     * Blanks the list and shows 0 for every summary figure, then requests page one; the real
     * figures replace these when showSummary runs.
     */
    private void resetData() {
        flows.clear();
        flowAdapter.notifyDataSetChanged();
        flowCount = 0;

        binding.tvCurrentPeriodDebtText.setText(getString(com.cytatix.operator.R.string.current_period_debt));
        binding.tvDateStartDebtText.setText(getString(com.cytatix.operator.R.string.date_start_debt));
        binding.tvDateEndDebtText.setText(getString(com.cytatix.operator.R.string.date_end_debt));

        binding.tvReceivable.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
        binding.tvDebt.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));

        binding.tvDateStartDebt.setText("0");
        binding.tvDateEndDebt.setText("0");
        binding.tvCurrentPeriodDebt.setText("0");
        binding.tvReceivable.setText("0");
        binding.tvDebt.setText("0");
        presenter.loadFlows(true, flowRequest);
    }

    @Override
    public void showFinanceFlows(List<FinanceFlow> flows, boolean hasData) {
        // Each incoming flow is stamped with the request's flowType before display.
        for (FinanceFlow f : flows) {
            f.itemType = flowRequest.flowType;
        }

        // Each result holds every page loaded so far and replaces the whole list. Only a result
        // that is not a load-more jumps back to the top.
        if (!loadingMore) {
            binding.rvReconciliation.scrollToPosition(0);
        }
        loadingMore = false;
        this.flows.clear();
        this.flows.addAll(flows);
        flowAdapter.notifyDataSetChanged();
        // Load-more stays enabled only while the presenter reports more data; the placeholder view
        // below is shown exactly when it is disabled.
        binding.refreshLayout.setEnableLoadMore(hasData);
        binding.tvNoData.setVisibility(this.flows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.refreshLayout.finishLoadMore();
        binding.vPlaceholder.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void afterInitViews() {
        // Only load-more is wired; onRefresh always asks for a following page, never page one.
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);
        binding.llDate.setOnClickListener(this::onDateClick);
        binding.llSort.setOnClickListener(this::onSortClick);
        binding.llFilter.setOnClickListener(this::onFilterClick);
        flowAdapter.setFinanceFlowCallback(this);
    }

    /**
     * Setting the flag before the call keeps showFinanceFlows from jumping to the top when this
     * page arrives.
     */
    private void onRefresh(RefreshLayout bar) {
        loadingMore = true;
        presenter.loadFlows(false, flowRequest);
    }

    private void onDateClick(View v) {
        showDatePicker();
    }

    private void onSortClick(View v) {
        sortPopup.show(getActivity(), binding.llSort);
    }

    private void onFilterClick(View v) {
        filterPopup.show(getActivity(), binding.llFilter);
    }

    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = DateRangePicker.createBuilder(getActivity())
                    .setSelectedType(4)
                    .setItems(dateRanges)
                    .setStyle(1)
                    .setOnSelectListener(dateRange -> FinanceFlowFragment.this.onDateRangeSelected(dateRange))
                    .setOnDismissListener(() -> FinanceFlowFragment.this.onDatePickerDismiss())
                    .build();
        }
        // The date icon stays selected while the picker is open and is cleared by
        // onDatePickerDismiss.
        binding.ivDate.setSelected(true);
        datePicker.show(getActivity(), binding.llDate);
    }

    private void onDateRangeSelected(DateRangeItem dateRange) {
        // The chosen range overwrites the request's start, end and range type, then the list
        // reloads from page one with sort and filter unchanged.
        flowRequest.startTime = dateRange.getStartTime();
        flowRequest.endTime = dateRange.getEndTime();
        flowRequest.rangeType = dateRange.getType();
        presenter.loadFlows(true, flowRequest);

        // A custom range shows its start and end dates in two fields; a preset range shows only
        // its label.
        if (dateRange.isCustom()) {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);

            binding.tvDate1.setText(dateRange.getStartTimeString());
            binding.tvDate2.setText(dateRange.getEndTimeString());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);

            binding.tvDate.setText(dateRange.getLabel());
        }
    }

    private void onDatePickerDismiss() {
        binding.ivDate.setSelected(false);
    }

    public void initSortPopup() {
        List<ListSelectBean> sortOptions = presenter.buildSortOptions();
        sortPopup = new SelectListPopup<>(getContext(), sortOptions);
        sortPopup.setSelectListener((position, selectBean) -> FinanceFlowFragment.this.onSortSelected(position, selectBean));
    }

    public void initFilterPopup() {
        List<ListSelectBean> filterOptions = presenter.buildFlowTypeOptions();
        filterPopup = new SelectListPopup<>(getContext(), filterOptions);
        filterPopup.setSelectListener((position, selectBean) -> FinanceFlowFragment.this.onFilterSelected(position, selectBean));
    }

    private void onFilterSelected(int position, ListSelectBean selectBean) {
        binding.tvFilter.setText(selectBean.getTitle());
        // The bean's count value becomes the flow-type filter sent with the next request.
        flowRequest.searchFlowType = selectBean.getCount();
        presenter.loadFlows(true, flowRequest);
    }

    private void onSortSelected(int position, ListSelectBean selectBean) {
        binding.tvSort.setText(selectBean.getTitle());
        // Only a subtitle of exactly "ASC" gives 1; any other subtitle, including null, gives 0,
        // and calling equals on the literal avoids a null pointer.
        flowRequest.sortDirection = "ASC".equals(selectBean.getSubtitle()) ? 1 : 0;
        presenter.loadFlows(true, flowRequest);
    }

    @Override
    public void showSummary(double totalDebit, double totalCredit, double totalAmount, double totalPayOffAmount, double amountLeft, int totalCount) {
        // Stored for exportFlow; for example a total of 501 later blocks export, while 1 to 500
        // lets it proceed.
        flowCount = totalCount;
        binding.tvDateStartDebt.setText(NumberFormatUtils.format(totalDebit, screenWidth));
        binding.tvDateEndDebt.setText(NumberFormatUtils.format(totalCredit, screenWidth));
        binding.tvCurrentPeriodDebt.setText(NumberFormatUtils.format(totalAmount, screenWidth));
        binding.tvReceivable.setText(NumberFormatUtils.format(amountLeft, screenWidth));
        binding.tvDebt.setText(NumberFormatUtils.format(totalPayOffAmount, screenWidth));
    }

    @Override
    public void showStaffs(List staffs) {
        FinanceFlowViewHelper.showFinanceFlowList(FinanceFlowFragment.this, staffs);
    }

    @Override
    protected FragmentFinanceFlowBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container,
                                                       @Nullable Bundle savedInstanceState) {
        return FragmentFinanceFlowBinding.inflate(inflater, container, false);
    }

    @Override
    public void forwardStatement() {
        FinanceFlowListenerHelper.bind(this);
    }

    @Override
    public void showEmpty() {
        // Clears the load-more flag and stops the footer spinner without touching the current
        // list, so an empty answer keeps rows already shown.
        loadingMore = false;
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        FinanceFlowViewHelper.showBitmap(FinanceFlowFragment.this, bitmap);
    }

    @Override
    protected FinanceFlowPresenter createPresenter() {
        return new FinanceFlowPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
        }
    }

    @Override
    public int getMode() {
        // Reports the flow type of the current request.
        return flowRequest.flowType;
    }

    @Override
    public void onFlowNoClick(FinanceFlow financeFlow) {
        // A nonzero order id wins and opens order details; otherwise flow details open only for a
        // non-empty finance id with a finance type above 100, or for a custom flow type.
        if (financeFlow.orderId != 0) {
            Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
            intent.putExtra("from_type", 41);
            intent.putExtra("order_id", financeFlow.orderId);
            startActivity(intent);
        } else if ((!TextUtils.isEmpty(financeFlow.financeId) && financeFlow.financeType > 100)
                || financeFlow.isCustomFlowType()) {
            // For example, order id 0, finance id "F1" and finance type 150 reach here; the same
            // flow with finance type 100 and no custom type opens nothing.
            Intent intent = new Intent(hostActivity, FlowDetailActivity.class);
            intent.putExtra("finance_id", financeFlow.financeId);
            startActivity(intent);
        }
    }

    @Override
    public void onExpenseClick(FinanceFlow item) {
        // The null check comes first because mixType is compared after unboxing; only mix type 1
        // with at least one detail flow opens the dialog.
        if (item.mixType != null && item.mixType == 1) {
            if (item.detailFlow == null || item.detailFlow.isEmpty()) {
                return;
            }
            String title = getString(R.string.flow_detail_title);
            new BottomFlowDetailDialog<>(getActivity(), title, item.detailFlow).show();
        }
    }

    @Override
    public void printFlowWithPrinter(Customer customer, boolean includeSalesDetail, boolean counteractDetail, int copy, int type) {
        // Checks the loaded list rather than flowCount, so printing is refused only when no rows
        // are currently shown.
        if (flows.isEmpty()) {
            showToastRes(R.string.no_data_in_time_range);
            return;
        }
        // 打印
        FinanceFlowPageRequest request = SerializeUtils.deepCopy(flowRequest);
        // The detail flags are written to the request returned by deepCopy, not to flowRequest, so
        // later list loads keep their own values.
        request.includeDetail = includeSalesDetail;
        request.counteractDetail = counteractDetail;
        // A type of 0 passes true as the last argument; every other type passes false.
        PrintEntryActivity.startCustomerFinancePrint(hostActivity, request, customer, copy, type == 0);
    }

    @Override
    public void exportFlow(Customer customer, boolean includeSalesDetail, String token, boolean isDebugMode,
                           boolean counteractDetail, int printTemplateId) {
        // More than 500 flows or none at all shows a hint and stops; for example a count of 0
        // shows the no-data hint.
        if (flowCount > 500) {
            showToastRes(R.string.finance_flow_share_more_hint2);
            return;
        } else if (flowCount == 0) {
            showToastRes(R.string.finance_flow_share_no_data_hint);
            return;
        }
        FinanceFlowPageRequest request = SerializeUtils.deepCopy(flowRequest);
        request.includeDetail = includeSalesDetail;
        request.counteractDetail = counteractDetail;
        // Hands the adjusted request, customer, token, debug flag and template id to the preview
        // screen.
        FinancePreviewTemplateActivity.startForCustomer(getActivity(), request, customer, token, isDebugMode, printTemplateId);
    }
}
