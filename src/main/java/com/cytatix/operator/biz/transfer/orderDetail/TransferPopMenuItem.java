/*
 * Describes one menu entry: display text, an action to run, an optional visibility filter, an icon
 * resource and an integer sort key. The entry can render itself as a TextView inside a parent
 * through createView, addTo or addToAt, and clicking that view runs the action.
 * TransferItemPopMenu reads isVisible, text, iconRes and action instead. getSorter, getSortOrder
 * and getDefaultIndex all return the same sorter field, which setSorter and setDefaultIndex write.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.cytatix.operator.utils.CallbackUtils;

import selection.Sortable;

public class TransferPopMenuItem implements Sortable {
    public String text;
    public ItemAction action;
    public int iconRes;
    private TextView textView;
    private ItemFilter filter;
    private int sorter;

    public TransferPopMenuItem(String text, ItemAction action, ItemFilter filter) {
        this.text = text;
        this.action = action;
        this.filter = filter;
    }

    public TextView createView(ViewGroup parent, @LayoutRes int layout) {
        // Inflated with attachToRoot false, so the caller adds the view to the parent itself. The
        // layout's root must be a TextView, or the cast fails.
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        view.setOnClickListener(this::onClick);
        view.setText(text);
        // Only the most recently created view is kept; each call inflates a new one.
        textView = view;
        return textView;
    }

    public static TransferPopMenuItem create(String text, ItemAction action) {
        return createWithFilter(text, action, null);
    }

    public static TransferPopMenuItem createWithFilter(String text, ItemAction action, ItemFilter filter) {
        return new TransferPopMenuItem(text, action, filter);
    }

    private static void runItemAction(ItemAction action) {
        action.run();
    }

    private void onClick(View v) {
        // With a null action, the click does nothing.
        CallbackUtils.ifNotNull(action, TransferPopMenuItem::runItemAction);
    }

    public void addTo(ViewGroup parent, @LayoutRes int layout) {
        parent.addView(createView(parent, layout));
    }

    public void addToAt(ViewGroup parent, int index, @LayoutRes int layout) {
        parent.addView(createView(parent, layout), index);
    }

    @Override
    public int getSorter() {
        return sorter;
    }

    public int getSortOrder() {
        return sorter;
    }

    /**
     * Setters return this so calls can be chained after create.
     */
    public TransferPopMenuItem setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public TransferPopMenuItem setIcon(@DrawableRes int iconRes) {
        return setIconRes(iconRes);
    }

    /**
     * The item's place in the default menu order (its sorter, the key the saved menu order names);
     * 0 means it has none.
     */
    public TransferPopMenuItem setDefaultIndex(int defaultIndex) {
        return setSorter(defaultIndex);
    }

    public int getDefaultIndex() {
        return sorter;
    }

    public boolean isVisible() {
        if (filter != null) {
            // The filter runs on every call, so its result can change between calls; with no
            // filter the item is always visible.
            return filter.test();
        }
        return true;
    }

    public TransferPopMenuItem setSorter(int sorter) {
        this.sorter = sorter;
        return this;
    }

    public interface ItemAction {
        void run();
    }

    public interface ItemFilter {
        boolean test();
    }
}
