/*
 * Each SelectableItem is bound to a row through BaseQuickAdapter's convert callback: the title
 * goes into tv_title, and the item's selected flag becomes that view's selected state.
 */
package com.cytatix.operator.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

import selection.SelectableItem;

/**
 * Rows of the dark drop-down menu: the title, highlighted on the chosen row.
 */
public class BlackMenuAdapter<T extends SelectableItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BlackMenuAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_title, item.getTitle());
        View title = helper.getView(R.id.tv_title);
        if (title != null) {
            // The selected state, not a colour set here, carries the highlight, so the layout's
            // state lists decide how a chosen row looks.
            title.setSelected(item.getSelected());
        }
    }
}
