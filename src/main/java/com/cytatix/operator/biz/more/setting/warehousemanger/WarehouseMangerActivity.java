/*
 * Lists warehouses and handles their edit, start-use, stop-use and add actions, passing requests
 * to the presenter and receiving the list back through setWarehouses. Edit and add open
 * EditWarehouseActivity and reload the list when it returns RESULT_OK. Stopping goes through
 * confirmStopWarehouse, which may first warn about bindings and then opens a transfer dialog
 * paired with a bottom chooser of other warehouses. The chosen target is held in selectedWarehouse
 * until confirm submits it or dismissing the dialog clears it.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityWarehouseMangerBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;

import java.util.ArrayList;
import java.util.List;

public class WarehouseMangerActivity extends BaseMvpBindingActivity<ActivityWarehouseMangerBinding, WarehouseMangerPresenter> {
    /**
     * Same list object the adapter reads, created in initData.
     */
    private List<Warehouse> warehouses;
    private WarehouseMangerAdapter adapter;
    /**
     * Target warehouse picked in the chooser; null until a pick, and reset to null whenever the
     * transfer dialog is dismissed.
     */
    private Warehouse selectedWarehouse;
    private BottomListDialog<Warehouse> warehouseDialog;
    private UsingWarehouseTransferDialog transferDialog;

    /**
     * Clears the dialog's target name before showing it and rebuilds the chooser each time from
     * the warehouses the sale manager returns at that moment.
     */
    private void showTransferDialog(long warehouseId, long warehouseStatus, String warehouseName) {
        transferDialog.setWarehouse(warehouseId, warehouseStatus, warehouseName);
        transferDialog.setTransferWarehouseName("");
        transferDialog.show();
        showWarehouseChooser(warehouseId);
    }

    private void showWarehouseChooser(long warehouseId) {
        List<Warehouse> usingWare = new ArrayList<>();
        List<Warehouse> all = DIProvider.getShopManager().getSaleManager().getWarehouses();
        for (int i = 0; i < all.size(); i++) {
            Warehouse temp = all.get(i);
            // Offers every warehouse except the one being stopped and any with status bit 4 set;
            // the row matching selectedWarehouse is marked selected and the rest unmarked.
            if (warehouseId != temp.warehouseId && (temp.warehouseStatus & 4L) == 0) {
                if (selectedWarehouse != null && selectedWarehouse.warehouseId == temp.warehouseId) {
                    temp.setSelected(true);
                } else {
                    temp.setSelected(false);
                }
                usingWare.add(temp);
            }
        }
        warehouseDialog = new BottomListDialog<>(hostActivity, usingWare, getString(R.string.please_choose_warehouse), R.style.BottomDialog);
        warehouseDialog.setOnItemSelectListener(this::onWarehouseChosen);
    }

    /**
     * Stores the pick and shows its name in the transfer dialog; the request is sent only when the
     * dialog is confirmed.
     */
    private void onWarehouseChosen(int position, Warehouse w) {
        selectedWarehouse = w;
        transferDialog.setTransferWarehouseName(w.warehouseName);
    }

    /**
     * Dispatches on the clicked view's id, because the adapter reports the edit, start and stop
     * buttons through the one item click listener.
     */
    private void onItemChildClick(View v, int position) {
        int id = v.getId();
        if (id == R.id.tv_edit) {
            Intent intent = new Intent(hostActivity, EditWarehouseActivity.class);
            // Passing the warehouse serialized is what puts the edit screen in edit mode.
            intent.putExtra("warehouse", SerializeUtils.serialize(warehouses.get(position)));
            ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, this::onEditResult);
        } else if (id == R.id.tv_start_use) {
            // Start use clears bits 2 and 4 and keeps the rest, e.g. status 6 becomes 0 and 7
            // becomes 1; 0 is passed where the transfer confirm path passes the chosen target's
            // id.
            long statusSet = warehouses.get(position).warehouseStatus & ~2L & ~4L;
            presenter.submitWarehouse(0L, warehouses.get(position).warehouseId, statusSet, warehouses.get(position).warehouseName);
        } else if (id == R.id.tv_stop_use) {
            // Stop use sets bit 4, e.g. status 0 becomes 4 and 1 becomes 5.
            long statusSet = warehouses.get(position).warehouseStatus | 4L;
            presenter.stopWarehouse(warehouses.get(position).warehouseName, warehouses.get(position).warehouseId, statusSet);
        }
    }

    private void onAddClick(View view) {
        // Launched without a warehouse extra, so the edit screen opens in add mode.
        Intent intent = new Intent(hostActivity, EditWarehouseActivity.class);
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, this::onAddResult);
    }

    private void onTransferDialogClick(UsingWarehouseTransferDialog.ClickType clickType, long warehouseId, long warehouseStatus, String warehouseName) {
        switch (clickType) {
            case CONFIRM:
                // Confirm is refused with a message until a target has been picked.
                if (selectedWarehouse == null) {
                    showMessage(getString(R.string.please_choose_tran_warehouse));
                    return;
                }
                transferDialog.dismiss();
                presenter.submitWarehouse(selectedWarehouse.warehouseId, warehouseId, warehouseStatus, warehouseName);
                break;
            // PRICE_TYPE opens the warehouse chooser built in showWarehouseChooser.
            case PRICE_TYPE:
                warehouseDialog.show();
                break;
        }
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * Replaces the contents in place rather than swapping the reference, because the adapter holds
     * the same list object.
     */
    public void setWarehouses(List<Warehouse> warehouses) {
        this.warehouses.clear();
        this.warehouses.addAll(warehouses);
        adapter.notifyDataSetChanged();
    }

    /**
     * A null or zero binding count goes straight to the transfer dialog; otherwise a warning
     * dialog, worded by whether the count is 1, must be continued first.
     */
    public void confirmStopWarehouse(long warehouseStatus, long warehouseId, String warehouseName, Integer bindCount) {
        if (bindCount == null || bindCount == 0) {
            showTransferDialog(warehouseStatus, warehouseId, warehouseName);
        } else {
            String content = bindCount == 1 ? getString(R.string.the_warehouse_is_use_in_cloud_store_hint)
                : getString(R.string.the_warehouse_is_the_only_use_in_cloud_store_hint);
            ChooseDialog.builder(this)
                .setTitle2(warehouseName)
                .setMessage2(content)
                .setRightText(getString(R.string.continue_to_stop_warehosue))
                .setRightListener(dialog -> {
                    onContinueStop(warehouseStatus, warehouseId, warehouseName, dialog);
                })
                .buildAndShow();
        }
    }

    /**
     * Reloads only on RESULT_OK, which the edit screen sets after a successful save; any other
     * result leaves the list as it is.
     */
    private void onEditResult(int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.loadWarehouses();
        }
    }

    private void onAddResult(int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.loadWarehouses();
        }
    }

    public void showOneButtonDialog(String title, String content) {
        new OneButtonDialog.Builder()
            .setTitle(title)
            .setContent(content)
            .build(hostActivity)
            .show();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // The adapter's item click listener receives clicks from the edit, stop and start buttons,
        // and onItemChildClick separates them by view id.
        adapter.setOnItemClickListener(this::onItemChildClick);
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onAddClick);
        transferDialog.setOnButtonClickListener(this::onTransferDialogClick);
        transferDialog.setOnDismissListener(this::onTransferDialogDismiss);
    }

    /**
     * Clearing the target on every dismiss means a later stop starts with nothing selected.
     */
    private void onTransferDialogDismiss(DialogInterface dialogInterface) {
        selectedWarehouse = null;
    }

    private void onContinueStop(long warehouseStatus, long warehouseId, String warehouseName, Dialog dialog) {
        showTransferDialog(warehouseStatus, warehouseId, warehouseName);
    }

    @Override
    protected void initViews() {
        // The adapter reads the list created in initData, so initData must run before this.
        adapter = new WarehouseMangerAdapter(hostActivity, warehouses);
        binding.rvWarehouse.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvWarehouse.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvWarehouse.setItemAnimator(new DefaultItemAnimator());
        binding.rvWarehouse.setHasFixedSize(true);
        binding.rvWarehouse.setAdapter(adapter);
        presenter.loadWarehouses();
    }

    @Override
    protected ActivityWarehouseMangerBinding createBinding() {
        return ActivityWarehouseMangerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected WarehouseMangerPresenter createPresenter() {
        return new WarehouseMangerPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        warehouses = new ArrayList<>();
        // The transfer dialog is created once here and reused for every stop; afterInit attaches
        // its listeners.
        transferDialog = new UsingWarehouseTransferDialog(hostActivity);
    }
}
