/*
 * Lists summary totals, one title-and-value row per item.
 */
package com.cytatix.operator.biz.supplier;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

import menu.SummaryItem;

/**
 * One row per SummaryItem: its title, and its value formatted by NumberFormatUtils.
 */
public class SupplierSaleTotalAdapter extends BaseQuickAdapter<SummaryItem, BaseViewHolder> {
    /**
     * The list may be null; it is passed straight to BaseQuickAdapter.
     */
    public SupplierSaleTotalAdapter(int layoutResId, @Nullable List<SummaryItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SummaryItem item) {
        helper.setText(R.id.tv_title, item.title);
        // The value is formatted in the same way the supplier list formats its amounts.
        helper.setText(R.id.tv_number, NumberFormatUtils.format(item.value));
    }
}
