/*
 * Fills each row of the given layout by writing the item's title to tv_title and its value to
 * tv_value.
 */
package com.cytatix.operator.widget.summary;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

public class SummaryItemAdapter extends BaseQuickAdapter<SummaryItem, BaseViewHolder> {

    /**
     * The layout must contain both ids, and a null data list starts the adapter empty.
     */
    public SummaryItemAdapter(int layoutResId, @Nullable List<SummaryItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummaryItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_value, item.getValue());
    }
}
