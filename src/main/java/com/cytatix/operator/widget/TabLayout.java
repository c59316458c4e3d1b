/*
 * Keeps a list of TabItem entries that matches its child TextViews one to one. setTabTitles
 * rebuilds both together, and updateTabTitles either renames the tabs in place or rebuilds them.
 * select is the only method that changes currentTab and restyles the tabs, and it ignores
 * positions outside the list. A tap selects the tab first and then calls the listener, so the
 * listener already sees the new current tab.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width text tabs; one is selected at a time (bold, selected state). Tapping a tab
 * selects it and tells the item click listener.
 */
public class TabLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(TabItem tab, int position);
    }

    /** One tab: its title, its position and its view. */
    public static class TabItem {
        /**
         * Set once at creation; equals the tab's index in tabs and among the children.
         */
        public final int position;
        /**
         * Not final, so updateTabTitles can rename a tab without rebuilding.
         */
        public String title;
        public final TextView view;

        TabItem(int position, String title, TextView view) {
            this.position = position;
            this.title = title;
            this.view = view;
        }
    }

    private final List<TabItem> tabs = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Holds the last valid selection, and 0 when there are no tabs.
     */
    private int currentTab;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Rebuilds the tabs with these titles and selects the first. */
    public void setTabTitles(String[] titles) {
        // Children and list are cleared together to keep them matched.
        removeAllViews();
        tabs.clear();
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setText(titles[i]);
                TabItem item = new TabItem(i, titles[i], tv);
                tv.setOnClickListener(v -> {
                    select(item.position);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item, item.position);
                    }
                });
                tabs.add(item);
                // Height fills the layout, and the weights give every tab the same width.
                addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
        // Set directly because select(0) does nothing when titles is null or empty.
        currentTab = 0;
        select(0);
    }

    /** Changes the titles in place, keeping the selection (rebuilds when the count differs). */
    public void updateTabTitles(String[] titles) {
        // A null array or a different count rebuilds the tabs and then restores the old selection
        // if it still exists, e.g. tab 3 is kept going from 5 to 4 tabs but falls back to 0 going
        // to 3 tabs.
        if (titles == null || titles.length != tabs.size()) {
            int keep = currentTab;
            setTabTitles(titles);
            if (keep < tabs.size()) {
                select(keep);
            }
            return;
        }
        // Same count: only the texts change, so the selection and click handlers stay as they
        // were.
        for (int i = 0; i < titles.length; i++) {
            tabs.get(i).title = titles[i];
            tabs.get(i).view.setText(titles[i]);
        }
    }

    public void setCurrentTab(int position) {
        select(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Returns the list itself, so changes to it change this layout's own bookkeeping.
     */
    public List<TabItem> getTabs() {
        return tabs;
    }

    private void select(int position) {
        // Positions out of range leave both the selection and the styling unchanged.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        currentTab = position;
        for (TabItem tab : tabs) {
            boolean selected = tab.position == position;
            tab.view.setSelected(selected);
            tab.view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            // The selected tab is black and bold; the others are gray and normal.
            tab.view.setTextColor(selected ? Color.BLACK : Color.GRAY);
        }
    }
}
