/*
 * Shows SelectableItems as a dark arrowed menu list. ListMenuBuilder gathers the Config, context,
 * items and optional listeners, and build or show turns them into a popup. The constructor lets
 * the base class create the window, then wires the RecyclerView, the adapter from createAdapter
 * and the listeners. A click marks only the clicked item selected, tells the item listener if one
 * is set, refreshes the list and closes the popup, which then fires the dismiss listener.
 */
package com.cytatix.operator.widget.popwindow.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.BlackMenuAdapter;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.List;

import selection.SelectableItem;

public class ListMenuPopup<T extends SelectableItem> extends BaseMenuPopup {
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected Context context;

    protected RecyclerView recyclerView;
    private final ListMenuBuilder<T> builder;

    @Override
    protected @LayoutRes int getLayoutRes() {
        return R.layout.popupwindow_black_list;
    }

    public ListMenuPopup(ListMenuBuilder<T> builder) {
        super(ListMenuBuilder.getConfig(builder));
        // Must be assigned before setupRecyclerView, which reads the context through this builder.
        this.builder = builder;
        this.context = ListMenuBuilder.getContext(builder);
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        setupRecyclerView(recyclerView);

        adapter = createAdapter(ListMenuBuilder.getItems(builder));
        recyclerView.setAdapter(adapter);

        setupListeners();
    }

    private void setupListeners() {
        getPopup().setOnDismissListener(ListMenuBuilder.getDismissListener(builder));
        // Clicking index 2 of 4 leaves the flags false, false, true, false. The item listener runs
        // before dismiss, and so before the dismiss listener.
        adapter.setOnItemClickListener((ad, view, position) -> {
            Stream.of(adapter.getData())
                    .forEachIndexed((index, item) -> updateSelection(position, index, item));
            if (ListMenuBuilder.getItemClickListener(builder) != null) {
                ListMenuBuilder.getItemClickListener(builder).onItemSelected(position, adapter.getItem(position));
            }
            ad.notifyDataSetChanged();
            getPopup().dismiss();
        });
    }

    protected void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(ListMenuBuilder.getContext(builder)));
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_3c3c3c_padding_13dp, true));
    }

    protected BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> items) {
        return new BlackMenuAdapter<>(R.layout.item_black_menu, items);
    }

    /**
     * Sets each item's flag by comparing its index with the clicked one.
     */
    private static void updateSelection(int selectPosition, int itemPosition, SelectableItem item) {
        item.setSelected(itemPosition == selectPosition);
    }

    public static class ListMenuBuilder<T extends SelectableItem> {
        private final Context context;
        private MenuItemSelectListener<T> itemClickListener;
        private PopupWindow.OnDismissListener dismissListener;
        private final List<T> items;
        private final AdaptiveWindowPopupWindow.Config config;

        public ListMenuBuilder(AdaptiveWindowPopupWindow.Config config, Context context, List<T> items) {
            this.items = items;
            this.config = config;
            this.context = context;
        }

        /**
         * Each call builds a new popup. The builder's item list is shared across them, so
         * selection flags carry over to the next menu.
         */
        public ListMenuPopup<T> show(View anchor) {
            ListMenuPopup<T> popup = build();
            popup.show(anchor);
            return popup;
        }

        public ListMenuPopup<T> build() {
            return new ListMenuPopup<>(this);
        }

        public ListMenuBuilder<T> setItemClickListener(MenuItemSelectListener<T> listener) {
            itemClickListener = listener;
            return this;
        }

        public ListMenuBuilder<T> setDismissListener(PopupWindow.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }


        static AdaptiveWindowPopupWindow.Config getConfig(ListMenuBuilder builder) {
            return builder.config;
        }

        static MenuItemSelectListener getItemClickListener(ListMenuBuilder builder) {
            return builder.itemClickListener;
        }

        static Context getContext(ListMenuBuilder builder) {
            return builder.context;
        }

        /**
         * Returns a raw List, which the constructor passes unchecked into createAdapter.
         */
        static List getItems(ListMenuBuilder builder) {
            return builder.items;
        }

        static PopupWindow.OnDismissListener getDismissListener(ListMenuBuilder builder) {
            return builder.dismissListener;
        }
    }

    /**
     * Gets the clicked position and the adapter's item at that position.
     */
    public interface MenuItemSelectListener<T> {
        void onItemSelected(int position, T item);
    }
}
