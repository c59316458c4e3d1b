package com.cytatix.operator.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

import selection.SelectableItem;

/**
 * A several-choice list: each row shows the title and a check mark that is on for chosen items.
 * With a header (the "all" row), the rows are indented under it.
 */
public class MultipleChoiceAdapter<T extends SelectableItem> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final boolean hasHeader;

    public MultipleChoiceAdapter(@Nullable List<T> data, boolean hasHeader) {
        super(R.layout.item_of_multiple_choice, data);
        this.hasHeader = hasHeader;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_title, item.getTitle());
        View check = helper.getView(R.id.iv_select);
        if (check != null) {
            check.setSelected(item.getSelected());
        }
        if (hasHeader) {
            int indent = helper.itemView.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            helper.itemView.setPaddingRelative(indent, helper.itemView.getPaddingTop(),
                    helper.itemView.getPaddingEnd(), helper.itemView.getPaddingBottom());
        }
    }
}
