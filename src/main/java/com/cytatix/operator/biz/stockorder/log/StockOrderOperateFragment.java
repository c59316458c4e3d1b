/*
 * Shows a stock order's operation records in a list and opens detail dialogs from it.
 * beforeInitViews reads the order id and creates the records list; initViews hands that same list
 * to the adapter and asks the presenter to load records. setRecords refills the list in place so
 * the adapter sees new data. A tap on a row's detail button opens either the supplier-change
 * dialog or an edit-log dialog built from the row's sub-operations, regrouped into titled sections
 * plus a final total.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentStockOrderOperateBinding;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.StockOrderOperateRecord;
import com.cytatix.operator.widget.ChangeSupplierDialog;
import com.cytatix.operator.widget.EditOperationLogDialog;

import java.util.ArrayList;
import java.util.List;

public class StockOrderOperateFragment extends BaseMvpBindingFragment<FragmentStockOrderOperateBinding, StockOrderOperatePresenter> {

    private StockOrderOperateAdapter adapter;

    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced.
     */
    private List<StockOrderOperateRecord> records;

    private long orderId;

    /**
     * Uses adapter and binding, so it must follow initViews; an empty result shows the no-data
     * text and makes the list invisible rather than gone.
     */
    public void setRecords(List<StockOrderOperateRecord> records) {
        this.records.clear();
        this.records.addAll(records);
        adapter.notifyDataSetChanged();

        if (this.records.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.rvOperate.setVisibility(View.INVISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.rvOperate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The order id travels in the arguments bundle and is read back in beforeInitViews.
     */
    public static StockOrderOperateFragment newInstance(long orderId) {
        StockOrderOperateFragment fragment = new StockOrderOperateFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        adapter = new StockOrderOperateAdapter(records);
        binding.rvOperate.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvOperate.setItemAnimator(new DefaultItemAnimator());
        binding.rvOperate.setHasFixedSize(true);
        binding.rvOperate.setAdapter(adapter);

        // The adapter starts on the empty list created in beforeInitViews.
        presenter.loadRecords(orderId);

        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_look_detail) {
            // No header is added to the adapter, so the click position indexes records directly.
            StockOrderOperateRecord record = records.get(position);
            // operation type 6: supplier changed
            if (record.operationType == 6) {
                showSupplierDialog(record);
            } else {
                showOperationDetail(record);
            }
        }
    }

    @Override
    protected void beforeInitViews() {
        // Must run before initViews, which builds the adapter on this list; without arguments,
        // orderId stays 0.
        records = new ArrayList<>();

        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id");
        }
    }

    private void showSupplierDialog(StockOrderOperateRecord record) {
        ChangeSupplierDialog changeSupplierDialog = new ChangeSupplierDialog(requireContext(), record);
        changeSupplierDialog.show();
    }

    private void showOperationDetail(StockOrderOperateRecord record) {
        List<OperationRecord.SubOperation> operations = record.subOperations;
        List<OperationRecord.SubOperation> addProductList = new ArrayList<>();
        List<OperationRecord.SubOperation> deleteProductList = new ArrayList<>();
        List<OperationRecord.SubOperation> changeNumberProductList = new ArrayList<>();
        List<OperationRecord.SubOperation> otherReceiveItemList = new ArrayList<>();
        OperationRecord.SubOperation updateExcludeStockSubOperation = null;

        // item types: 0 content, 1 title, 2 total
        ArrayList<OperationRecord.SubOperation> realOperations = new ArrayList<>();
        // Sub-operations are tagged with their row layout in place and sorted by type: 1, 2, 3 and
        // 8 become content rows in their group, 4 becomes the total, and any other type is left
        // out. When several type 4 items exist, only the last one is kept.
        for (OperationRecord.SubOperation item : operations) {
            switch (item.type) {
                case 1:
                    item.itemType = 0;
                    addProductList.add(item);
                    break;
                case 2:
                    item.itemType = 0;
                    deleteProductList.add(item);
                    break;
                case 3:
                    item.itemType = 0;
                    changeNumberProductList.add(item);
                    break;
                case 4:
                    item.itemType = 2;
                    updateExcludeStockSubOperation = item;
                    break;

                case 8:
                    item.itemType = 0;
                    otherReceiveItemList.add(item);
                    break;

            }
        }

        // Each non-empty group gets a title row whose type sets the title text, in a fixed order:
        // added, deleted, changed quantity, then type 8 rows under title type 13. For types [1, 3,
        // 1, 4] the result is title 1, both added rows, title 3, the changed row, then the total.
        if (!addProductList.isEmpty()) {
            OperationRecord.SubOperation realItem = new OperationRecord.SubOperation();
            realItem.itemType = 1;
            realItem.type = 1;

            realOperations.add(realItem);
            realOperations.addAll(addProductList);
        }

        if (!deleteProductList.isEmpty()) {
            OperationRecord.SubOperation realItem = new OperationRecord.SubOperation();
            realItem.itemType = 1;
            realItem.type = 2;

            realOperations.add(realItem);
            realOperations.addAll(deleteProductList);
        }

        if (!changeNumberProductList.isEmpty()) {
            OperationRecord.SubOperation realItem = new OperationRecord.SubOperation();
            realItem.itemType = 1;
            realItem.type = 3;

            realOperations.add(realItem);
            realOperations.addAll(changeNumberProductList);
        }

        if (!otherReceiveItemList.isEmpty()) {
            OperationRecord.SubOperation realItem = new OperationRecord.SubOperation();
            realItem.itemType = 1;
            realItem.type = 13;

            realOperations.add(realItem);
            realOperations.addAll(otherReceiveItemList);
        }

        // The total goes last and has no title of its own.
        if (updateExcludeStockSubOperation != null) {
            realOperations.add(updateExcludeStockSubOperation);
        }

        EditOperationLogDialog editOperationLogDialog = new EditOperationLogDialog(hostActivity, realOperations, 2);
        editOperationLogDialog.show();
    }

    @Override
    protected StockOrderOperatePresenter createPresenter() {
        return new StockOrderOperatePresenter();
    }

    @Override
    protected FragmentStockOrderOperateBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentStockOrderOperateBinding.inflate(getLayoutInflater());
    }
}
