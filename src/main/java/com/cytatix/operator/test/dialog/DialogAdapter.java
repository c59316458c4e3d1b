/*
 * RecyclerView adapter in which each FilterItem supplies its own view type, layout and binding.
 */
package com.cytatix.operator.test.dialog;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import filter.FilterItem;

import java.util.List;

/**
 * 筛选对象适配器
 */
public class DialogAdapter extends BaseMultiItemQuickAdapter<FilterItem, BaseViewHolder> {
    public DialogAdapter(List<FilterItem> viewholders) {
        super(viewholders);
        for (FilterItem holder : viewholders) {
            // Registers each item's type and layout up front, so the list must already hold every
            // item when the adapter is constructed.
            addItemType(holder.getItemType(), holder.getLayout());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FilterItem item) {
        item.bindView(helper);
    }
}
