/*
 * Shows the combined product lines of one or more delivery tasks, whose ids arrive serialized in
 * the intent. From it the user can filter by a product field, print locally or in the cloud,
 * assign a delivery warehouse, or mark picking complete. initViews depends on the taskIds that
 * initData sets: with no ids it finishes, and otherwise it builds the list and triggers a refresh
 * that asks the presenter for the first page. Results come back through showMergeData and the
 * dialog methods. Leaving takes two calls to onBackPressed: the first updates task state through
 * the presenter, and a later one closes the screen.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.order.detail.SpecDeliveryOrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.databinding.ActivityMergePickingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.DvyCustomerExtend;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 合并拣货任务详情，可按商品字段筛选排序
 */
public class MergeDeliveryTaskDetailActivity
        extends BaseMergeDeliveryTaskDetailActivity<ActivityMergePickingBinding, MergeDeliveryTaskDetailPresenter>
        implements View.OnClickListener {

    @Inject
    ManagerRegistry taskManager;
    /**
     * createPresenter returns this field as is, so the presenter is null if the base class asks
     * before injection.
     */
    @Inject
    MergeDeliveryTaskDetailPresenter presenter;

    /**
     * Built on the first tap on the filter row and reused after that.
     */
    private SelectListPopup<ListSelectBean> filterPopup;
    private MergeDeliveryTaskDetailAdapter adapter;

    /**
     * Key of the product field used for sorting and filtering, sent to loadPage and to the print
     * screens; its starting value matches the product-name label set in initViews.
     */
    private String filterField = "productName";
    /**
     * Comes from the intent; when a customer extra is present, that customer's taskIds replace it.
     */
    private List<Long> taskIds;
    /**
     * Last more-pages flag from showMergeData; onLoadMore requests a page only while it is true.
     */
    private boolean canLoadMore;
    /**
     * Once true, onBackPressed closes the screen instead of asking the presenter to update task
     * state again.
     */
    private boolean backPressed;
    /**
     * Warehouse chosen for batch delivery; null means none is chosen yet, and the confirm button
     * then only shows a prompt.
     */
    private Warehouse warehouse;

    private UsingWarehouseTransferDialog warehouseDialog;
    private double totalAmount;
    /**
     * forceMerge and showPrice come from the intent and are passed on every loadPage call.
     */
    private boolean forceMerge;
    /**
     * Never null after initData, so the print actions always have a customer to pass.
     */
    private DvyCustomerExtend customerExtend;

    private boolean showPrice;

    @Override
    protected MergeDeliveryTaskDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected ActivityMergePickingBinding createBinding() {
        return ActivityMergePickingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // With no task ids there is nothing to load, so the screen finishes before building views
        // and adapter stays null; afterInit checks for that.
        if (taskIds == null || taskIds.isEmpty()) {
            finish();
            return;
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The quantity and price scales come from getScreenHeight and getScreenWidth; the same two
        // calls give the deliver-quantity scale in showFilterSummary and the money scale in
        // showMergeData.
        int qtyScale = getScreenHeight();
        int priceScale = getScreenWidth();
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));

        // Starts with no rows; showMergeData fills it through setNewData.
        adapter = new MergeDeliveryTaskDetailAdapter(R.layout.adapter_merge_picking_item, null, qtyScale, priceScale, showPrice);
        binding.recyclerView.setAdapter(adapter);
        binding.tvFilter.setText(String.format(getString(R.string.product_filter), getString(R.string.product_name_)));
        initRefreshLayout();
        // autoRefresh triggers onRefresh, which loads the first page with refresh set to true.
        binding.ptrLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        forceMerge = getIntent().getBooleanExtra("forceMerge", false);
        showPrice = getIntent().getBooleanExtra("showPrice", false);

        // Both extras are byte arrays passed through SerializeUtils; if a customer is present, its
        // task list wins over selectTaskIds.
        taskIds = (List<Long>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("selectTaskIds"));
        customerExtend = (DvyCustomerExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("DvyCustomerExtend"));
        if (customerExtend != null) {
            taskIds = customerExtend.taskIds;
        } else {
            customerExtend = new DvyCustomerExtend();
            customerExtend.taskIds = taskIds;
        }
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llFilter, binding.tvCloudPrint, binding.tvPrint, binding.tvCompletePicking, binding.tvBatchDeliveryOrder);
        if (adapter != null) {
            adapter.setOnItemClickListener(this::onItemClick);
        }
    }

    private void initRefreshLayout() {
        // Enabled at first; showMergeData then switches it on each response according to hasMore.
        binding.ptrLayout.setEnableLoadMore(true);
        binding.ptrLayout.setOnRefreshListener(this::onRefresh);
        binding.ptrLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void showWarehouseList() {
        List<Warehouse> list = DIProvider.getShopManager().getSaleManager().getWarehouses(true);
        // With one warehouse or none there is nothing to choose, so no list opens;
        // showBatchDeliveryDialog has already preselected a single warehouse.
        if (list.size() <= 1) {
            return;
        }

        BottomListDialog dialog = new BottomListDialog(hostActivity, list,
                getString(R.string.choose_warehouse), R.style.BottomDialog);
        dialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<Warehouse>) this::onWarehouseSelected);
        dialog.show();
    }

    /**
     * Each call builds a new dialog, replacing the previous one in warehouseDialog, which
     * onWarehouseSelected later updates.
     */
    private void showBatchDeliveryDialog() {
        warehouseDialog = new UsingWarehouseTransferDialog(hostActivity);
        // Three cases: with the online flag unset, the default warehouse is set and locked; with
        // exactly one warehouse, it is preselected; otherwise the choice is cleared and confirm
        // disabled.
        if (!DIProvider.getShopManager().getSaleManager().isOnlineFlagSet()) {
            warehouse = DIProvider.getShopManager().getSaleManager().getDefaultWarehouse();
            warehouseDialog.setWarehouseLocked(true);
            warehouseDialog.setWarehouseName(warehouse.warehouseName);
            warehouseDialog.setConfirmEnabled(true);
        } else {
            if (DIProvider.getShopManager().getSaleManager().getWarehouses(true).size() == 1) {
                warehouse = DIProvider.getShopManager().getSaleManager().getWarehouses(true).get(0);
                warehouseDialog.setWarehouseName(warehouse.warehouseName);
                warehouseDialog.setConfirmEnabled(true);
            } else {
                // Cleared so that a warehouse chosen in an earlier dialog does not carry over.
                warehouse = null;
                warehouseDialog.setConfirmEnabled(false);
                warehouseDialog.setWarehouseName(null);
            }
        }
        warehouseDialog.setDialogTexts(getString(R.string.sure_delivery),
                "", getString(R.string.please_choose_delivery_warehouse));

        warehouseDialog.setOnClickListener(this::onDeliveryDialogClick);
        warehouseDialog.show();
    }

    private void showCompletePickingDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.complete_picking_hint_title))
                .setContent(getString(R.string.complete_picking_hint)).build(this);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {

            }

            @Override
            public void onConfirmClick(View view) {
                // backPressed is set before the update, so the next onBackPressed closes with
                // RESULT_OK instead of running the update with false.
                backPressed = true;
                setResult(Activity.RESULT_OK);
                // 已完成此任务拣货，设置变更状态
                mPresenter.updateTasksState(taskIds, true);
            }
        });
        dialog.show();
    }

    private void initFilterPopup() {
        filterPopup = new SelectListPopup<>(this, mPresenter.getSortOptions());
        filterPopup.setSelectListener(this::onFilterSelected);
    }

    @Override
    public void onClick(View view) {
        // These views get this listener in afterInit; any other id falls through and does nothing.
        int i = view.getId();
        if (i == R.id.ll_filter) {
            if (filterPopup == null) {
                initFilterPopup();
            }
            filterPopup.show(this, binding.llFilter);

        } else if (i == R.id.tv_batch_delivery_order) {
            showBatchDeliveryDialog();

        } else if (i == R.id.tv_cloud_print) {
            // Cloud print (true) and local print (false) use the same call with the current
            // filterField and showPrice.
            PrintEntryActivity.startMergeDeliveryPrintOne(this, customerExtend, filterField, true, showPrice);

        } else if (i == R.id.tv_complete_picking) {
            showCompletePickingDialog();

        } else if (i == R.id.tv_print) {
            PrintEntryActivity.startMergeDeliveryPrintOne(this, customerExtend, filterField, false, showPrice);
        }
    }

    private void onDeliveryDialogClick(UsingWarehouseTransferDialog.ClickType clickType,
                                       long selectId, long targetWarehouseId, String physicalWarehouseCode) {
        switch (clickType) {
            case CONFIRM:
                // Without a warehouse a message is shown and the dialog stays open; with one, the
                // dialog closes and the tasks are assigned to it.
                if (warehouse == null) {
                    this.showMessage(getString(R.string.please_choose_delivery_warehouse));
                    return;
                }
                warehouseDialog.dismiss();
                mPresenter.assignWarehouse(taskIds, warehouse);
                break;
            // This click type opens the warehouse list, whose selection lands in
            // onWarehouseSelected.
            case PRICE_TYPE:
                showWarehouseList();
                break;
            default:
                break;
        }
    }

    private void onWarehouseSelected(int position, Warehouse warehouse) {
        // Reached only from the list opened by the batch dialog, so warehouseDialog is already set
        // here.
        this.warehouse = warehouse;
        warehouseDialog.setWarehouseName(warehouse.warehouseName);
    }

    /**
     * 多个拣货单合并拣货时，筛选单个商品属性的选择结果
     *
     * @param position 筛选的位置
     * @param bean     选择的数据
     */
    private void onFilterSelected(int position, ListSelectBean bean) {
        // The subtitle carries the field key and the title the display label; the list then
        // reloads from its first page.
        filterField = bean.getSubtitle();
        binding.tvFilter.setText(String.format(getString(R.string.product_filter), bean.getTitle()));
        mPresenter.loadPage(taskIds, filterField, forceMerge, showPrice,true);
    }

    private void onRefresh(RefreshLayout ptrLayout) {
        mPresenter.loadPage(taskIds, filterField, forceMerge, showPrice,true);
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        if (canLoadMore) {
            mPresenter.loadPage(taskIds, filterField, forceMerge, showPrice,false);
        } else {
            // With no more pages this only ends the load-more indicator so it does not keep
            // spinning.
            refreshlayout.finishLoadMore();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DvyProductExtend productExtend = this.adapter.getItem(position);
        if (productExtend == null) return;

        // Only products whose productStatus has the 4 bit set open a detail screen; taps on other
        // rows are ignored.
        if ((productExtend.productDetail.productStatus & 4L) != 0) {
            Intent intent = new Intent(this, SpecDeliveryOrderDetailActivity.class);
            intent.putExtra("mergeDeliveryTask", true);
            intent.putExtra("showPrice", showPrice);
            intent.putExtra("DvyProductExtend", SerializeUtils.serialize(productExtend));
            startActivity(intent);
        }
    }

    public void showMergeData(List<DvyProductExtend> data, double totalSheets, double totalQty, double totalDeliverQty,
                              double totalAmount, boolean hasMore, boolean isChooseSorting) {
        // hasMore drives both the next onLoadMore and whether the layout offers loading more.
        canLoadMore = hasMore;
        this.totalAmount = totalAmount;
        binding.ptrLayout.setEnableLoadMore(hasMore);
        stopRefreshing();

        // The count summary is redrawn only when the presenter passes isChooseSorting; otherwise
        // the previous summary stays.
        if (isChooseSorting) {
            showFilterSummary(totalSheets, totalQty, totalDeliverQty);
        }

        binding.tvTotalAmount.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        if (showPrice) {
            binding.tvTotalAmount.setText(String.format("%s %s", getString(R.string.total_amount), NumberFormatUtils.formatMoney(totalAmount, getScreenWidth())));
        }
        // setNewData replaces the whole list, so each call shows only the rows in data.
        adapter.setNewData(data);
    }

    private void showFilterSummary(double totalSheets, double totalQty, double totalDeliverQty) {
        String shipTask = getString(R.string.ship_task);
        String sheet = getString(R.string.sheet1);
        String qty = getString(R.string.qty1);

        // Task count and quantity use zero decimals, and the deliver quantity uses the
        // getScreenHeight scale.
        String taskCountStr = NumberFormatUtils.formatNumber(totalSheets, 0);
        String qtyStr = NumberFormatUtils.formatNumber(totalQty, 0);
        String deliverQtyStr = NumberFormatUtils.formatNumber(totalDeliverQty, getScreenHeight());

        SpannableStringBuilder summary = new SpannableStringBuilder();
        summary.append(shipTask);
        summary.append(taskCountStr);
        summary.append(sheet);
        summary.append(qtyStr);
        summary.append(qty);
        summary.append(deliverQtyStr);

        // Offsets of the three orange numbers: if shipTask is 4 chars, the count "3", sheet 2
        // chars, qty "12", qty label 2 chars and deliver qty "5", the spans cover 4–5, 7–9 and
        // 11–12.
        int indexTask = shipTask.length();
        int indexSheet = indexTask + taskCountStr.length() + sheet.length();
        int indexQty = indexSheet + qtyStr.length() + qty.length();

        summary.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.kpOrange)), indexTask, indexTask + taskCountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        summary.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.kpOrange)), indexSheet, indexSheet + qtyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        summary.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.kpOrange)), indexQty, indexQty + deliverQtyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvFilterTitle.setText(summary);
    }

    public void stopRefreshing() {
        // A delay of zero ends whichever indicator is active at once, on both refresh and
        // load-more paths.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    public void finishWithResult() {
        setResult(RESULT_OK);
        // Closes at once only if backPressed is already set; otherwise the task-state update runs
        // first.
        onBackPressed();
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The first call only starts the update with false; a later call, for example through
        // goBack or finishWithResult, closes the screen.
        if (!backPressed) {
            backPressed = true;
            mPresenter.updateTasksState(taskIds, false);
        } else {
            super.onBackPressed();
        }
    }

    private void onConflictConfirmClick(OneButtonDialog dialog, View view) {
        dialog.dismiss();
        // backPressed is set so the next onBackPressed after this update closes the screen.
        backPressed = true;
        // 提示订单冲突后，更新任务走正常流程
        mPresenter.updateTasksState(taskIds, false);
    }

    @Subscribe
    public void onMergeDeliveryTaskConflict(DeliveryManager.TextPayload payload) {
        if (payload != null) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(payload.text).setButtonText(getString(R.string.sure)).build(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setClickListener(view -> onConflictConfirmClick(dialog, view));
            dialog.show();
        }
    }

    public void showMessageDialog(String msg) {
        // An empty or null message falls back to a save-failure toast.
        if (!TextUtils.isEmpty(msg)) {
            OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(msg)
                    .setButtonText(getString(R.string.sure)).build(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            showToastRes(R.string.save_failure);
        }
    }
}
