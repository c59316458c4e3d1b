/*
 * Bottom sheet listing the sub-products of a combo product in a divided vertical list, with the
 * product name as heading. The constructor stores the modes and the product, then initViews fills
 * the list. Both initViews and show check the same status bit, so a product without it never gets
 * a visible sheet. The cancel text and the empty view both close it.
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
import com.cytatix.operator.databinding.DialogComboDetailBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SubProduct;

public class ComboDetailDialog extends BottomViewBindingDialog<DialogComboDetailBinding> implements View.OnClickListener {

    private final int displayMode;
    private final int selectMode;
    private final Product product;

    public ComboDetailDialog(Activity activity, Product product, int displayMode, int selectMode) {
        super(activity);
        this.displayMode = displayMode;
        this.selectMode = selectMode;
        this.product = product;
        initViews();
    }

    private void initViews() {
        // 非组合商品直接关闭
        if ((product.productStatus & 0x40L) == 0L) {
            dismiss();
            return;
        }
        // displayMode and selectMode pass through unchanged, and the adapter is always built with
        // the other type.
        BaseQuickAdapter<SubProduct, BaseViewHolder> adapter = new ComboChildProductListAdapter(displayMode, selectMode, ComboChildProductListAdapter.Type.other.ordinal());
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRecyclerView.setHasFixedSize(true);
        binding.rvRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.rvRecyclerView.setAdapter(adapter);
        adapter.setNewData(product.subProducts);
        binding.tvProductName.setText(product.productName);
        setClickListeners(this, binding.vEmpty, binding.tvCancel);
    }

    @Override
    public void show() {
        // 非组合商品不显示
        if ((product.productStatus & 0x40L) == 0L) {
            return;
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both views registered in initViews close the sheet; any other id is ignored.
        if (id == R.id.tv_cancel || id == R.id.v_empty) {
            dismiss();
        }
    }

    @Override
    protected DialogComboDetailBinding inflateBinding(LayoutInflater inflater) {
        return DialogComboDetailBinding.inflate(inflater);
    }
}
