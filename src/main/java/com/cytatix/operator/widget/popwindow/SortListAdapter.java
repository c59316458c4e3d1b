/*
 * Draws one row of a single-choice sort list. The title color and the arrow icon follow the
 * option's sort state: state 0 shows black text with the neutral arrow, 1 shows the down arrow,
 * and any other value shows the up arrow.
 */
package com.cytatix.operator.widget.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

import selection.SelectOption;

/**
 * 排序列表单选适配器
 */
class SortListAdapter extends BaseQuickAdapter<SelectOption, BaseViewHolder> {
    SortListAdapter(DefaultSelectPopup aDefaultSelectPopup, int layoutResId, List<SelectOption> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SelectOption item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        tvTitle.setTextColor(ContextCompat.getColor(helper.itemView.getContext(),
                item.getSelected() ? R.color.kpOrange : R.color.black));
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // This call replaces the color set just above from the selected flag, so the final color
        // follows the sort state alone: a selected row at state 0 shows black.
        tvTitle.setTextColor(ContextCompat.getColor(helper.itemView.getContext(),
                item.getSortState() == 0 ? R.color.black : R.color.kpOrange));
        ivSelect.setVisibility(View.VISIBLE);
        // Any value other than 0 or 1, such as -1 or 2, falls to the up arrow.
        if (item.getSortState() == 0) {
            ivSelect.setImageResource(R.mipmap.arrange_normal);
        } else if (item.getSortState() == 1) {
            ivSelect.setImageResource(R.mipmap.arrange_down);
        } else {
            ivSelect.setImageResource(R.mipmap.arrange_up);
        }
    }
}
