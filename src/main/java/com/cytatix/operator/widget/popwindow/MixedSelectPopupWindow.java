/*
 * Same single-choice sort flow as the inventory menu. The difference is that a selected sortable
 * row cycles its sort state between 1 and 2, and the rows not chosen are reset to 0. The listener
 * is cast to OnItemSelectListener before being called.
 */
package com.cytatix.operator.widget.popwindow;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.MixedSelectSortAdapter;

import java.util.List;

import selection.SelectOption;

/**
 * 排序选择popwindow
 */
public class MixedSelectPopupWindow<T extends SelectOption> extends SelectListPopup<T> {

    public MixedSelectPopupWindow(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    protected void selectItem(BaseQuickAdapter<T, BaseViewHolder> adapter, int position) {
        if (position >= this.adapter.getData().size()) {
            popupWindow.dismiss();
            return;
        }

        // If no listener is set, the tap changes nothing and the popup stays open.
        if (listener != null) {
            for (int i = 0; i < this.adapter.getData().size(); i++) {
                SelectOption option = this.adapter.getData().get(i);
                option.setSelected(i == position);
                if (option.isSortable()){
                    if (option.getSelected()) {
                        // Example: state 0 becomes 1, 1 becomes 2, and 2 becomes 1, so a newly
                        // chosen row always starts at 1.
                        option.setSortState(option.getSortState() == 1?2:1);
                    } else {
                        option.setSortState(0);
                    }
                }
            }
            ((OnItemSelectListener) listener).onItemSelected(position, this.adapter.getData().get(position));
            popupWindow.dismiss();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> data) {
        // MixedSelectSortAdapter draws each row from its selected and sort state.
        return new MixedSelectSortAdapter<>(R.layout.item_of_simple_list_select, data);
    }
}
