/*
 * Drives a titled, three-column grid of selectable items inside the filter dialog. attach() seeds
 * a default selection and creates the ListItemAdapter, so it must run before bind(), reset() or
 * onCancel(), which all use the adapter. bind() sets up the grid, hint and show-more toggle, and
 * wires click handlers that change the items' selected flags in place. Between onShow() and
 * onDismiss() a deep copy of the items is kept so onCancel() can roll back. onComplete() reports
 * only the selected items to the confirm callback.
 */
package com.cytatix.operator.test.dialog.item.list;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.test.dialog.FilterDialogContract;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import filter.ActivityResultHelper;
import selection.SelectableItem;

public class FilterListSection<T extends SelectableItem> extends ActivityResultHelper<List<T>> {

    private final SpaceItemDecoration spaceDecoration;
    /**
     * This is the section's own list, and the adapter is built over it, so changes to it appear in
     * the grid after a notify.
     */
    private final List<T> items = new ArrayList<>();
    private final boolean forceSelection;
    private final boolean toggleMode;
    private final boolean collapsible;
    private final int collapsedCount;
    private final String title;
    private final String hint;
    private final int defaultIndex;
    private final SelectionCallback<List<T>> confirmCallback;
    private ListItemAdapter<T> adapter;
    /**
     * Holds selection state from onShow() until onDismiss(), for rollback on cancel.
     */
    private List<T> selectedSnapshot;

    public FilterListSection(FilterListItem.FilterListItemBuilder<T> builder) {
        super(builder.listener);
        spaceDecoration = new SpaceItemDecoration(KpApp.getInstance().getResources()
                .getDimensionPixelOffset(R.dimen.dp_9), 0, 3);
        items.addAll(builder.items);
        forceSelection = builder.forceSelection;
        toggleMode = builder.toggleMode;
        collapsible = builder.collapsible;
        collapsedCount = builder.collapsedCount;
        title = builder.title;
        hint = builder.hint;
        defaultIndex = builder.defaultIndex;
        confirmCallback = builder.confirmCallback;
    }

    @Override
    protected List<T> getData() {
        return items;
    }

    @Override
    public int getLayout() {
        return R.layout.adapter_filter_view_item_list;
    }

    @Override
    public int getItemType() {
        return FilterListSection.TYPE_LIST;
    }

    @Override
    public void reset() {
        // Chooses one branch in priority order. With defaultIndex 2 and 5 items, only item 2 is
        // selected. With no valid default and forceSelection set, only item 0 is selected.
        // Otherwise all items are cleared.
        if (defaultIndex != -1 && defaultIndex < items.size()) {
            Stream.of(items)
                    .forEachIndexed(this::applyDefaultSelection);
        } else if (forceSelection && items.size() != 0) {
            Stream.of(items)
                    .forEachIndexed(FilterListSection::selectFirstOnly);
        } else {
            Stream.of(items)
                    .forEachIndexed(FilterListSection::clearSelection);
        }
        // Needs the adapter created in attach().
        adapter.notifyDataSetChanged();
        super.reset();
    }

    private void applyDefaultSelection(int i, SelectableItem t) {
        t.setSelected(i == defaultIndex);
    }

    private static <T extends SelectableItem> void selectFirstOnly(int i, T t) {
        t.setSelected(i == 0);
    }

    private static <T extends SelectableItem> void clearSelection(int position, T item) {
        item.setSelected(false);
    }

    @Override
    public void bind(@NonNull BaseViewHolder helper) {
        // Hides the whole row when there are no items.
        helper.itemView.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_title, title);
        TextView tvHint = helper.getView(R.id.tv_hint);
        // tv_hint is only made visible here. When hint is null, its visibility stays as the layout
        // defines it.
        if (hint != null) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(hint);
        }
        RecyclerView rvList = helper.getView(R.id.recycler_view);
        rvList.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
        // Removing before adding keeps repeated binds from stacking the same spacing decoration.
        rvList.removeItemDecoration(spaceDecoration);
        rvList.addItemDecoration(spaceDecoration);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        TextView tvShowMore = helper.getView(R.id.tv_show_more);
        // For example, 8 items with collapsedCount 6 show the toggle; 6 items do not.
        boolean collapse = collapsible && items.size() > collapsedCount;
        tvShowMore.setVisibility(collapse ? View.VISIBLE : View.GONE);
        if (collapse) {
            updateShowMoreText(tvShowMore);
        }
        adapter.notifyDataSetChanged();
        bindListeners(helper);
    }

    private void bindListeners(BaseViewHolder helper) {
        // Runs on every bind, replacing the handlers set by any earlier bind.
        adapter.setOnItemChildClickListener((adapterX, view, position) -> onItemClick(adapterX, view, position));
        helper.getView(R.id.tv_show_more).setOnClickListener(this::onShowMoreClick);
    }

    private void updateShowMoreText(TextView tv) {
        // The label and arrow reflect the adapter's current expanded state, so call this after
        // changing it.
        tv.setText(adapter.isShowMore() ? R.string.pack_up : R.string.expand);
        Drawable icon = tv.getContext().getResources().getDrawable(adapter.isShowMore() ? R.mipmap.gray_up_s : R.mipmap.gray_drop_s);
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        tv.setCompoundDrawables(null, null, icon, null);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectableItem item = this.adapter.getData().get(position);
        // Toggle mode changes only the clicked item. Clicking a selected item deselects it unless
        // forceSelection is set, in which case it stays selected.
        if (toggleMode) {
            item.setSelected(forceSelection || !item.getSelected());
        } else {
            // Single-choice mode: clicking item 1 while item 3 is selected clears item 3 and
            // toggles item 1. With forceSelection, the clicked item always ends up selected.
            Stream.of(this.adapter.getData())
                    .forEachIndexed((index, t) -> updateSelection(position, index, t));
        }
        this.adapter.notifyDataSetChanged();
    }

    private void updateSelection(int selected, int index, SelectableItem t) {
        if (index != selected) {
            t.setSelected(false);
        } else {
            t.setSelected(forceSelection || !t.getSelected());
        }
    }

    private void onShowMoreClick(View v) {
        // setShowMore does not refresh the list, so the notify is needed for getItemCount to take
        // effect.
        adapter.setShowMore(!adapter.isShowMore());
        adapter.notifyDataSetChanged();
        updateShowMoreText((TextView) v);
    }

    @Override
    public void attach(FilterDialogContract view) {
        super.attach(view);
        // Seeds a selection only when none exists, so selections already on the caller's items are
        // kept.
        if (!Stream.of(items).anyMatch(SelectableItem::getSelected)) {
            if (defaultIndex >= 0 && defaultIndex < items.size()) {
                items.get(defaultIndex).setSelected(true);
            } else if (forceSelection && items.size() > 0) {
                items.get(0).setSelected(true);
            }
        }
        // view.getType() becomes the adapter style (1 gives the orange theme), and collapsedCount
        // caps how many entries are visible while collapsed.
        adapter = new ListItemAdapter<>(items, view.getType(), collapsedCount);
    }

    @Override
    public void onShow() {
        // A deep copy, so later clicks on the live items do not alter the snapshot.
        selectedSnapshot = SerializeUtils.deepCopy(items);
        super.onShow();
    }

    @Override
    public void onCancel() {
        // Relies on the snapshot taken in onShow() not yet being cleared by onDismiss(). After
        // this, items holds the copies instead of the caller's objects.
        replaceItems(selectedSnapshot);
        super.onCancel();
    }

    private void replaceItems(List<T> snapshot) {
        items.clear();
        items.addAll(snapshot);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        // The callback gets a new list of only the selected items, which is empty when none is
        // selected.
        if (confirmCallback != null) {
            confirmCallback.onSelected(
                    selected(items)
            );
        }
    }

    private List<T> selected(List<T> list) {
        return Stream.of(list)
                .filter(SelectableItem::getSelected)
                .toList();
    }

    @Override
    public void onDismiss() {
        selectedSnapshot = null;
        super.onDismiss();
    }
}
