package com.cytatix.operator.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import selection.SelectOption;

/**
 * The stock count sort list: a plain option shows a tick when chosen; a sort option shows its
 * direction (0 none, -1 descending, 1 ascending).
 */
public class InventorySelectSortAdapter extends SimpleListSelectAdapter<SelectOption> {

    public InventorySelectSortAdapter(int layoutResId, @Nullable List<SelectOption> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectOption item) {
        super.convert(helper, item);
        if (item.isSortable()) {
            MixedSelectSortAdapter.showDirection(helper, Integer.signum(item.getSortState()));
        }
    }
}
