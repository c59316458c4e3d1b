/*
 * Shows one delivery order, passed in as serialized bytes, and lets the user save it or save it
 * into stock. start serializes the order into the intent, initData reads it back, and initViews
 * lists its detail rows under a header that holds the status label. Both buttons go through
 * saveOrder. It picks a warehouse (the default one, the only one, or one chosen in a dialog) and
 * asks the presenter to submit. On success the presenter calls markAsSaved, which relabels the
 * status and hides both buttons.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityDeliDeliveryDetailBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;

import java.util.List;

import javax.inject.Inject;

public class DeliDeliveryOrderDetailActivity
        extends HiltDeliDeliveryOrderDetailActivity<ActivityDeliDeliveryDetailBinding, DeliDeliveryOrderDetailPresenter>
        implements View.OnClickListener {
    @Inject
    DeliDeliveryOrderDetailPresenter presenter;

    @Inject
    ManagerRegistry managerRegistry;

    /**
     * Read from the intent in initData; initViews and every save dereference it, so initData has
     * to run before them.
     */
    private DeliOrderDetail orderDetail;

    /**
     * Assigned in createHeaderView; updateSaveStatus dereferences it, so markAsSaved works only
     * once the header has been built.
     */
    private TextView tvStatus;
    /**
     * Built on the first save that needs a choice and reused afterwards, so its preselection runs
     * once per activity.
     */
    private UsingWarehouseTransferDialog usingWarehouseTransferDialog;
    /**
     * Warehouse whose id the next submit uses. Every saveOrder branch except the empty-list toast
     * sets it, and so does a pick in the bottom list.
     */
    private Warehouse selectedWarehouse;
    private boolean pendingStockStatus;

    @Override
    protected void initViews() {
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, false));
        DeliDeliveryOrderAdapter ownerAdapter = new DeliDeliveryOrderAdapter(orderDetail.detailList);
        ownerAdapter.bindToRecyclerView(binding.listView);
        View headerView = createHeaderView(orderDetail);
        ownerAdapter.addHeaderView(headerView);
    }

    @Override
    protected void initData() {
        // The key must match the one start writes into the intent.
        orderDetail = (DeliOrderDetail) SerializeUtils
                .deserialize(getIntent().getByteArrayExtra("deli_order_detail"));
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.tvSure, binding.tvSave);
    }

    @Override
    protected ActivityDeliDeliveryDetailBinding createBinding() {
        return ActivityDeliDeliveryDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DeliDeliveryOrderDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The boolean becomes stockStatus in the save request: false for the save button, true for
        // the stock button.
        if (id == R.id.tv_save) {
            saveOrder(false);
        } else if (id == R.id.tv_sure) {
            saveOrder(true);
        }
    }

    public void markAsSaved() {
        updateSaveStatus(1);
    }

    public void saveOrder(boolean isStock) {
        // Single-warehouse mode submits straight to the default warehouse without any dialog.
        if (!managerRegistry.getSaleManager().hasMultipleWarehouses()) {
            selectedWarehouse = managerRegistry.getSaleManager().getDefaultWarehouse();
            mPresenter.saveOrder(orderDetail.orderNo, isStock, selectedWarehouse.warehouseId);
        } else {
            List<Warehouse> warehouses = managerRegistry.getSaleManager().getWarehouses(true);
            // Several warehouses are enabled but none came back, so nothing is submitted and a
            // toast is shown.
            if (warehouses == null || warehouses.size() == 0) {
                showToastRes(R.string.can_not_order);
            } else if (warehouses.size() == 1) {
                selectedWarehouse = warehouses.get(0);
                mPresenter.saveOrder(orderDetail.orderNo, isStock, selectedWarehouse.warehouseId);
            } else {
                if (usingWarehouseTransferDialog == null) {
                    // Preselects the warehouse stored by the last bottom-list pick. The stored
                    // text defaults to "0", and a non-numeric value would make parseLong throw
                    // NumberFormatException.
                    long saleWarehouseId = Long.parseLong(DataManager.getInstance().loadCurrentUserString("local.dl.warehouseId", false, "0"));
                    if (saleWarehouseId == 0) {
                        selectedWarehouse = warehouses.get(0);
                        warehouses.get(0).selected = true;
                    } else {
                        // Example: with stored id 7 and ids [3, 7, 9], warehouse 7 is selected and
                        // marked; with stored id 5 nothing matches and 3, the first, is used. The
                        // loop does not stop at a match, so with repeated ids the last match
                        // becomes selectedWarehouse.
                        boolean select = false;
                        for (Warehouse warehouse : warehouses) {
                            if (saleWarehouseId == warehouse.warehouseId) {
                                warehouse.selected = true;
                                selectedWarehouse = warehouse;
                                select = true;
                            }
                        }
                        if (!select) {
                            selectedWarehouse = warehouses.get(0);
                            warehouses.get(0).selected = true;
                        }
                    }
                    usingWarehouseTransferDialog = new UsingWarehouseTransferDialog(hostActivity);
                    usingWarehouseTransferDialog.setWarehouseName(selectedWarehouse.warehouseName);
                    usingWarehouseTransferDialog.setTexts(getString(R.string.please_choose_in_stock_warehouse),
                            "", getString(R.string.please_choose_in_stock_warehouse));
                    // The listener captures this first warehouses list. Later calls fetch a new
                    // list for the size checks, but the picker keeps offering the captured list.
                    usingWarehouseTransferDialog.setOnActionListener((clickType, leftId, rightId, warehouseName) -> {
                        switch (clickType) {
                            case CONFIRM:
                                if (selectedWarehouse == null) {
                                    showMessage(getString(R.string.please_choose_in_stock_warehouse));
                                } else {
                                    usingWarehouseTransferDialog.dismiss();
                                    mPresenter.saveOrder(orderDetail.orderNo, pendingStockStatus, selectedWarehouse.warehouseId);
                                }
                                break;
                            case PRICE_TYPE:
                                // The picker's choice replaces selectedWarehouse, which the next
                                // CONFIRM submits.
                                showWarehouseDialog(warehouses);
                                break;
                        }
                    });
                }
                // the dialog is reused, so it confirms with the flag of the latest click
                pendingStockStatus = isStock;
                usingWarehouseTransferDialog.show();
            }
        }
    }

    /**
     * A new bottom list is built each time it opens. A pick updates the selection and the dialog
     * label, and stores the id under the key saveOrder reads. Because the reused dialog never
     * reruns preselection, the stored id takes effect only in a later instance of this screen.
     */
    private void showWarehouseDialog(List<Warehouse> warehouses) {
        BottomListDialog<Warehouse> bottomListDialog = new BottomListDialog<>(hostActivity, warehouses,
                getString(R.string.please_choose_in_stock_warehouse), R.style.BottomDialog);
        bottomListDialog.setOnItemSelectListener((position, warehouse) -> {
            selectedWarehouse = warehouse;
            usingWarehouseTransferDialog.setWarehouseName(warehouse.warehouseName);
            DataManager.getInstance().saveString("local.dl.warehouseId", String.valueOf(selectedWarehouse.warehouseId), false);
        });
        bottomListDialog.show();
    }

    private View createHeaderView(DeliOrderDetail deliveryDetail) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.deli_order_detail_head, null);
        TextView tvOrderId = headerView.findViewById(R.id.tv_order_no);
        TextView tvProductTypeNum = headerView.findViewById(R.id.tv_product_type_num);
        TextView tvTotalNum = headerView.findViewById(R.id.tv_total_num);
        TextView tvTotalAmount = headerView.findViewById(R.id.tv_total_amount);
        tvStatus = headerView.findViewById(R.id.tv_status);

        tvOrderId.setText(deliveryDetail.orderNo);
        tvProductTypeNum.setText(String.valueOf(deliveryDetail.productTypeCount));
        tvTotalNum.setText(String.valueOf(deliveryDetail.count));
        tvTotalAmount.setText(String.valueOf(deliveryDetail.money));
        // Must come after the tvStatus lookup above, because updateSaveStatus dereferences that
        // view.
        updateSaveStatus(deliveryDetail.saveStatus);
        return headerView;
    }

    private void updateSaveStatus(int saveStatus) {
        // A status of 0 shows not saved in orange, and any other value shows the saved style. The
        // buttons hide only for exactly 1, so a status of 2 reads as saved with both buttons still
        // visible.
        tvStatus.setBackgroundResource(saveStatus == 0 ? R.drawable.shape_ffe9d3_round_2dp : R.drawable.shape_dbffdb_round_2dp);
        tvStatus.setTextColor(getResources().getColor(saveStatus == 0 ? R.color.color_FF8200 : R.color.kpGreen));
        tvStatus.setText(getString(saveStatus == 0 ? R.string.not_save : R.string.saved));
        //是否保存-保存按钮
        binding.tvSave.setVisibility(saveStatus == 1 ? View.GONE : View.VISIBLE);
        //是否保存-入库按钮
        binding.tvSure.setVisibility(saveStatus == 1 ? View.GONE : View.VISIBLE);
    }

    public static void start(Context context, DeliOrderDetail deliveryDetail) {
        Intent intent = new Intent(context, DeliDeliveryOrderDetailActivity.class);
        // Stored as a byte array under the key that initData deserializes.
        intent.putExtra("deli_order_detail", SerializeUtils.serialize(deliveryDetail));
        context.startActivity(intent);
    }
}
