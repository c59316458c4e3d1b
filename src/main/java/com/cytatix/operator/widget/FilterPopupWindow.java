package com.cytatix.operator.widget;

import android.content.Context;

import com.cytatix.operator.model.FilterItem;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.Collections;
import java.util.List;

/**
 * The option list a FilterView column drops down: a single-choice list whose pick is reported
 * with its position, and whose closing is reported too so the column can reset its arrow.
 */
public class FilterPopupWindow extends SelectListPopup<FilterItem> {

    public interface FilterPopupListener {
        void onItemClick(int position, FilterItem filterItem);

        /** The chosen items; a single-choice list reports its one pick here as well. */
        void onItemsSelected(List<FilterItem> result);

        void onDismiss();
    }

    public FilterPopupWindow(Context context, List<FilterItem> data) {
        super(context, data);
    }

    public void setListener(FilterPopupListener listener) {
        setSelectListener((position, item) -> {
            listener.onItemClick(position, item);
            listener.onItemsSelected(Collections.singletonList(item));
        });
        setDismissListener(listener::onDismiss);
    }

    /** Redraws the list after the column's data list changed in place. */
    public void notifyDataChanged() {
        refresh();
    }
}
