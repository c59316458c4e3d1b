/*
 * Shows a bottom dialog that lists the sub-accessories of one product under that product's name,
 * in a vertical list with divider lines. The constructor stores the data and display scales, then
 * builds the views from them. Tapping cancel or the empty area closes the dialog, and nothing is
 * reported back to the caller.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.ComboChildProductListAdapter;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialListAdapter;
import com.cytatix.operator.databinding.DialogAuxiliaryMaterialDetailBinding;
import com.cytatix.operator.pojo.SubAccessories;
import com.cytatix.operator.pojo.WorkOrder;

import java.util.List;

public class AuxiliaryMaterialDialog extends BottomViewBindingDialog<DialogAuxiliaryMaterialDetailBinding> implements View.OnClickListener {

    private final int amountScale;
    private final int priceScale;
    private final String productName;
    private final List<SubAccessories> subAccessories;
    private final WorkOrder workOrder;

    public AuxiliaryMaterialDialog(Activity activity, String name, List<SubAccessories> subAccessories, WorkOrder workOrder, int amountScale, int priceScale) {
        super(activity);
        this.amountScale = amountScale;
        this.priceScale = priceScale;
        productName = name;
        this.subAccessories = subAccessories;
        this.workOrder = workOrder;
        // setupViews reads every field set above, so it must stay the last step of the
        // constructor.
        setupViews();
    }

    private void setupViews() {
        // Rows are drawn by SubAuxiliaryMaterialListAdapter, which is given both scales, the
        // ordinal of ComboChildProductListAdapter.Type.other and the work order.
        BaseQuickAdapter<SubAccessories, BaseViewHolder> adapter = new SubAuxiliaryMaterialListAdapter(amountScale, priceScale, ComboChildProductListAdapter.Type.other.ordinal(), workOrder);
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRecyclerView.setHasFixedSize(true);
        binding.rvRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.rvRecyclerView.setAdapter(adapter);
        // The adapter takes the list only after it is attached to the RecyclerView; a null or
        // empty list simply shows no rows.
        adapter.setNewData(subAccessories);
        binding.tvProductName.setText(productName);
        // One listener serves both views, and onClick tells them apart by view id.
        setClickListeners(this, binding.vEmpty, binding.tvCancel);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The cancel text and the empty backdrop both close the dialog; any other id is ignored.
        if (id == R.id.tv_cancel || id == R.id.v_empty) {
            dismiss();
        }
    }

    @Override
    protected DialogAuxiliaryMaterialDetailBinding inflateBinding(LayoutInflater inflater) {
        return DialogAuxiliaryMaterialDetailBinding.inflate(inflater);
    }
}
