/*
 * A drop-down list of options in a focusable popup window shown below an anchor view. The rows are
 * rebuilt on every show(), so the marked row follows the items' selected flags at that moment. A
 * tap sets the flag on the tapped item and clears it on all others, dismisses the popup and then
 * reports the position and item.
 */
package com.cytatix.operator.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selection.SelectableItem;

/**
 * A drop-down list of options under an anchor view. The selected option is marked; tapping an
 * option makes it the only selected one, closes the list and reports it.
 */
public class OptionPicker<T extends SelectableItem> {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }

    private final Context context;
    private final List<T> items;
    private final PopupWindow popupWindow;
    private final LinearLayout list;
    private OnItemSelectedListener<T> listener;

    public OptionPicker(Context context, List<T> items) {
        this.context = context;
        // The caller's list is kept by reference, so the flags set in select() are visible in the
        // caller's items.
        this.items = items == null ? new ArrayList<>() : items;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        // With outside touches enabled and a background set, a touch outside the list dismisses
        // the popup.
        popupWindow = new PopupWindow(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    private void build() {
        list.removeAllViews();
        // 14 dp of padding, converted to pixels once per build.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            TextView tv = new TextView(context);
            tv.setText(item.getTitle());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setPadding(pad, pad, pad, pad);
            tv.setSelected(item.getSelected());
            tv.setTextColor(item.getSelected() ? 0xFFFF8200 : Color.BLACK);
            // The index is copied into a final local so each row's click lambda keeps its own
            // position.
            final int position = i;
            tv.setOnClickListener(v -> select(position));
            list.addView(tv);
        }
    }

    private void select(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        // The popup is dismissed before the listener is called, so a dismiss listener set through
        // setOnDismissListener runs before onItemSelected.
        popupWindow.dismiss();
        if (listener != null) {
            listener.onItemSelected(position, items.get(position));
        }
    }

    /** Shows the list under the anchor. */
    public void show(Activity activity, View anchor) {
        // A null or finishing activity shows nothing; the anchor is not checked.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        build();
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
