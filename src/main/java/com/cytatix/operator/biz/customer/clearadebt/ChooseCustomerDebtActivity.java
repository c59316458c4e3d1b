/*
 * Lets the user pick which of a customer's debt orders to settle, then returns that pick to the
 * caller. initData restores the earlier selection and date range from the intent and builds the
 * paging request. initViews sets up the list and asks the presenter to load, and the presenter
 * answers through onOrdersLoaded or onLoadFinished. The list mixes month header rows (itemType 0)
 * with order rows (itemType 1). selectedOrders holds the shared selection, capped at 1000, and
 * each toggle is followed by refreshPartialChoices, a list refresh and updateSummary. Confirm
 * serializes the selection and range back as the result.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import app.callback.TaskDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.ActivityChooseCustomerDebtBinding;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.widget.PartClearDebtDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.app.hubert.guide.core.Controller;

import com.app.hubert.guide.NewbieGuide;

public class ChooseCustomerDebtActivity
        extends BaseMvpActivity<ActivityChooseCustomerDebtBinding, ChooseCustomerDebtPresenter>
        implements View.OnClickListener {

    /**
     * Number of decimal places used when formatting the total in the bottom bar; set to 2 in
     * initData.
     */
    private int decimalDigits;
    /**
     * Whether the last load reported another page; the pull gesture reads it to choose between
     * fetching and just ending the refresh animation.
     */
    private boolean hasMore = false;
    private ChooseCustomerDebtAdapter adapter;
    private List<DebtOrder> orders;
    private Controller guideController;
    /**
     * Selection that survives reloads. It is seeded from the intent, and both HashSet membership
     * and restoreSelection match rows through DebtOrder's equals and hashCode.
     */
    private Set<DebtOrder> selectedOrders;
    private List<DateRangeItem> dateRanges;
    private DateRangeItem selectedDateRange;
    /**
     * A single request object, changed in place (range type and custom start and end), and passed
     * to every presenter load.
     */
    private DebtOrderPageRequest request;
    /**
     * Built on first open and reused afterwards.
     */
    private DateRangePicker datePicker;

    @Inject
    ChooseCustomerDebtPresenter presenter;

    @Override
    protected ChooseCustomerDebtPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected ActivityChooseCustomerDebtBinding createBinding() {
        return ActivityChooseCustomerDebtBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        super.afterInit();

        binding.rlCalendar.setOnClickListener(this);
        binding.bottom.tvConfirm.setOnClickListener(this);
        binding.bottom.llAll.setOnClickListener(this);
        // adapter is only created in initViews, so this listener setup needs initViews to have run
        // first.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.refreshLayout.setOnRefreshListener(this::refreshOrLoadMore);
    }

    /**
     * Pull handler. It fetches only when the last load reported more pages; otherwise it just
     * stops the refresh spinner.
     */
    private void refreshOrLoadMore(RefreshLayout refreshLayout) {
        if (hasMore) {
            mPresenter.loadDebtOrders(false, request);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void initViews() {
        // Uses orders and selectedOrders from initData, so the total of the restored selection
        // shows before any rows load.
        updateSummary();
        adapter = new ChooseCustomerDebtAdapter(orders);
        binding.rvDebtOrder.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvDebtOrder.setHasFixedSize(true);
        binding.rvDebtOrder.setItemAnimator(new DefaultItemAnimator());
        binding.rvDebtOrder.setAdapter(adapter);

        // showGuide sets this flag, so the guide appears only while the preference store has not
        // yet recorded it.
        if (!SpUtil.getDefaultPreferences().getBoolean("guide_choose_customer_debt", false)) {
            binding.ivGuide.setVisibility(View.VISIBLE);
            showGuideDelayed();
        }

        updateDateText();
        // true makes the presenter reload the current page instead of fetching the next one.
        mPresenter.loadDebtOrders(true, request);
    }

    @Override
    protected void initData() {
        super.initData();
        decimalDigits = 2;
        orders = new ArrayList<>();

        // The earlier selection arrives serialized under "order", the same key that confirm
        // writes, so reopening the screen restores it.
        List<DebtOrder> clearOrders =
                (List<DebtOrder>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        // A null range means the caller passed none, and the default is chosen below.
        selectedDateRange =
                (DateRangeItem) SerializeUtils.deserialize(getIntent().getByteArrayExtra("date_bean"));
        selectedOrders = new HashSet<>(clearOrders);
        dateRanges = mPresenter.getDateRanges();
        if (selectedDateRange == null) {
            // get() throws if no item has type 8; the presenter includes 8 among the types it asks
            // for.
            selectedDateRange = dateRanges.stream()
                    .filter(ChooseCustomerDebtActivity::isDefaultRange)
                    .findFirst()
                    .get();
        }
        request = new DebtOrderPageRequest();
        request.rangeType = selectedDateRange.getType();
        request.customerId = getIntent().getLongExtra("customer_id", 0L);
        // Same 1000 as the selection cap used in the click handlers.
        request.pageSize = 1000;
    }

    /**
     * Type 8 is the range used when the caller supplies none.
     */
    private static boolean isDefaultRange(DateRangeItem dateRangeItem) {
        return dateRangeItem.getType() == 8;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_calendar:
                showDatePicker();
                break;
            case R.id.tv_confirm:
                // Copies the set into an ArrayList so it is serialized as a list, the same shape
                // initData casts it back to.
                ArrayList<DebtOrder> tempTotal = new ArrayList<>(selectedOrders);
                Intent intent = new Intent();
                intent.putExtra("order", SerializeUtils.serialize(tempTotal));
                intent.putExtra("date_bean", SerializeUtils.serialize(selectedDateRange));
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_all:
                // A checked box means every selectable row is already chosen, so a tap clears
                // everything. Otherwise the tap selects every unlocked order row until the 1000
                // cap, showing a toast and stopping when the cap is reached.
                if (binding.bottom.cbAllSelect.isChecked()) {
                    selectedOrders.clear();
                    binding.bottom.cbAllSelect.setChecked(false);
                    // Resets every row, headers included, to unselected, with debt back to the
                    // full outstanding amount.
                    orders.stream().forEach(ChooseCustomerDebtActivity::resetOrderSelection);
                } else {
                    binding.bottom.cbAllSelect.setChecked(true);
                    for (DebtOrder order : orders) {
                        // Skips locked orders (orderStatus false) and header rows;
                        // refreshPartialChoices sets the headers afterwards.
                        if (order.orderStatus && order.itemType != 0) {
                            if (selectedOrders.size() >= 1000) {
                                showToastRes(R.string.clear_debt_max_order_number_hint);
                                break;
                            }
                            order.choose = true;
                            selectedOrders.add(order);
                        }
                    }
                }
                // Month headers are recomputed before the redraw, then the total and the counter
                // are updated.
                refreshPartialChoices();
                adapter.notifyDataSetChanged();
                updateSummary();
                break;
        }
    }

    /**
     * The presenter also calls this on a load error. It switches the empty view on or off by
     * whether orders holds any rows.
     */
    public void onLoadFinished() {
        binding.refreshLayout.finishRefresh();
        binding.tvNoData.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvDebtOrder.setVisibility(orders.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Selection state is copied onto the new rows before they replace orders, so choices made
     * before a reload survive it. Load-more is enabled only when the pager reports more pages.
     */
    public void onOrdersLoaded(List<DebtOrder> loaded, boolean hasMore, boolean append) {
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        loaded.stream().forEach(this::restoreSelection);
        orders.clear();
        orders.addAll(loaded);
        refreshPartialChoices();
        adapter.notifyDataSetChanged();
        updateSummary();
        onLoadFinished();
    }

    /**
     * Changing the range reloads from scratch; for custom ranges, updateDateText also copies the
     * start and end into request.
     */
    private void onDateRangeSelected(DateRangeItem dateRangeItem) {
        request.rangeType = dateRangeItem.getType();
        selectedDateRange = dateRangeItem;
        updateDateText();
        mPresenter.loadDebtOrders(true, request);
    }

    /**
     * Clears the highlight that tvSingle got when the picker opened.
     */
    private void onDatePickerDismiss() {
        binding.tvSingle.setSelected(false);
    }

    private void showGuideDelayed() {
        // Runs showGuide 500 ms later on the main thread; the task is tracked through
        // addDisposable.
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::showGuide, 500L));
    }

    private void showGuide() {
        HighlightOptions highlightOptions = new HighlightOptions.Builder()
                .setRelativeGuide(new GuideConfig(this, R.layout.layout_of_choose_debt_guide, Gravity.BOTTOM,
                        -getResources().getDimensionPixelOffset(R.dimen.dp_12))).build();
        // alwaysShow(true) leaves the show-once decision to the preference flag checked in
        // initViews. GuideListener hides ivGuide when the guide is removed.
        guideController = NewbieGuide.with(hostActivity).setLabel("guide_choose_customer_debt").alwaysShow(true)
                .anchor(hostActivity.getWindow().getDecorView())
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(binding.ivGuide, HighLight.Shape.RECTANGLE, 0, 0, highlightOptions)
                        .setEverywhereCancelable(true)).setOnGuideChangedListener(new GuideListener(this))
                .build();
        guideController.show();
        // Written right after showing, so later visits skip the guide even if this one is
        // dismissed at once.
        SpUtil.getDefaultPreferences().edit().putBoolean("guide_choose_customer_debt", true)
                .apply();
    }

    /**
     * Only custom ranges write explicit start and end times into request and show two date labels.
     * Other ranges show their label in tvSingle.
     */
    private void updateDateText() {
        if (selectedDateRange.isCustom()) {
            request.startTime = selectedDateRange.getStartTime();
            request.endTime = selectedDateRange.getEndTime();
            binding.tvSingle.setVisibility(View.GONE);
            binding.tvDate1.setVisibility(View.VISIBLE);
            binding.tvDate2.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(selectedDateRange.getStartTimeString());
            binding.tvDate2.setText(selectedDateRange.getEndTimeString());
        } else {
            binding.tvSingle.setVisibility(View.VISIBLE);
            binding.tvDate1.setVisibility(View.GONE);
            binding.tvDate2.setVisibility(View.GONE);
            binding.tvSingle.setText(selectedDateRange.getLabel());
        }
    }

    private void showDatePicker() {
        // Built once, so setSelectedType takes the range that was current at the first open.
        if (datePicker == null) {
            datePicker = DateRangePicker.createBuilder(hostActivity)
                    .setSelectedType(selectedDateRange.getType())
                    .setItems(dateRanges)
                    .setStyle(1)
                    .setOnSelectListener(this::onDateRangeSelected)
                    .setOnDismissListener(this::onDatePickerDismiss)
                    .build();
        }
        binding.tvSingle.setSelected(true);
        // tvSingle stays selected until the picker's dismiss callback clears it.
        datePicker.show(hostActivity, binding.topBar);
    }

    /**
     * Compares each loaded row against the whole selection, so a reload costs rows × selected
     * comparisons.
     */
    private void restoreSelection(DebtOrder target) {
        selectedOrders.stream()
                .forEach(selected -> copySelection(target, selected));
    }

    /**
     * Copies choose and part, but copies the custom debt only for partial settlements. A full
     * selection keeps the fresh outstanding amount the presenter computed.
     */
    private static void copySelection(DebtOrder target, DebtOrder selected) {
        if (target.equals(selected)) {
            target.choose = selected.choose;
            target.part = selected.part;
            if (selected.part) {
                target.debt = selected.debt;
            }
        }
    }

    /**
     * Derives each month header's choose flag from its rows by walking the list backwards, so a
     * month's rows are seen before its header. Headers have orderStatus true and reach the else
     * branch; locked rows are skipped. An unchosen row sets 1, and a chosen row sets 2 unless 1 is
     * already set; the header is chosen only on 2, and then the state resets to -1. Example: for
     * header, A chosen, B locked, C chosen, C gives 2, B is skipped and A keeps 2, so the header
     * is chosen. Had A been unchosen, it would not be.
     */
    private void refreshPartialChoices() {
        int scanResult = -1;
        for (int i = orders.size() - 1; i >= 0; i--) {
            DebtOrder item = orders.get(i);
            if (item.orderStatus) {
                if (item.itemType == 1) {
                    if (!item.choose) {
                        scanResult = 1;
                    } else if (scanResult != 1) {
                        scanResult = 2;
                    }
                } else {
                    item.choose = scanResult == 2;
                    scanResult = -1;
                }
            }
        }
    }

    /**
     * The total sums debt over the selected set: the partial amount for partial orders, the
     * outstanding amount otherwise. Select-all shows as checked only when the list is not empty
     * and every row, headers included, is chosen or locked.
     */
    private void updateSummary() {
        double totalDebt = selectedOrders.stream()
                .mapToDouble(ChooseCustomerDebtActivity::getDebt)
                .sum();
        binding.bottom.tvTotalDebt.setText(
                LanguageUtil.getCurrencySymbol() + NumberFormatUtils.format(totalDebt,
                        decimalDigits));
        binding.bottom.cbAllSelect.setChecked(
                !orders.isEmpty() && orders.stream().allMatch(order -> isChosen(order) || !order.orderStatus));
        binding.bottom.tvOrderNumber.setText(
                getString(R.string.choose_order_number_format1, selectedOrders.size()));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DebtOrder selected = orders.get(position);
        switch (view.getId()) {
            // Month toggle: flips the header, then applies its new state to each unlocked row up
            // to the next header. Deselecting clears partial amounts. Selecting stops at the 1000
            // cap unless the row is already in the set.
            case R.id.tv_choose_this_month:
                selected.choose = !selected.choose;
                for (int i = position + 1; i < orders.size(); i++) {
                    DebtOrder debtOrder = orders.get(i);
                    if (debtOrder.itemType == 0) {
                        break;
                    }
                    if (debtOrder.orderStatus) {
                        debtOrder.choose = selected.choose;
                        if (debtOrder.choose) {
                            if (!selectedOrders.contains(debtOrder) && selectedOrders.size() >= 1000) {
                                debtOrder.choose = false;
                                showToastRes(R.string.clear_debt_max_order_number_hint);
                                break;
                            }
                            selectedOrders.add(debtOrder);
                        } else {
                            debtOrder.part = false;
                            // Back to the full outstanding amount, so a later selection settles
                            // everything.
                            debtOrder.debt = debtOrder.receivable - debtOrder.received;
                            selectedOrders.remove(debtOrder);
                        }
                    }
                }
                refreshPartialChoices();
                this.adapter.notifyDataSetChanged();
                updateSummary();
                break;
            case R.id.rl_foot:
                // Only type 1 orders open a detail page; other types, such as type 2, which the
                // adapter labels as initial debt, do nothing.
                if (orders.get(position).type == 1) {
                    Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
                    intent.putExtra("from_type", 41);
                    intent.putExtra("order_id", orders.get(position).orderId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_part:
                // Partial clearing is offered only when received does not exceed receivable. The
                // dialog gets the outstanding amount and the earlier partial amount, or 0 for a
                // fresh one.
                if (selected.received <= selected.receivable) {
                    PartClearDebtDialog dialog = new PartClearDebtDialog(hostActivity, true,
                            selected.receivable - selected.received,
                            selected.part ? selected.debt : 0.d);
                    dialog.setPaymentListener((debt) -> onPartClearConfirmed(selected, debt));
                    dialog.show();
                } else {
                    showToastRes(R.string.part_clear_debt_order_hint);
                }
                break;
            case R.id.view_click:
                // Unselecting is always allowed; selecting a new row needs room under the 1000
                // cap.
                if (selected.choose || selectedOrders.size() < 1000) {
                    if (selected.orderStatus) {
                        selected.choose = !selected.choose;
                        if (selected.choose) {
                            selectedOrders.add(selected);
                        } else {
                            selected.part = false;
                            selected.debt = selected.receivable - selected.received;
                            selectedOrders.remove(selected);
                        }
                        refreshPartialChoices();
                        this.adapter.notifyDataSetChanged();
                        updateSummary();
                    } else {
                        // Locked rows show who holds the lock instead of toggling.
                        showToastMessage(this.adapter.getLockHint(selected));
                    }
                } else {
                    showToastRes(R.string.choose_debt_order_hint);
                }
                break;
        }
    }

    /**
     * Marks the row as chosen with the entered amount. The remove then add makes the set hold this
     * exact instance, because HashSet.add keeps an existing equal element.
     */
    private void onPartClearConfirmed(DebtOrder selected, double debt) {
        selected.choose = true;
        selected.debt = debt;
        selected.part = true;
        selectedOrders.remove(selected);
        selectedOrders.add(selected);
        refreshPartialChoices();
        adapter.notifyDataSetChanged();
        updateSummary();
    }

    private static boolean isChosen(DebtOrder order) {
        return order.choose;
    }

    private static double getDebt(DebtOrder order) {
        return order.debt;
    }

    private static void resetOrderSelection(DebtOrder order) {
        order.choose = false;
        order.part = false;
        order.debt = order.receivable - order.received;
    }
}
