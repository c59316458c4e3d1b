/*
 * Shows finance flow records with period debt totals, and lets the user filter, sort, page, share,
 * export and print them. Every filter change writes into the one FinanceFlowPageRequest read from
 * the arguments and asks the presenter to reload. The presenter answers through showFinanceFlows
 * and, on reloads, through showSummary, which stores the total record count. That count decides
 * whether sharing and exporting go ahead. Printing checks the loaded rows instead. Setup runs
 * beforeInitViews, then initViews, then afterInitViews, so the request, the row list and the
 * adapter exist before any listener can fire.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.TaskDispatcher;

import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentTransactionFlowBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.StoreStaffFilterHelper;
import com.cytatix.operator.widget.ViewStatementOfAccountDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import image.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.app.hubert.guide.core.Controller;

public class TransactionFlowFragment extends
        FinanceFlowComponentFragment<FragmentTransactionFlowBinding, FinanceFlowPresenter>
        implements FinanceFlowView, FinanceFlowActivity.FlowCallback {

    /** Decimal places for the debt amounts shown here; set in beforeInitViews. */
    private int decimalPlaces;

    @Inject
    FinanceFlowPresenter presenter;

    /**
     * Total record count from the latest reload's summary. It is 0 at the start and after
     * resetViews, so sharing and exporting are refused until a summary arrives.
     */
    private int flowCount = 0;
    /**
     * The single query object that every filter mutates and every load passes on, so each reload
     * uses the current filters.
     */
    private FinanceFlowPageRequest request;

    private Controller guideController;
    private List<Staff> staffs;
    private List<DateRangeItem> dateRanges;

    private Bitmap qrBitmap;

    private FinanceFlowAdapter adapter;
    /**
     * Backing list shared with the adapter. It is filled and cleared in place and never
     * reassigned, so the adapter always sees the same list.
     */
    private List<FinanceFlow> flows;

    private DateRangePicker dateDialog;
    private SelectListPopup<ListSelectBean> sortPopup;
    private StoreStaffFilterHelper storeStaffDialog;

    /**
     * The request is stored as serialized bytes under "finance_flow_page_request" and rebuilt in
     * beforeInitViews, so the fragment must be created through this method.
     */
    public static TransactionFlowFragment newInstance(FinanceFlowPageRequest request) {
        Bundle args = new Bundle();
        args.putByteArray("finance_flow_page_request", SerializeUtils.serialize(request));

        TransactionFlowFragment fragment = new TransactionFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void beforeInitViews() {
        decimalPlaces = 2;
        flows = new ArrayList<>();
        // Throws if the fragment was created without arguments, because getArguments() would
        // return null.
        request = (FinanceFlowPageRequest) SerializeUtils
                .deserialize(getArguments().getByteArray("finance_flow_page_request"));

        dateRanges = mPresenter.buildDateRanges();
    }

    @Override
    protected void initViews() {
        ImageLoadManager.getInstance().loadWithPlaceholder("user_header_img",
                DIProvider.getShopManager().getSaleManager().getCorporation().corpLogo, binding.ivCorpLogo,
                R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);

        // The adapter wraps flows directly, so calling notifyDataSetChanged after changing flows
        // refreshes the rows.
        adapter = new FinanceFlowAdapter(flows, true);

        binding.rvReconciliation.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvReconciliation.setItemAnimator(new DefaultItemAnimator());
        binding.rvReconciliation.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvReconciliation.setAdapter(adapter);

        // The sort popup is built before resetViews triggers the first reload. The staff list is
        // fetched at the same time for the filter dialog.
        initSortPopup();
        resetViews();
        mPresenter.loadStaffs();
    }

    @Override
    protected void afterInitViews() {
        // Loading more asks for the next page, and pull-to-refresh reloads from the first page.
        // Both reuse the same request object.
        binding.refreshLayout.setOnLoadMoreListener(refresh -> mPresenter.loadFlows(false, request));
        binding.refreshLayout.setOnRefreshListener(loadMore -> mPresenter.loadFlows(true, request));

        binding.llDate.setOnClickListener(v -> showDatePicker());
        binding.llSort.setOnClickListener(this::onSortClick);
        binding.llMore.setOnClickListener(v -> showFilterDialog());

        adapter.setOnItemClickListener(this::openOrderDetail);
    }

    private void showDatePicker() {
        // The picker is built once, starting on range type 4, and reused so it keeps its selection
        // between openings.
        if (dateDialog == null) {
            dateDialog = DateRangePicker
                    .createBuilder(getActivity())
                    .setSelectedType(4)
                    .setItems(dateRanges)
                    .setStyle(1)
                    .setOnSelectListener(range -> onDateRangeSelected(range))
                    .setOnDismissListener(() -> onDateDismiss())
                    .build();
        }

        // The arrow is marked selected while the picker is open. onDateDismiss clears it again.
        binding.ivDate.setSelected(true);
        dateDialog.show(getActivity(), binding.llDate);
    }

    private void onSortClick(View v) {
        sortPopup.show(getActivity(), binding.llSort);
    }

    private void showFilterDialog() {
        // Until the staff list has arrived, a tap only fetches it again. The user has to tap once
        // more after showStaffs stores the list.
        if (staffs == null) {
            mPresenter.loadStaffs();
            return;
        }

        // The dialog is built once, so the stores and staff it shows are the ones loaded the first
        // time it opens.
        if (storeStaffDialog == null) {
            storeStaffDialog = new StoreStaffFilterHelper(requireActivity(), mPresenter.loadStores(), staffs);
            storeStaffDialog.setOnFilterChangeListener((store, storeList, debt) ->
                    onFilterConfirmed(store, storeList, debt)
            );
        }
        storeStaffDialog.show();
    }

    private void openOrderDetail(BaseQuickAdapter adapter, View view, int position) {
        // Rows have no detail page when the request's flowType is 0 or the row is marked
        // isCustomerArrear.
        if (request.flowType == 0 || flows.get(position).isCustomerArrear) {
            return;
        }
        Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
        intent.putExtra("from_type", 41);
        intent.putExtra("order_id", flows.get(position).orderId);
        startActivity(intent);
    }

    private void onSortSelected(int adapterPos, ListSelectBean bean) {
        binding.tvSort.setText(bean.getTitle());
        // "ASC" becomes 1. Anything else, including "DESC", becomes 0.
        request.sortDirection = "ASC".equals(bean.getSubtitle()) ? 1 : 0;
        mPresenter.loadFlows(true, request);
    }

    public void initSortPopup() {
        List<ListSelectBean> items = mPresenter.buildSortOptions();
        sortPopup = new SelectListPopup<>(getContext(), items);
        sortPopup.setSelectListener((adapterPos, bean) -> onSortSelected(adapterPos, bean));
    }

    private void onDateRangeSelected(DateRangeItem range) {
        // The range is written into the request before the reload, so the reload uses it. The
        // label is updated afterwards: a custom range shows its start and end dates separately,
        // and a preset shows its label.
        request.startTime = range.getStartTime();
        request.endTime = range.getEndTime();
        request.rangeType = range.getType();
        mPresenter.loadFlows(true, request);

        if (range.isCustom()) {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(range.getStartTimeString());
            binding.tvDate2.setText(range.getEndTimeString());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(range.getLabel());
        }
    }

    private void onFilterConfirmed(List storeIds, List staffIds, long debt) {
        // debt is narrowed from long to int by a cast, so a value above the int range wraps. For
        // example, 2147483648 becomes -2147483648.
        request.debt = (int) debt;
        request.staffIds = staffIds;
        request.storeIds = storeIds;
        mPresenter.loadFlows(true, request);
    }

    private void onDateDismiss() {
        binding.ivDate.setSelected(false);
    }

    /**
     * Clears the rows and the count, shows the guide area on first use, sets the labels and zero
     * totals, then starts the first reload.
     */
    private void resetViews() {
        flows.clear();
        adapter.notifyDataSetChanged();
        flowCount = 0;

        // showGuide writes this flag, so the guide area and the guide appear only until the guide
        // has been shown once.
        if (!SpUtil.getDefaultPreferences().getBoolean("guide_deal_order", false)) {
            binding.llGuide.setVisibility(View.VISIBLE);
            showGuideDelayed();
        }
        binding.tvTitle1.setText(getString(R.string.order_num));
        binding.tvCurrentPeriodDebtText.setText(getString(R.string.current_period_order_debt));
        binding.tvDateStartDebtText.setText(getString(R.string.date_start_order_debt));
        binding.tvDateEndDebtText.setText(getString(R.string.date_end_order_debt));

        binding.tvTitle2.setText(R.string.should_receive);
        binding.tvTitle3.setText(R.string.arrears);
        binding.tvReceivable.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_7F7F7F));
        binding.tvDebt.setTextColor(ContextCompat.getColor(hostActivity, R.color.kpRed));

        binding.tvDateStartDebt.setText("0");
        binding.tvDateEndDebt.setText("0");
        binding.tvCurrentPeriodDebt.setText("0");

        mPresenter.loadFlows(true, request);
    }

    private void showGuideDelayed() {
        // Shows the guide 500 ms later on the main thread. The guide's offset uses llGuide's
        // width, which reads 0 before layout.
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> showGuide(), 500));
    }

    private void showGuide() {
        TransactionFlowGuideConfig guideConfig = new TransactionFlowGuideConfig(this,
                R.layout.layout_of_deal_order_guide, Gravity.BOTTOM,
                -getResources().getDimensionPixelOffset(R.dimen.dp_11));
        com.app.hubert.guide.model.HighlightOptions guideOptions = new com.app.hubert.guide.model.HighlightOptions.Builder()
                .setRelativeGuide(guideConfig).build();

        // alwaysShow(true) leaves the show-once rule to the guide_deal_order preference that
        // resetViews checks. The listener hides llGuide once the guide is removed.
        guideController = com.app.hubert.guide.NewbieGuide
                .with(hostActivity)
                .setLabel("guide_deal_order")
                .alwaysShow(true)
                .anchor(requireActivity().getWindow().getDecorView())
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLightWithOptions(binding.llGuide, HighLight.Shape.RECTANGLE, 0, 0,
                                guideOptions)
                        .setEverywhereCancelable(true))
                .setOnGuideChangedListener(new TransactionFlowGuideListener(this))
                .build();

        guideController.show();
        // The flag is saved as soon as the guide is shown, not when it is dismissed.
        SpUtil.getDefaultPreferences().edit().putBoolean("guide_deal_order", true).apply();
    }

    @Override
    public void showEmpty() {
        // Only stops the refresh and load-more indicators; the rows already shown stay.
        binding.refreshLayout.finishRefresh().finishLoadMore();
    }

    @Override
    protected FragmentTransactionFlowBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return FragmentTransactionFlowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected FinanceFlowPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void showFinanceFlows(List<FinanceFlow> list, boolean hasMore) {
        for (FinanceFlow financeFlow :
                list) {
            // Each row is tagged with the current flowType before it is shown.
            financeFlow.itemType = request.flowType;
        }
        // Rows are replaced, not appended, on both reloads and next pages, so the list shows
        // exactly the pager's value.data.
        flows.clear();
        flows.addAll(list);
        adapter.notifyDataSetChanged();
        binding.refreshLayout.setEnableLoadMore(hasMore);
        binding.tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        binding.refreshLayout.finishRefresh().finishLoadMore();
    }

    @Override
    public void showSummary(double beginDebt, double endDebt, double timeDebt, double duringPaid,
                            double duringPay, int total) {
        // Only set here, so flowCount changes only when the presenter reports a reload.
        this.flowCount = total;

        binding.tvDateStartDebt.setText(
                NumberFormatUtils.format(beginDebt, decimalPlaces));
        binding.tvDateEndDebt.setText(NumberFormatUtils.format(endDebt, decimalPlaces));
        binding.tvCurrentPeriodDebt
                .setText(NumberFormatUtils.format(timeDebt, decimalPlaces));

        // The receivable field shows duringPay. The debt field shows the same timeDebt as the
        // current-period total.
        binding.tvReceivable.setText(NumberFormatUtils.format(duringPay, decimalPlaces));
        binding.tvDebt.setText(NumberFormatUtils.format(timeDebt, decimalPlaces));
    }

    @Override
    public void showStaffs(List<Staff> staffs) {
        this.staffs = staffs;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the bitmap only if it is set and not already recycled.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
        }
    }

    @Override
    public int getMode() {
        // The mode reported to the host is the request's flowType.
        return request.flowType;
    }

    @Override
    public void forwardStatement() {
        // Uses the count from the latest reload. A count of 0 blocks sharing. A count above 1000
        // shows a long warning but still shares: 1500 warns and continues, while 300 shares
        // without a warning.
        if (flowCount == 0) {
            showToastRes(R.string.cna_not_share_null_order);
            return;
        } else if (flowCount > 1000) {
            ToastUtil.showLongToast(R.string.finance_order_share_more_hint);
        }

        // The share image is decoded from resources on every call and passed down to the WeChat
        // card path.
        mPresenter.shareStatement(request, BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_share_finace));
    }

    @Override
    public void exportFlow(Customer customer, boolean isDetail, String customerNumber,
                           boolean separate, boolean includeRepeat, int priceFlag) {
        // The over-500 check runs first and both cases return, so only counts from 1 to 500 reach
        // the export.
        if (flowCount > 500) {
            showToastRes(R.string.finance_flow_share_more_hint2);
            return;
        } else if (flowCount == 0) {
            showToastRes(R.string.finance_flow_share_no_data_hint);
            return;
        }

        // The request is deep-copied so the detail flags set here do not leak into the request
        // used for listing.
        FinanceFlowPageRequest deepQuery = SerializeUtils.deepCopy(request);
        deepQuery.includeDetail = isDetail;
        deepQuery.counteractDetail = includeRepeat;

        FinancePreviewTemplateActivity.startForCustomer(getActivity(), deepQuery, customer,
                customerNumber, separate, priceFlag);
    }

    @Override
    public void printFlowWithPrinter(Customer customer, boolean isDetail, boolean includeRepeat,
                                     int saleType, int remainFlag) {
        // Unlike sharing and exporting, printing checks the rows currently loaded, not flowCount.
        if (flows.isEmpty()) {
            showToastRes(R.string.no_data_in_time_range);
            return;
        }

        FinanceFlowPageRequest deepQuery = SerializeUtils.deepCopy(request);
        deepQuery.includeDetail = isDetail;
        deepQuery.counteractDetail = includeRepeat;
        // A remainFlag of 0 becomes true; any other value becomes false.
        PrintEntryActivity.startCustomerFinancePrint(hostActivity, deepQuery, customer, saleType,
                remainFlag == 0);
    }

    @Override
    public void showQrCode(Bitmap qrBitmap) {
        // A new statement dialog is opened with the given bitmap on every call.
        new ViewStatementOfAccountDialog(requireActivity(), qrBitmap).show();
    }
}
