/*
 * Shows a filter row's options as text chips, bold and orange when selected and normal black
 * otherwise. It caps how many appear unless the parent row's isMultiSelect() is true.
 */
package com.cytatix.operator.widget.filter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

import selection.SelectableItem;

public class FilterListChildAdapter extends BaseQuickAdapter<SelectableItem, BaseViewHolder> {

    private final List<SelectableItem> data;
    /**
     * 父item
     */
    private final FilterItem filterEntity;

    public FilterListChildAdapter(@Nullable List<SelectableItem> dataList, FilterItem filterItem) {
        super(R.layout.item_of_fund_choose_flow_type, dataList);
        this.data = dataList;
        this.filterEntity = filterItem;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectableItem item) {
        // Registers the chip as a child view, so clicks reach the item-child click listener that
        // FilterAdapter sets.
        helper.addOnClickListener(R.id.tv_flow_type);
        TextView tvContext = helper.getView(R.id.tv_flow_type);
        tvContext.setText(item.getTitle());
        tvContext.setSelected(item.getSelected());
        tvContext.setTypeface(Typeface.defaultFromStyle(item.getSelected() ? Typeface.BOLD : Typeface.NORMAL));
        tvContext.setTextColor(ContextCompat.getColor(mContext, item.getSelected() ? R.color.kpOrange : R.color.black));
    }

    @Override
    public int getItemCount() {
        if (filterEntity.isMultiSelect()) {
            return super.getItemCount();
        } else {
            // While collapsed, it shows at most getDisplayType() items: 10 options with display
            // type 6 show 6, and 4 options show 4. dataList must not be null here.
            return Math.min(data.size(), filterEntity.getDisplayType());
        }
    }
}
