/*
 * Single-choice sort menu built on SelectListPopup. A tap selects only the tapped row. Sortable
 * rows then flip their sort direction between -1 and 1, and every unselected sortable row goes
 * back to 0. The choice is then reported and the popup closes.
 */
package com.cytatix.operator.widget.popwindow;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.InventorySelectSortAdapter;

import java.util.List;

import selection.SelectOption;

public class InventorySelectPopupWindow extends SelectListPopup<SelectOption> {

    public InventorySelectPopupWindow(Context context, List<SelectOption> data) {
        super(context, data);
    }

    @Override
    protected void selectItem(BaseQuickAdapter<SelectOption, BaseViewHolder> adapter, int position) {
        // A position past the end of the data only closes the popup, with no change in selection.
        if (position >= this.adapter.getData().size()) {
            popupWindow.dismiss();
            return;
        }

        // If no listener is set, nothing changes and the popup stays open.
        if (listener != null) {
            for (int i = 0; i < this.adapter.getData().size(); i++) {
                SelectOption option = this.adapter.getData().get(i);
                option.setSelected(i == position);
                if (option.isSortable()){
                    if (option.getSelected()) {
                        // A row at 0 or 1 goes to -1 and a row at -1 goes to 1, so the first tap
                        // on a row always gives -1.
                        option.setSortState(option.getSortState() == -1?1:-1);
                    } else {
                        option.setSortState(0);
                    }
                }
            }
            listener.onItemSelected(position, this.adapter.getData().get(position));
            popupWindow.dismiss();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BaseQuickAdapter<SelectOption, BaseViewHolder> createAdapter(List<SelectOption> data) {
        return new InventorySelectSortAdapter(R.layout.item_of_simple_list_select, data);
    }
}
