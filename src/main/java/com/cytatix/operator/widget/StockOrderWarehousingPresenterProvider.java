/*
 * Builds a bottom sheet in three parts: a row of equal-width tab labels from tabs, a scrolling
 * list that shows one group of options, and cancel and confirm buttons. Tabs and groups are
 * matched by index. Tapping a tab calls showGroup, which records currentTab, restyles the tabs and
 * rebuilds the option rows. Tapping an option calls choose, which marks that item and clears the
 * rest of the current group, then redraws. The groups list is changed in place, and confirm hands
 * that same list to the listener.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

import selection.SelectableItem;

/**
 * A bottom sheet with one tab per option group; each tab lists its options, one of which is
 * chosen. Confirming closes the sheet and hands all groups (with their selected flags) to the
 * listener.
 */
public class StockOrderWarehousingPresenterProvider<T extends SelectableItem> {

    public interface OnConfirmListener<T> {
        void onConfirm(List<List<T>> groups);
    }

    private final BaseDialog dialog;
    private final Context context;
    /**
     * Only the tab titles are read from these entries.
     */
    private final List<? extends CustomTabEntity> tabs;
    private final List<List<T>> groups;
    private final OnConfirmListener<T> listener;
    private final LinearLayout tabRow;
    private final LinearLayout optionList;
    private final int pad;
    /**
     * Index of the group on show; choose relies on it to know which group a tapped row belongs to.
     */
    private int currentTab;

    public StockOrderWarehousingPresenterProvider(Context context, List<? extends CustomTabEntity> tabs,
                                                  List<List<T>> groups, OnConfirmListener<T> listener) {
        this.context = context;
        // Null lists become empty ones, so the sheet still builds with no tabs and no options.
        this.tabs = tabs == null ? new ArrayList<>() : tabs;
        this.groups = groups == null ? new ArrayList<>() : groups;
        this.listener = listener;
        pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        dialog = new BaseDialog(context, R.style.dialog_bottom_full);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(tabRow);
        optionList = new LinearLayout(context);
        optionList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(optionList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context.getString(R.string.cancel));
        // Cancel only closes the sheet; selections already made by tapping stay set in the groups.
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView confirm = button(context.getString(R.string.confirm));
        // The lists given to the listener are the ones passed in and changed by choose, so the
        // caller sees the choices without any copying.
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // With no listener, confirm only closes the sheet.
            if (this.listener != null) {
                this.listener.onConfirm(this.groups);
            }
        });
        // Equal weights split the width evenly between the two buttons.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        // The tabs must exist before showGroup, because it styles the children of tabRow; group 0
        // is shown first.
        buildTabs();
        showGroup(0);
    }

    private TextView button(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    private void buildTabs() {
        tabRow.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // Tabs reuse the button styling.
            TextView tab = button(tabs.get(i).getTabTitle());
            final int index = i;
            tab.setOnClickListener(v -> showGroup(index));
            tabRow.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void showGroup(int index) {
        currentTab = index;
        // Every tab is restyled, so only the tab at index ends up bold and selected.
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            TextView tab = (TextView) tabRow.getChildAt(i);
            tab.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
            tab.setSelected(i == index);
        }
        optionList.removeAllViews();
        // An index with no matching group, e.g. when there are more tabs than groups, shows an
        // empty list but still highlights the tab.
        if (index < 0 || index >= groups.size()) {
            return;
        }
        List<T> items = groups.get(index);
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setPadding(pad, pad, pad, pad);
            // Selected items use this ARGB colour; the rest are black.
            row.setTextColor(item.getSelected() ? 0xFFFF8200 : Color.BLACK);
            final int position = i;
            row.setOnClickListener(v -> choose(position));
            optionList.addView(row);
        }
    }

    private void choose(int position) {
        // Rows exist only after showGroup passed its range check for currentTab, so this lookup
        // uses the group that is on show.
        List<T> items = groups.get(currentTab);
        for (int i = 0; i < items.size(); i++) {
            // Single choice within the group: tapping position 2 in a group of 4 leaves only item
            // 2 selected, and other groups are untouched.
            items.get(i).setSelected(i == position);
        }
        // Rebuilds the rows so their colours follow the new flags.
        showGroup(currentTab);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
