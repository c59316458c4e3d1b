/*
 * Shows each unit as a selectable label. The item's selected state sets both the view's selected
 * flag and the text colour: white when selected, black otherwise. Taps on the label go to the
 * adapter's child-click listener, so selection is changed elsewhere and reaches the view on the
 * next bind.
 */
package com.cytatix.operator.biz.product.add.price;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;

import java.util.List;

/**
 * 单位适配
 */

public class UnitAdapter extends BaseQuickAdapter<Product.Unit, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Product.Unit item) {

        helper.setText(R.id.tv_unit, item.unitName);
        helper.getView(R.id.tv_unit).setSelected(item.getSelected());
        helper.setTextColor(R.id.tv_unit, ContextCompat.getColor(mContext,
                item.getSelected() ? R.color.white : R.color.black));

        helper.addOnClickListener(R.id.tv_unit);
    }

    public UnitAdapter(int layoutResId, @Nullable List<Product.Unit> data) {
        super(layoutResId, data);
    }
}
