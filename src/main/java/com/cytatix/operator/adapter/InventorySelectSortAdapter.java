package com.cytatix.operator.adapter;

import androidx.annotation.Nullable;

import java.util.List;

import selection.SelectOption;

/**
 * The stock count sort list: a plain option shows a tick when chosen; a sort option shows its
 * direction (0 none, -1 descending, 1 ascending).
 */
public class InventorySelectSortAdapter extends MixedSelectSortAdapter<SelectOption> {

    public InventorySelectSortAdapter(int layoutResId, @Nullable List<SelectOption> data) {
        super(layoutResId, data);
    }

    @Override
    protected int direction(SelectOption item) {
        return Integer.signum(item.getSortState());
    }
}
