/*
 * Binds DateRangeItem labels into a grid of range buttons, choosing an orange or a blue item
 * layout by colour style.
 */
package com.cytatix.operator.common.date;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

public class DateRangeAdapter extends BaseQuickAdapter<DateRangeItem, BaseViewHolder> {

    @Override protected void convert(@NonNull BaseViewHolder baseViewHolder, DateRangeItem dateRange) {
        baseViewHolder.setText(R.id.tv_date_rang, dateRange.label);
        // The custom item (type 1) never shows the selected state, even when its selected flag is
        // set.
        baseViewHolder.getView(R.id.tv_date_rang).setSelected(dateRange.selected && dateRange.type != 1);
    }

    public DateRangeAdapter(@Nullable List<DateRangeItem> data, int colorStyle) {
        super(colorStyle == 1 ? R.layout.item_of_new_date_rang_orange : R.layout.item_of_new_date_rang_blue, data);
    }
}
