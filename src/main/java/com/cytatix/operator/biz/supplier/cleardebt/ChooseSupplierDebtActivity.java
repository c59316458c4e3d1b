/*
 * Lets the user pick debt orders of one supplier and hands the pick back to the caller. The caller
 * passes the current pick as a serialized list under "order". That list seeds selectedOrders, is
 * merged by equals into every page that the presenter delivers through onDataLoaded, and goes back
 * the same way with RESULT_OK on confirm. The list mixes header rows (itemType 0) with order rows;
 * after each change refreshChooseStatus derives the header ticks from their rows, then the adapter
 * is notified and updateSummary recounts the total, the count and the select-all box. initData has
 * to run before initViews, and initViews before afterInit, since each one uses what the one before
 * it creates.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import app.callback.TaskDispatcher;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.ActivityChooseSupplierDebtBinding;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.PartClearDebtDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.app.hubert.guide.core.Controller;

public class ChooseSupplierDebtActivity extends ChooseSupplierDebtActivityHiltBase<ActivityChooseSupplierDebtBinding, ChooseSupplierDebtPresenter> implements View.OnClickListener {
    private static final String GUIDE_KEY = "guide_choose_supplier_debt";

    /**
     * Number of decimal places for the total; it is set to 2 in initData.
     */
    private int mMoneyScale;
    /**
     * 往来单据集合
     */
    private List<DebtOrder> orders;
    private ChooseSupplierDebtAdapter adapter;
    /**
     * One request object is reused for every load; a new date range edits it in place before the
     * reload.
     */
    private DebtOrderPageRequest debtRequest;
    private List<DateRangeItem> dateRanges;
    @Inject
    ChooseSupplierDebtPresenter injectedPresenter;

    /**
     * Holds the pick across pages and reloads, so it can contain orders that are not in orders.
     * Membership goes by DebtOrder's equals and hashCode, and the click handlers cap it at 1000.
     */
    private Set<DebtOrder> selectedOrders;
    private DateRangePicker datePicker;

    /**
     * Whether the last load reported another page; onRefresh reads it.
     */
    private boolean hasMore = false;
    private Controller guideController;

    @Override
    protected void afterInit() {
        super.afterInit();
        binding.rlCalendar.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.llAll.setOnClickListener(this);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        binding.refreshLayout.setOnLoadMoreListener(refresh -> onRefresh(refresh));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DebtOrder order = orders.get(position);
        switch (view.getId()) {
            case R.id.ll_part:
                // Rejects orders that are already overpaid. E.g. payable 100 and paid 40 open the
                // dialog with 60, prefilled with the current debt only if the order is already
                // partly cleared, else with 0.
                if (order.realPayAmount > order.payableAmount) {
                    showToastRes(R.string.part_clear_debt_order_hint);
                    return;
                }
                PartClearDebtDialog dialog = new PartClearDebtDialog(hostActivity, false, order.payableAmount - order.realPayAmount, order.part ? order.debt : 0);
                // The amount entered goes through applyPartDebt, which also ticks the order.
                dialog.setPaymentListener(d -> applyPartDebt(order, d));
                dialog.show();
                break;
            case R.id.rl_foot:
                // 查看源单据
                if (orders.get(position).type == 1) {
                    Intent intent = new Intent(hostActivity, StockOrderDetailNewActivity.class);
                    intent.putExtra("from_type", 41);
                    intent.putExtra("order_id", orders.get(position).orderId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_choose_this_month:
                // 勾选整月
                order.choose = !order.choose;
                // 遍历 , 将整月设置为同一状态的选择
                for (int i = position + 1; i < orders.size(); i++) {
                    DebtOrder debtOrder = orders.get(i);
                    // Stops at the next header, so only the rows of this month change.
                    if (debtOrder.itemType == 0) {
                        break;
                    }
                    // Locked rows, where orderStatus is false, keep their state.
                    if (debtOrder.orderStatus) {
                        debtOrder.choose = order.choose;
                        if (debtOrder.choose) {
                            // Rows already in the set do not count against the 1000 cap. When the
                            // cap is reached, the row is unticked and the walk stops, so the rows
                            // after it keep their old state.
                            if (!selectedOrders.contains(debtOrder) && selectedOrders.size() >= 1000) {
                                debtOrder.choose = false;
                                showToastRes(R.string.clear_debt_max_order_number_hint);
                                break;
                            }
                            selectedOrders.add(debtOrder);
                        } else {
                            debtOrder.part = false;
                            // Unticking drops any part amount and restores the full remaining
                            // debt.
                            debtOrder.debt = debtOrder.payableAmount - debtOrder.realPayAmount;
                            selectedOrders.remove(debtOrder);
                        }
                    }
                }
                // The header tick toggled above is recomputed here from its rows, so a month that
                // was capped or that has unticked rows ends up unticked.
                refreshChooseStatus();
                adapter.notifyDataSetChanged();
                updateSummary();
                break;
            case R.id.view_click:
                // The cap applies only when ticking; unticking is always allowed.
                if (!order.choose && selectedOrders.size() >= 1000) {
                    showToastRes(R.string.choose_debt_order_hint);
                    return;
                }
                if (!order.orderStatus) {
                    showToastMessage(this.adapter.getLockHint(order));
                    return;
                }
                order.choose = ! order.choose;
                if (order.choose) {
                    selectedOrders.add(order);
                } else {
                    order.part = false;
                    order.debt = order.payableAmount - order.realPayAmount;
                    selectedOrders.remove(order);
                }
                refreshChooseStatus();
                adapter.notifyDataSetChanged();
                updateSummary();
                break;
            default:
                break;
        }
    }

    private void applyPartDebt(DebtOrder order, double d) {
        order.choose = true;
        order.debt = d;
        order.part = true;
        // HashSet.add keeps an equal element that is already present, so removing first makes the
        // set hold this instance with its new debt.
        selectedOrders.remove(order);
        selectedOrders.add(order);
        refreshChooseStatus();
        adapter.notifyDataSetChanged();
        updateSummary();
    }

    private void onRefresh(RefreshLayout refresh) {
        // Passing false asks the presenter for a further page; with no more pages, only the
        // load-more spinner is ended.
        if (hasMore){
            presenter.loadDebtOrders(false, debtRequest);
        } else {
            refresh.finishLoadMore();
        }
    }

    private void showDatePicker() {
        // Built once and reused. Selected type 8 matches the initial rangeType that initData sets
        // on the request.
        if (datePicker == null) {
            datePicker = DateRangePicker.createBuilder(hostActivity)
                    .setSelectedType(8)
                    .setItems(dateRanges)
                    .setStyle(1)
                    .setOnSelectListener(dateRange -> applyDateRange(dateRange))
                    .setOnDismissListener(() -> onDatePickerDismiss())
                    .build();
        }
        // Marks the range label while the picker is open; onDatePickerDismiss clears it.
        binding.tvSingle.setSelected(true);
        datePicker.show(hostActivity, binding.topBar);
    }

    private void onDatePickerDismiss() {
        binding.tvSingle.setSelected(false);
    }

    private void applyDateRange(DateRangeItem dateRange) {
        debtRequest.rangeType = dateRange.getType();
        // A custom range carries start and end times and shows two date labels; a preset range
        // shows a single label.
        if (dateRange.isCustom()) {
            debtRequest.startTime = dateRange.getStartTime();
            debtRequest.endTime = dateRange.getEndTime();
            binding.tvSingle.setVisibility(View.GONE);
            binding.tvDate1.setVisibility(View.VISIBLE);
            binding.tvDate2.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(dateRange.getStartTimeString());
            binding.tvDate2.setText(dateRange.getEndTimeString());
        } else {
            binding.tvSingle.setVisibility(View.VISIBLE);
            binding.tvDate1.setVisibility(View.GONE);
            binding.tvDate2.setVisibility(View.GONE);
            binding.tvSingle.setText(dateRange.getLabel());
        }
        // Passing true reloads from the first page for the new range.
        presenter.loadDebtOrders(true, debtRequest);
    }

    @Override
    protected void initViews() {
        // Runs before the adapter exists and relies on initData having created orders and
        // selectedOrders, so the total and count of the passed-in pick show at once.
        updateSummary();
        adapter = new ChooseSupplierDebtAdapter(orders);
        binding.rvDebtOrder.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvDebtOrder.setHasFixedSize(true);
        binding.rvDebtOrder.setItemAnimator(new DefaultItemAnimator());
        binding.rvDebtOrder.setAdapter(adapter);
        // The guide shows only until showGuide sets this preference.
        if (!SpUtil.getDefaultPreferences().getBoolean(GUIDE_KEY, false)){
            binding.ivGuide.setVisibility(View.VISIBLE);
            scheduleGuide();
        }

        presenter.loadDebtOrders(true, debtRequest);
    }

    private void scheduleGuide() {
        // The guide is shown 500 ms later on the main thread, and the disposable is registered
        // through addDisposable.
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::showGuide, 500L));
    }

    private void showGuide() {
        // GuideTipBuilder places the tip under ivGuide; minus dp_12 is passed as its margin.
        GuideTipBuilder tipBuilder = new GuideTipBuilder(this, R.layout.layout_of_choose_debt_guide, Gravity.BOTTOM, - getResources().getDimensionPixelOffset(R.dimen.dp_12));
        com.app.hubert.guide.model.HighlightOptions component = new com.app.hubert.guide.model.HighlightOptions.Builder().setRelativeGuide(tipBuilder).build();

        // alwaysShow(true) leaves the show-once decision to the preference checked in initViews.
        guideController = com.app.hubert.guide.NewbieGuide.with(hostActivity)
                .setLabel(GUIDE_KEY)
                .alwaysShow(true).anchor(hostActivity.getWindow().getDecorView())
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLightWithOptions(binding.ivGuide, HighLight.Shape.RECTANGLE, 0, 0, component)
                        .setEverywhereCancelable(true))
                .setOnGuideChangedListener(new GuideStepListener(this))
                .build();
        guideController.show();

        // Written right after show, so the guide does not come back even if it is closed at once.
        SpUtil.getDefaultPreferences().edit().putBoolean(GUIDE_KEY, true).apply();
    }

    @Override
    protected ChooseSupplierDebtPresenter createPresenter() {
        return injectedPresenter;
    }

    @Override
    protected void initData() {
        super.initData();
        mMoneyScale = 2;
        orders = new ArrayList<>();
        // The extra must hold a serialized List<DebtOrder>; the set is filled with its elements.
        List<DebtOrder> tempList = (List<DebtOrder>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        selectedOrders = new HashSet<>(tempList);
        dateRanges = presenter.getOrderTypes();
        debtRequest = new DebtOrderPageRequest();
        debtRequest.rangeType = 8;
        // A missing extra gives supplier id 0.
        debtRequest.supplierId = getIntent().getLongExtra("supplier_id", 0L);
        debtRequest.pageSize = 1000;
    }

    @Override
    protected ActivityChooseSupplierDebtBinding createBinding() {
        return ActivityChooseSupplierDebtBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all:
                // 全选
                if (!binding.cbAllSelect.isChecked()) {
                    binding.cbAllSelect.setChecked(true);
                    for (DebtOrder order : orders) {
                        // Headers and locked rows are skipped here; refreshChooseStatus ticks the
                        // headers afterwards.
                        if (order.orderStatus && order.itemType != 0) {
                            // Stops at 1000 selected and leaves the rest unticked; updateSummary
                            // then finds unticked rows and unchecks the box again.
                            if (selectedOrders.size() >= 1000) {
                                showToastRes(R.string.clear_debt_max_order_number_hint);
                                break;
                            }
                            order.choose = true;
                            selectedOrders.add(order);
                        }
                    }
                } else {
                    // Clears the whole pick, including orders that are not on the current page,
                    // and resets each shown row.
                    selectedOrders.clear();
                    binding.cbAllSelect.setChecked(false);
                    orders.stream().forEach(order -> resetOrder(order));
                }
                refreshChooseStatus();
                adapter.notifyDataSetChanged();
                updateSummary();
                break;
            case R.id.rl_calendar:
                showDatePicker();
                break;
            case R.id.tv_confirm:
                // 确认选择的往来订单
                ArrayList<DebtOrder> selectOrders = new ArrayList<DebtOrder>(selectedOrders);
                Intent intent = new Intent();
                intent.putExtra("order", SerializeUtils.serialize(selectOrders));
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Restores the full remaining debt, e.g. payable 100 and paid 40 give debt 60.
     */
    private static void resetOrder(DebtOrder order) {
        order.choose = false;
        order.part = false;
        order.debt = order.payableAmount - order.realPayAmount;
    }

    /**
     * Walks from the bottom up, so a header's rows are seen before the header. current is -1 while
     * no unlocked row has been met, 1 once any unticked row has been met, and 2 when every row met
     * so far is ticked. A header is ticked only for 2, and then current resets. E.g. rows ticked
     * and ticked give a ticked header; ticked and unticked give 1 and an unticked header; a month
     * with no unlocked rows gives -1 and an unticked header.
     */
    private void refreshChooseStatus() {
        int current = -1;
        for (int i = orders.size() - 1; i >= 0; i--) {
            DebtOrder order = orders.get(i);
            if (!order.orderStatus) {
                // 状态不正常不算
                continue;
            }
            if (order.itemType == 1) {
                if (!order.choose) {
                    current = 1;
                } else {
                    if (current != 1) {
                        current = 2;
                    }
                }
            } else {
                order.choose = current == 2;
                current = -1;
            }

        }
    }

    private void updateSummary() {
        // Sums debt over the whole pick, not just the shown rows; e.g. 60 and 25.5 show as the
        // currency symbol followed by 85.5 formatted to two places.
        double totalSum = selectedOrders.stream().mapToDouble(i -> getDebt(i)).sum();
        String total = LanguageUtils.getCurrencySymbol() + NumberFormatUtils.formatMoney(totalSum, mMoneyScale);
        binding.tvTotalDebt.setText(total);
        // Checked only when every row but locked ones, headers included, is chosen; an empty list
        // leaves it unchecked.
        binding.cbAllSelect.setChecked(!orders.isEmpty() && orders.stream().allMatch(i -> isChosen(i) || !i.orderStatus));
        // The count also covers the whole pick.
        binding.tvOrderNumber.setText(getString(R.string.choose_order_number_format1, selectedOrders.size()));
    }

    private static boolean isChosen(DebtOrder order) {
        return order.choose;
    }

    private static double getDebt(DebtOrder order) {
        return order.debt;
    }

    public void updateEmptyView() {
        // Ends any pending load-more spinner.
        binding.refreshLayout.finishLoadMore();
        binding.tvNoData.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvDebtOrder.setVisibility(orders.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void onDataLoaded(List<DebtOrder> billing, boolean hasMore, boolean clearData) {
        this.hasMore = hasMore;
        // Load-more is switched off once the last page has arrived.
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // 合并相同订单已经行的选择信息
        billing.stream().forEach(i ->mergeSelected(i));

        // State is merged first, and then the incoming list replaces the shown rows as a whole.
        orders.clear();
        orders.addAll(billing);
        // Header ticks are derived again from the merged row states.
        refreshChooseStatus();
        adapter.notifyDataSetChanged();
        updateSummary();
        updateEmptyView();
    }

    private void mergeSelected(DebtOrder o2) {
        // Every selected order is checked against each incoming one.
        selectedOrders.stream().forEach(o1 -> copyOrderState(o2, o1));
    }

    private static void copyOrderState(DebtOrder o2, DebtOrder o1) {
        // Copies the tick and the part flag from the selected o1 into the incoming o2; debt is
        // copied only when o1 is partly cleared, otherwise the incoming debt stays.
        if (o2.equals(o1)) {
            o2.choose = o1.choose;
            o2.part = o1.part;
            if (o1.part) {
                o2.debt = o1.debt;
            }
        }
    }
}
