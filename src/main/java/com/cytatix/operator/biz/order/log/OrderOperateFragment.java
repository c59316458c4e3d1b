/*
 * Shows one sales order's operation history and opens detail dialogs from it. newInstance stores
 * the order id and offline flag as arguments. beforeInitViews reads them and creates the record
 * list, and initViews builds the adapter on that list and asks the presenter to load records. The
 * presenter's result comes back through setRecords, which refills the same list in place. Tapping
 * a row's detail link opens a dialog chosen by the record's operationType; for edit and split
 * records it first regroups the sub-operations into titled sections.
 */
package com.cytatix.operator.biz.order.log;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.FragmentOrderOperateBinding;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.widget.ChangeAddressLogDialog;
import com.cytatix.operator.widget.DistributionDialog;
import com.cytatix.operator.widget.EditOperationLogDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 销售订单-订单操作记录列表Fragment
 */
public class OrderOperateFragment extends HiltOrderOperateFragment<FragmentOrderOperateBinding, OrderOperatePresenter> {

    /**
     * Field-injected instance that createPresenter hands to the base class as mvpPresenter.
     */
    @Inject
    OrderOperatePresenter presenter;
    /**
     * The same list object the adapter renders; it is refilled in place and never replaced, so the
     * adapter keeps seeing current data.
     */
    private List<OperationRecord> records;
    private OrderOperaAdapter adapter;
    private long orderId;
    private boolean offline;

    /**
     * 订单-操作记录列表item点击监听
     */
    private void onOperateItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_look_detail) {
            // Indexes records directly, relying on the adapter's data being this same list.
            switch (records.get(position).operationType) {
                case 4:
                case 28:
                case 29:
                    // Edit and split records are sorted into buckets by sub-operation type, then
                    // laid out as titled sections for the dialog.
                    List<OperationRecord.SubOperation> spu = new ArrayList<>();
                    List<OperationRecord.SubOperation> refund = new ArrayList<>();
                    List<OperationRecord.SubOperation> add = new ArrayList<>();
                    List<OperationRecord.SubOperation> delete = new ArrayList<>();
                    List<OperationRecord.SubOperation> spuRefund = new ArrayList<>();
                    OperationRecord.SubOperation title = null;
                    // itemType is set on the records' own sub-operation objects: 0 for plain rows,
                    // 3 for type 14 rows, 2 for the type 4 summary. Other types are dropped, and
                    // with several type 4 entries only the last is kept.
                    for (OperationRecord.SubOperation item : records.get(position).subOperations) {
                        switch (item.type) {
                            case 1:
                                item.itemType = 0;
                                spu.add(item);
                                break;
                            case 2:
                                item.itemType = 0;
                                refund.add(item);
                                break;
                            case 3:
                                item.itemType = 0;
                                add.add(item);
                                break;
                            case 13:
                                item.itemType = 0;
                                delete.add(item);
                                break;
                            case 14:
                                item.itemType = 3;
                                spuRefund.add(item);
                                break;
                            case 4:
                                item.itemType = 2;
                                title = item;
                                break;
                            default:
                                break;
                        }
                    }
                    // 每组前加一个分组标题
                    List<OperationRecord.SubOperation> statistics = new ArrayList<>();
                    if (!spu.isEmpty()) {
                        OperationRecord.SubOperation spuTitle = new OperationRecord.SubOperation();
                        spuTitle.itemType = 1;
                        spuTitle.type = 1;
                        statistics.add(spuTitle);
                        statistics.addAll(spu);
                    }
                    if (!refund.isEmpty()) {
                        OperationRecord.SubOperation refundTitle = new OperationRecord.SubOperation();
                        refundTitle.itemType = 1;
                        refundTitle.type = 2;
                        statistics.add(refundTitle);
                        statistics.addAll(refund);
                    }
                    if (!add.isEmpty()) {
                        OperationRecord.SubOperation addTitle = new OperationRecord.SubOperation();
                        addTitle.itemType = 1;
                        addTitle.type = 3;
                        statistics.add(addTitle);
                        statistics.addAll(add);
                    }
                    if (!delete.isEmpty()) {
                        OperationRecord.SubOperation delTitle = new OperationRecord.SubOperation();
                        delTitle.itemType = 1;
                        delTitle.type = 13;
                        statistics.add(delTitle);
                        statistics.addAll(delete);
                    }
                    if (!spuRefund.isEmpty()) {
                        OperationRecord.SubOperation delTitle = new OperationRecord.SubOperation();
                        delTitle.itemType = 1;
                        delTitle.type = 14;
                        statistics.add(delTitle);
                        statistics.addAll(spuRefund);
                    }
                    if (title != null) {
                        statistics.add(title);
                    }
                    EditOperationLogDialog dialog = new EditOperationLogDialog(hostActivity, statistics, 1);
                    dialog.show();
                    break;
                // default is written before case 16, but the switch still sends 16 to its own
                // case; every other type opens the address dialog with the first sub-operation, so
                // at least one must exist.
                default:
                    ChangeAddressLogDialog logDialog = new ChangeAddressLogDialog(hostActivity, records.get(position).subOperations.get(0), R.style.BottomDialog);
                    logDialog.show();
                    break;
                case 16:
                    DistributionDialog distributionDialog = new DistributionDialog(hostActivity, records.get(position));
                    distributionDialog.show();
                    break;
            }
        }
    }

    public static OrderOperateFragment newInstance(long orderId, boolean offline) {
        OrderOperateFragment fragment = new OrderOperateFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        bundle.putBoolean("offline", offline);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        adapter = new OrderOperaAdapter(records);
        binding.rvOperate.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvOperate.setItemAnimator(new DefaultItemAnimator());
        binding.rvOperate.setHasFixedSize(true);
        binding.rvOperate.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so setRecords can notify it.
        mvpPresenter.loadOperationRecords(orderId, offline);

        adapter.setOnItemChildClickListener((adapter, view, position) -> onOperateItemChildClick(adapter, view, position));
    }

    /**
     * 显示订单操作记录列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setRecords(List<OperationRecord> datas) {
        // Clear then addAll keeps the list identity shared with the adapter.
        records.clear();
        records.addAll(datas);
        adapter.notifyDataSetChanged();

        // An empty result shows the no-data text; INVISIBLE keeps the list's layout space.
        if (records.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.rvOperate.setVisibility(View.INVISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.rvOperate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void beforeInitViews() {
        // Without arguments the order id stays 0 and offline stays false.
        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id", 0);
            offline = getArguments().getBoolean("offline", false);
        }
        // initViews passes this list to the adapter, so it has to exist first.
        records = new ArrayList<>();
    }

    @Override
    protected FragmentOrderOperateBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, ignoring the passed inflater
        // and container.
        return FragmentOrderOperateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OrderOperatePresenter createPresenter() {
        return presenter;
    }
}
