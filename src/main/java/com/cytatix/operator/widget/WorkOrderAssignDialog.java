/*
 * Shows a bottom dialog listing work-order assignments through WorkOrderAssignAdapter, which is
 * built with a product setting count from CorpSettingUtils. Tapping an item's order number opens
 * OrderDetailActivity for that item's order. The cancel button or the empty area dismisses the
 * dialog. The assignment list is passed to the adapter as given.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderAssignAdapter;
import com.cytatix.operator.databinding.DialogWorkOrderAssignDetailBinding;
import com.cytatix.operator.pojo.WorkOrderAssign;
import com.cytatix.operator.utils.CorpSettingUtils;

import java.util.List;

public class WorkOrderAssignDialog extends BottomViewBindingDialog<DialogWorkOrderAssignDetailBinding> implements View.OnClickListener {
    private final List<WorkOrderAssign> assigns;

    public WorkOrderAssignDialog(Activity activity, List<WorkOrderAssign> assigns) {
        super(activity);
        this.assigns = assigns;
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        WorkOrderAssignAdapter adapter = new WorkOrderAssignAdapter(CorpSettingUtils.getProductSettingCount(), assigns);

        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRecyclerView.setHasFixedSize(true);
        binding.rvRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.rvRecyclerView.setAdapter(adapter);
        // The lambda captures the typed adapter so the handler can call getItem without casting
        // the generic one it receives.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemChildClick(adapter, baseQuickAdapter, view, i));

        // Routes clicks on the empty area and the cancel button to onClick, which dismisses for
        // both.
        setClickListeners(this, binding.vEmpty, binding.tvCancel);
    }

    private void onItemChildClick(WorkOrderAssignAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        WorkOrderAssign item = adapter.getItem(position);
        // A null item is ignored, and only taps on the order-number view open a screen; other
        // child views do nothing here.
        if (item != null) {
            if (view.getId() == R.id.tv_order_no) {
                OrderDetailActivity.start(context, item.getOrderId(), 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel || id == R.id.v_empty) {
            dismiss();
        }
    }

    @Override
    protected DialogWorkOrderAssignDetailBinding inflateBinding(LayoutInflater inflater) {
        return DialogWorkOrderAssignDetailBinding.inflate(inflater);
    }
}
