/*
 * Each SubtitleItem's title is bound to tv_title and its subtitle to tv_subtitle through
 * BaseQuickAdapter's convert callback, with no selection state.
 */
package com.cytatix.operator.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

import selection.SubtitleItem;

/**
 * Rows of a title with its subtitle (e.g. a warehouse and the stock there).
 */
public class SimpleListSubtitleAdapter extends BaseQuickAdapter<SubtitleItem, BaseViewHolder> {

    public SimpleListSubtitleAdapter(int layoutResId, @Nullable List<SubtitleItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubtitleItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The subtitle is set as given, with no hiding of empty values as SimpleListSelectAdapter
        // does.
        helper.setText(R.id.tv_subtitle, item.getSubtitle());
    }
}
