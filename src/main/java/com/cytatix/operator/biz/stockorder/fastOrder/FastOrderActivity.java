/*
 * Lists fast orders, lets the user pick a date range, delete an order or stock it into a
 * warehouse, and polls stocking progress until it ends. The injected presenter loads data and
 * calls back into the public methods here, such as onOrderListLoaded, checkSupplier,
 * onStockConfirmed and handleEnterStatus. The warehouse field is chosen before confirmOrder runs,
 * and stockFastOrder later passes it to submitOrderToWarehouse. Refresh, date changes and the
 * error dialog reload from the start with loadOrders(true), while load-more passes false.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import app.callback.TaskDispatcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.ActivityFastStockBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.LoadingDialogFactory;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;

import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FastOrderActivity extends FastOrderHiltActivity<ActivityFastStockBinding, FastOrderPresenter> {

    @Inject
    FastOrderPresenter presenter;

    private FastOrderAdapter adapter;

    /**
     * Set on every list load and read by onLoadMore; it starts true so the first load-more is
     * allowed.
     */
    private boolean hasMore = true;

    /**
     * Created lazily by showProgressDialog and reused afterwards; progressBar and progressText are
     * looked up from it at the same time, so they stay null until it is first shown.
     */
    private Dialog progressDialog;

    private ProgressBar progressBar;

    private TextView progressText;

    /**
     * Built once on the first multi-warehouse submit and kept, so the label it shows and the
     * warehouse field persist between submits.
     */
    private UsingWarehouseTransferDialog warehouseTransferDialog;

    /**
     * The warehouse that stockFastOrder sends to the presenter; submitFastOrder or the warehouse
     * picker sets it.
     */
    private Warehouse warehouse;

    private DateRangePicker dateRangePicker;

    @Override
    protected ActivityFastStockBinding createBinding() {
        return ActivityFastStockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        // The holders route every row click and every button click through the item click
        // listener, so this one listener covers the detail, delete and stock actions; it relies on
        // the adapter already built in initViews.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        binding.llDate.setOnClickListener(this::onDateClicked);
    }

    /**
     * Stores hasMore for onLoadMore, stops both spinners, fills the count title from totalCount
     * and replaces all rows with the given list.
     */
    public void onOrderListLoaded(List<Order> orders, int totalCount, boolean hasMore) {
        this.hasMore = hasMore;
        binding.ptrLayout.setEnableLoadMore(hasMore);
        finishLoading();
        binding.tvOrderCountTitle.setText(String.format(getString(R.string.common_order_count_title), String.valueOf(totalCount)));
        adapter.setNewData(orders);
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
        // Money and quantity scales are read once here and fixed for this adapter's lifetime.
        adapter = new FastOrderAdapter(R.layout.adapter_fast_stock, null, DIProvider.getShopManager().getSaleManager().getMoneyScale(), DIProvider.getShopManager().getSaleManager().getQtyScale());
        binding.recyclerView.setAdapter(adapter);

        // The listeners are registered before autoRefresh, so the automatic refresh reaches
        // onRefresh and performs the first load.
        initRefreshLayout();
        binding.ptrLayout.autoRefresh();
    }

    public void finishLoading() {
        // A delay of 0 ends the refresh and load-more animations at once.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    /**
     * Resets the bar and label to 0 and "0%" on every call, so a reused dialog never shows the
     * last run's progress.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = LoadingDialogFactory.createProgressDialog(this, false);
            progressBar = progressDialog.findViewById(R.id.progress);
            progressText = progressDialog.findViewById(R.id.tv_progress);
        }
        progressBar.setProgress(0);
        progressText.setText(String.format("%s%s", 0, "%"));
        progressDialog.show();
    }

    /**
     * Shows a dialog that cannot be cancelled; the left button opens AddProductActivity for
     * productId, and the right button only closes it.
     */
    public void showEditProductDialog(String replenishedHint, long productId) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setContent(replenishedHint)
                .setRightText(getString(R.string.cancel_in_stock))
                .setLeftText(getString(R.string.go_edit))
                .build(this);
        dialog.setCancelable(false);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick(View v) {
                AddProductActivity.start(
                        hostActivity,
                        productId,
                        "",
                        false,
                        false);
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        dialog.show();
    }

    public void showErrorDialog(String message) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(message).setButtonText(getString(R.string.sure)).build(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Confirming reloads the list from the start before it closes; see onSuccessConfirmed.
        dialog.setClickListener(v -> onSuccessConfirmed(dialog, v));
        dialog.show();
    }

    /**
     * Status 1 updates the bar and requests progress again after 500 ms; status 2 shows the
     * success summary; status 3 closes the progress dialog and shows the error. Any other value
     * does nothing, so polling stops.
     */
    public void handleEnterStatus(FastOrderResponse response) {
        if (response.enterStatus == 1) {
            // progressBar exists only after showProgressDialog has run at least once, so the
            // progress update is skipped until then.
            if (progressBar != null) {
                //正在快速入库，查询进度
                progressBar.setProgress(response.progress);
                // For a progress of 40 the label reads "40%".
                progressText.setText(String.format("%s%s", response.progress, "%"));
            }
            //延时500毫秒,继续请求
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> queryFastOrderProgress(response), 500));
        } else if (response.enterStatus == 2) {
            //成功入库
            showSuccessDialog(response);
        } else if (response.enterStatus == 3) {
            //入库失败
            progressDialog.dismiss();
            // Falls back to a generic message when errorInfo is null or empty.
            String message = !TextUtils.isEmpty(response.errorInfo) ? response.errorInfo : getString(R.string.fast_order_error);
            showMessageDialog(message);
        }
    }

    /**
     * With 5 rows, removal re-renders the title as 4; with 0 rows the -1 is clamped to 0. Without
     * removal the rows are simply redrawn.
     */
    public void onOrderUpdated(long orderId, int position, boolean shouldRemove) {
        if (shouldRemove) {
            int totalCount = adapter.getItemCount() - 1;
            if (totalCount < 0) {
                totalCount = 0;
            }
            onOrderListLoaded(adapter.getData(), totalCount, hasMore);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * When shouldConfirm is true, stocking goes ahead with supplierId. Otherwise the user either
     * picks an existing supplier (left) or asks the presenter for permanentConfirmOrder (right).
     */
    public void checkSupplier(boolean shouldConfirm, boolean isAutoIn, boolean isComplete, long supplierId, Order order) {
        if (shouldConfirm) {
            stockFastOrder(order.fastOrderId, supplierId, isAutoIn, isComplete);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setContent(getString(R.string.validate_supplier_hint))
                    .setLeftText(getString(R.string.decorrelation))
                    .setRightText(getString(R.string.create_file))
                    .build(this);
            dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onLeftClick(View v) {
                    openSupplierSelect(FastOrderActivity.this, order, isAutoIn, isComplete);
                }

                @Override
                public void onRightClick(View v) {
                    mPresenter.permanentConfirmOrder(order, isAutoIn, isComplete);
                }
            });
            dialog.show();
        }
    }

    /**
     * Only the right button acts: it calls changeOrderState with updateSupplierId. The left button
     * and back press do nothing, because the dialog cannot be cancelled.
     */
    public void showAddSupplierError(boolean isAutoIn, boolean isComplete, Order order, long updateSupplierId) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setContent(getString(R.string.add_supplier_error))
                .setRightText(getString(R.string.yes))
                .setLeftText(getString(R.string.cancel_in_stock))
                .build(this);
        dialog.setCancelable(false);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                mPresenter.changeOrderState(order, updateSupplierId, isAutoIn, isComplete);
            }
        });
        dialog.show();
    }

    /**
     * Passes isComplete false, while onRememberDebtClicked passes true; both lead on to the
     * delivery-status check.
     */
    private void onCashBalanceClicked(Order order, boolean isAutoIn, Dialog dialog) {
        checkDeliveryStatus(order, isAutoIn, false);
    }

    private void onRememberDebtClicked(Order order, boolean isAutoIn, Dialog dialog) {
        checkDeliveryStatus(order, isAutoIn, true);
    }

    /**
     * Only the right button calls the presenter's deleteOrder; the left button leaves the order as
     * it is.
     */
    private void deleteFastOrder(long fastOrderId) {
        TwoButtonDialog dialog = new TwoButtonDialog
                .Builder()
                .setContent(getString(R.string.del_fast_order_hint))
                .build(this);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                mPresenter.deleteOrder(fastOrderId);
            }
        });
        dialog.show();
    }

    private static void dismissDialog(OneButtonDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Delivery status 2 submits at once. Any other status first shows a prompt that cannot be
     * cancelled, and only its right button goes on to submitFastOrder.
     */
    private void checkDeliveryStatus(Order order, boolean isAutoIn, boolean isComplete) {
        if (order.deliveryStatus == 2) {
            submitFastOrder(order, isAutoIn, isComplete);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setContent(getString(R.string.delivery_status_hint))
                    .build(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
                @Override
                public void onRightClick(View v) {
                    submitFastOrder(order, isAutoIn, isComplete);
                }
            });
            dialog.show();
        }
    }

    public void submitFastOrder(Order order, boolean isAutoIn, boolean isComplete) {
        // With a single warehouse, the default one becomes the target and confirmOrder runs
        // without asking the user.
        if (!DIProvider.getShopManager().getSaleManager().hasMultipleWarehouses()) {
            warehouse = DIProvider.getShopManager().getSaleManager().getDefaultWarehouse();
            mPresenter.confirmOrder(order, isAutoIn, isComplete);
        } else {
            List<Warehouse> warehouses = DIProvider.getShopManager().getSaleManager().getWarehouses(true);
            // An empty or null list stops here with a toast; a list of one uses that warehouse
            // directly.
            if (warehouses == null || warehouses.isEmpty()) {//没有仓库可以选择
                showToastRes(R.string.can_not_order);
                return;
            } else if (warehouses.size() == 1) {//只有一个仓库，传入这个仓库入库
                warehouse = warehouses.get(0);
                mPresenter.confirmOrder(order, isAutoIn, isComplete);
                return;
            }

            /**没有选择过仓库，默认从warehouses得到第一个仓库
             * 已经选择过仓库，再次请求接口时默认为上次选中的仓库**/
            if (warehouseTransferDialog == null) {
                // The saved id defaults to "0", which selects the first warehouse. A saved id that
                // matches no warehouse also falls back to the first one.
                String id = DataManager.getInstance().loadCurrentUserString("local.fastOrder.warehouseId", false, "0");
                long warehouse_id = Long.parseLong(id);
                if (warehouse_id == 0) {
                    warehouse = warehouses.get(0);
                    warehouses.get(0).selected = true;
                } else {
                    boolean has_select = false;
                    // The loop does not break, so if two entries share the saved id, the last one
                    // becomes the current warehouse.
                    for (Warehouse warehouse : warehouses) {
                        if (warehouse_id == warehouse.warehouseId) {
                            warehouse.selected = true;
                            this.warehouse = warehouse;
                            has_select = true;
                        }
                    }
                    if (!has_select) {
                        warehouse = warehouses.get(0);
                        warehouses.get(0).selected = true;
                    }
                }
                warehouseTransferDialog = new UsingWarehouseTransferDialog(hostActivity);
                warehouseTransferDialog.setWarehouseName(warehouse.warehouseName);
                warehouseTransferDialog.setTitles(getString(R.string.please_choose_in_stock_warehouse), "", getString(R.string.please_choose_in_stock_warehouse));
            }

            // The listener is set again on every call, so the reused dialog acts on the current
            // order, flags and warehouse list.
            warehouseTransferDialog.setOnClickTypeListener((clickType, cancelProductNum, totalPrice, name) -> onWarehouseDialogClick(order, isAutoIn, isComplete, warehouses, clickType, cancelProductNum, totalPrice, name));
            warehouseTransferDialog.show();
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Order orders = this.adapter.getItem(position);
        if (orders == null) {
            return;
        }

        // Each id names a button in the row; the root and any other view open the order's detail
        // screen.
        switch (view.getId()) {
            case R.id.tv_del:
                deleteFastOrder(orders.fastOrderId);
                break;
            case R.id.tv_wait_fast_stock:
                handleOrderAmount(orders, false);
                break;
            case R.id.tv_fast_stock:
                handleOrderAmount(orders, true);
                break;
            default:
                FastOrderDetailActivity.launch(hostActivity, orders.fastOrderId);
                break;
        }
    }

    private void handleOrderAmount(Order order, boolean isAutoIn) {
        // Only a positive amount goes straight to the delivery check with isComplete false. Zero
        // or a negative amount shows a choice first: cash balance passes false and remember debt
        // passes true.
        boolean shouldConfirm = order.amount > 0;
        if (shouldConfirm) {
            checkDeliveryStatus(order, isAutoIn, false);
        } else {
            ChooseDialog.builder(this)
                    .setCancelText(getString(R.string.remember_to_debt))
                    .setConfirmText(getString(R.string.cash_balance))
                    .setMessage(String.format(getString(R.string.order_wait_refund_hint), NumberFormatUtils.formatWithScale(Math.abs(order.amount), 2)))
                    .setOnConfirmListener(dialog -> onCashBalanceClicked(order, isAutoIn, dialog))
                    .setOnCancelListener(dialog -> onRememberDebtClicked(order, isAutoIn, dialog))
                    .show();
        }
    }

    private void stockFastOrder(long fastOrderId, long updateSupplierId, boolean isAutoIn, boolean isComplete) {
        // Sends the current warehouse field, so it must be set before this runs.
        mPresenter.submitOrderToWarehouse(fastOrderId, updateSupplierId, warehouse, isAutoIn, isComplete);
    }

    private void startSupplierSelect(Order order, boolean isAutoIn, boolean isComplete) {
        Intent intent = new Intent(this, SupplierListActivity.class);
        intent.putExtra("select_supplier", true);
        // The result arrives in onSupplierResult, carrying the order and flags captured here.
        ActivityLauncher.forFragmentActivity(this).launch(intent, (resultCode, data) -> {
            onSupplierResult(order, isAutoIn, isComplete, resultCode, data);
        });
    }

    private void onSupplierResult(Order order, boolean isAutoIn, boolean isComplete, int resultCode, Intent data) {
        // Nothing happens unless the result is RESULT_OK with data and the "supplier" bytes
        // deserialize to a Supplier.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Supplier supplier = (Supplier) SerializeUtils.deserialize(data.getByteArrayExtra("supplier"));
            if (supplier != null) {
                mPresenter.changeOrderState(order, supplier.supplierId, isAutoIn, isComplete);
            }
        }
    }

    /**
     * Static entry used by the checkSupplier dialog listener to start the supplier picker on the
     * given activity.
     */
    static void openSupplierSelect(FastOrderActivity activity, Order order, boolean isAutoIn, boolean isComplete) {
        activity.startSupplierSelect(order, isAutoIn, isComplete);
    }

    private void onDatePickerDismissed() {
        binding.ivDate.setSelected(false);
    }

    private void initRefreshLayout() {
        binding.ptrLayout.setEnableLoadMore(true);
        binding.ptrLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.ptrLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Once the last load has reported no more pages, the footer switches to its no-more-data
        // state and no request is made.
        if (hasMore) {
            mPresenter.loadOrders(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.loadOrders(true);
    }

    private void queryFastOrderProgress(FastOrderResponse response) {
        // This runs 500 ms after a status-1 response, so the presenter is checked for null before
        // asking it to load the order by fastOrderId again.
        if (mPresenter != null) {
            mPresenter.loadFastOrder(response.fastOrderId);
        }
    }

    private void onDateClicked(View view) {
        showDatePicker();
    }

    private void showDatePicker() {
        // The picker is built once; its initial selection is the page request's rangeType at that
        // moment.
        if (dateRangePicker == null) {
            dateRangePicker = DateRangePicker
                    .createBuilder(hostActivity)
                    .setSelectedType(mPresenter.getPageRequest().rangeType)
                    .setItems(mPresenter.getDateOptions())
                    .setStyle(1)
                    .setOnSelectListener(dateItem -> onDateRangeSelected(dateItem))
                    .setOnDismissListener(() -> onDatePickerDismissed())
                    .build();
        }
        // The date icon stays selected while the picker is open; onDatePickerDismissed clears it.
        binding.ivDate.setSelected(true);
        dateRangePicker.show(hostActivity, binding.actionBar);
    }

    private void onDateRangeSelected(DateRangeItem dateItem) {
        // The range is written into the presenter's page request before the reload, so
        // loadOrders(true) queries with the new dates.
        mPresenter.getPageRequest().rangeType = dateItem.getType();
        mPresenter.getPageRequest().startTime = dateItem.getStartTime();
        mPresenter.getPageRequest().endTime = dateItem.getEndTime();
        // A custom range shows its start and end dates in the two-date row; a preset range shows
        // its label in the single date field.
        if (dateItem.isCustom()) {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(dateItem.getStartTimeString());
            binding.tvDate2.setText(dateItem.getEndTimeString());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(dateItem.getLabel());
        }
        mPresenter.loadOrders(true);
    }

    private void onSuccessConfirmed(OneButtonDialog oneButtonDialog, View v) {
        //如果失败，强制刷新下界面
        mPresenter.loadOrders(true);
        oneButtonDialog.dismiss();
    }

    private void showSuccessDialog(FastOrderResponse response) {
        //成功入库
        progressDialog.dismiss();
        // The message is built from the base success text, then the balance if it is nonzero (at
        // the money scale), then the count if it is nonzero, then errorInfo if it is not null.
        StringBuilder result = new StringBuilder(getString(R.string.fast_order_succeed));
        if (response.balance != 0) {
            result.append(String.format(getString(R.string.fast_order_succeed1), NumberFormatUtils.formatWithScale(response.balance, DIProvider.getShopManager().getSaleManager().getMoneyScale())));
        }
        if (response.count != 0) {
            result.append(String.format(getString(R.string.fast_order_succeed2), response.count));
        }

        if (response.errorInfo != null) {
            result.append(response.errorInfo);
        }

        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(result.toString())
                .setButtonText(getString(R.string.sure))
                .build(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Unlike showErrorDialog, confirming here only closes the dialog and does not reload the
        // list.
        dialog.setClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
    }

    private void onWarehouseDialogClick(Order order, boolean isAutoIn, boolean isComplete, List<Warehouse> warehouses, UsingWarehouseTransferDialog.ClickType clickType, long cancelProductNum, long totalPrice, String name) {
        switch (clickType) {
            //点击保存
            case CONFIRM:
                // Confirming without a warehouse leaves the dialog open and shows a hint;
                // otherwise the dialog closes and the presenter's confirmOrder runs.
                if (warehouse == null) {
                    showMessage(getString(R.string.please_choose_in_stock_warehouse));
                    return;
                }
                warehouseTransferDialog.dismiss();
                mPresenter.confirmOrder(order, isAutoIn, isComplete);
                break;
            //选择仓库
            case PRICE_TYPE:
                showWarehouseList(warehouses);
                break;
            default:
                break;
        }
    }

    private void showWarehouseList(List<Warehouse> warehouses) {
        BottomListDialog<Warehouse> dialog = new BottomListDialog<>(hostActivity, warehouses, getString(R.string.please_choose_in_stock_warehouse), R.style.BottomDialog);
        dialog.setOnItemSelectListener((position, item) -> onWarehouseSelected(position, item));
        dialog.show();
    }

    private void onWarehouseSelected(int position, Warehouse item) {
        // Updates the target warehouse and the dialog label, and stores the id under the key that
        // submitFastOrder reads when it next builds the dialog.
        warehouse = item;
        warehouseTransferDialog.setWarehouseName(warehouse.warehouseName);
        //设置本地缓存
        DataManager.getInstance().saveString("local.fastOrder.warehouseId", String.valueOf(warehouse.warehouseId), false);
    }

    public void showMessageDialog(String message) {
        // hideCancel leaves a single confirm button.
        ChooseDialog.builder(hostActivity).setMessage(message).hideCancel().show();
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Presenter callback that stocks the order with the given supplier id and the current
     * warehouse.
     */
    public void onStockConfirmed(boolean isAutoIn, boolean isComplete, long updateSupplierId, Order order) {
        stockFastOrder(order.fastOrderId, updateSupplierId, isAutoIn, isComplete);
    }

    @Override
    protected FastOrderPresenter createPresenter() {
        // Returns the field-injected presenter, so injection must have happened before the base
        // class asks for it.
        return presenter;
    }
}
