/*
 * Builds a list-type filter entry. FilterListItemBuilder collects the items, title and display
 * options, and build() wraps the builder's listener fields in a BaseMvpBindingActivity2 object.
 * The resulting FilterListItem passes the whole builder to a FilterListSection, which does the
 * actual work. FilterListItem itself only forwards getItem() to that section, so all behaviour
 * lives in the section.
 */
package com.cytatix.operator.test.dialog.item.list;

import com.cytatix.operator.test.dialog.ConfirmConsumer;
import com.cytatix.operator.test.dialog.DismissConsumer;
import com.cytatix.operator.test.dialog.FilterItemSource;
import com.cytatix.operator.test.dialog.Placeholder;
import com.cytatix.operator.test.dialog.Selection2;
import com.cytatix.operator.test.dialog.ValueHolder;

import filter.BaseMvpBindingActivity2;
import filter.FilterItem;

import java.util.List;

import selection.SelectableItem;

public class FilterListItem<T extends SelectableItem> implements FilterItemSource<List<T>> {
    private final FilterItemSource<List<T>> delegate;

    public FilterListItem(FilterListItemBuilder<T> builder) {
        // The section copies the builder's items and options into its own fields, so later setter
        // calls on the builder do not change this item's title, hint or flags.
        delegate = new FilterListSection<>(builder);
    }

    @Override
    public FilterItem getItem() {
        return delegate.getItem();
    }

    public static class FilterListItemBuilder<T extends SelectableItem> {

        List<T> items;
        String title;
        String hint;
        // 默认选中的index
        int defaultIndex = -1;
        boolean toggleMode = false;
        boolean collapsible = false;
        /**
         * The adapter shows at most this many entries until the user expands the list. The
         * show-more toggle appears only when collapsible is true and the list is longer, e.g. 8
         * items with 6 here.
         */
        int collapsedCount = 6;

        SelectionCallback<List<T>> confirmCallback;

        /**
         * When true, a click never deselects an item. attach() and reset() also select the first
         * item when no default index applies.
         */
        boolean forceSelection = false;

        /**
         * Assigned by build() and handed to the section's superclass constructor.
         */
        BaseMvpBindingActivity2<List<T>> listener;

        ConfirmConsumer<List<T>> itemChangeListener;
        Placeholder<List<T>> changeListener;
        Selection2<List<T>> dismissListener;
        DismissConsumer<List<T>> completeListener;
        ValueHolder<List<T>> selectListener;

        /**
         * The section copies the list, but the elements are shared, so selection changes made in
         * the dialog show up on the caller's objects until a cancel swaps in copies.
         */
        public FilterListItemBuilder(List<T> items, String title) {
            this.items = items;
            this.title = title;
        }

        public FilterListItem<T> build() {
            // This must be assigned before the FilterListItem is constructed below, because
            // FilterListSection reads builder.listener in its constructor. The anonymous class
            // reads the builder's listener fields each time it is called, not at build time.
            listener = new BaseMvpBindingActivity2<List<T>>() {
                @Override
                public void onSelect(List<T> data) {
                    if (selectListener != null) {
                        itemChangeListener.accept(data);
                    }
                }

                @Override
                public boolean shouldDismiss(List<T> data) {
                    if (dismissListener == null) {
                        return true;
                    }
                    return shouldDismiss(data);
                }

                @Override
                public void onComplete(List<T> data) {
                    if (completeListener != null) {
                        itemChangeListener.accept(data);
                    }
                }

                @Override
                public void onChange(List<T> data) {
                    if (changeListener != null) {
                        itemChangeListener.accept(data);
                    }
                }

                @Override
                public void onItemChange(List<T> data) {
                    // Forwards to itemChangeListener only when one was set; otherwise the event is
                    // dropped.
                    if (itemChangeListener != null) {
                        itemChangeListener.accept(data);
                    }
                }
            };
            return new FilterListItem<>(this);
        }

        public FilterListItemBuilder<T> setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public FilterListItemBuilder<T> setForceSelection(boolean forceSelection) {
            this.forceSelection = forceSelection;
            return this;
        }

        /**
         * Receives only the selected items when the section completes.
         */
        public FilterListItemBuilder<T> setConfirmCallback(SelectionCallback<List<T>> confirmCallback) {
            this.confirmCallback = confirmCallback;
            return this;
        }

        public FilterListItemBuilder<T> setCollapsedCount(int collapsedCount) {
            this.collapsedCount = collapsedCount;
            return this;
        }

        public FilterListItemBuilder<T> setToggleMode(boolean toggleMode) {
            this.toggleMode = toggleMode;
            return this;
        }

        public FilterListItemBuilder<T> setCollapsible(boolean collapsible) {
            this.collapsible = collapsible;
            return this;
        }
    }


}
