/*
 * Shows a bottom dialog listing items filtered by delivery mode, chosen through two tabs. allItems
 * keeps every item passed in. filteredItems is the adapter's own list, cleared and refilled in
 * place by filterItems. Picking a row marks only that item selected, reports it to the listener
 * and dismisses. Switching tabs reports the full list and the new mode before refiltering.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.databinding.DialogBottomWarehouseBinding;
import com.cytatix.operator.pojo.Warehouse;

import java.util.ArrayList;
import java.util.List;

import menu.SimpleTabEntity;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import selection.SelectableItem;

public class WarehouseSelectDialog<T extends SelectableItem> extends BottomViewBindingDialog<DialogBottomWarehouseBinding> implements View.OnClickListener {

    private SimpleListSelectAdapter<T> adapter;
    private T selectedItem;
    private WarehouseSelectListener<T> selectListener;
    private List<T> allItems = new ArrayList<>();
    /**
     * The adapter is built on this same list object, so filterItems refills it in place rather
     * than replacing it.
     */
    private List<T> filteredItems = new ArrayList<>();
    private int deliveryMode;

    public WarehouseSelectDialog(Context context, List<T> items, int deliveryMode) {
        super(context);
        this.deliveryMode = deliveryMode;

        // A null or empty list leaves allItems empty, so the dialog shows no rows.
        if (items != null && items.size() > 0) {
            allItems.addAll(items);
        }

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new SimpleTabEntity(context.getString(R.string.direct_outbound)));
        mTabEntities.add(new SimpleTabEntity(context.getString(R.string.warehouse_delivery)));
        binding.tabLayout.setTabData(mTabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs map inversely to modes: tab 1 gives mode 0, and tab 0 gives mode 1.
                WarehouseSelectDialog.this.deliveryMode = position == 1 ? 0 : 1;
                if (selectListener != null) {
                    selectListener.onTabChanged(allItems, WarehouseSelectDialog.this.deliveryMode);
                }
                filterItems();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.rvContent.setLayoutManager(new LinearLayoutManager(this.context));
        binding.rvContent.setHasFixedSize(true);
        binding.rvContent.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true));

        adapter = new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, filteredItems);
        adapter.setOnItemClickListener(this::onItemSelected);

        // The starting tab follows the same inverse rule: mode 0 selects tab 1, and any other mode
        // selects tab 0.
        binding.tabLayout.setCurrentTab(deliveryMode != 0 ? 0 : 1);
        filterItems();
        binding.rvContent.setAdapter(adapter);
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // Single selection: position indexes filteredItems, and every other visible item is
        // cleared. Items hidden by the current filter keep their flags.
        for (int j = 0; j < filteredItems.size(); j++) {
            T item = filteredItems.get(j);
            if (j == position) {
                item.setSelected(true);
                selectedItem = item;
            } else {
                item.setSelected(false);
            }
            filteredItems.set(j, item);
        }

        if (selectListener != null) {
            selectListener.onItemPicked(position, selectedItem);
        }
        this.adapter.notifyDataSetChanged();

        dismiss();
    }

    private void filterItems() {
        filteredItems.clear();
        for (T item : allItems) {
            // Only Warehouse instances are compared by deliveryMode; any other item type is never
            // listed.
            if (item instanceof Warehouse) {
                if (((Warehouse) item).deliveryMode == deliveryMode) {
                    filteredItems.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected DialogBottomWarehouseBinding inflateBinding(LayoutInflater inflater) {
        return DialogBottomWarehouseBinding.inflate(inflater);
    }

    public void setSelectListener(WarehouseSelectListener<T> selectListener) {
        this.selectListener = selectListener;
    }

    public interface WarehouseSelectListener<T extends SelectableItem> {
        void onItemPicked(int position, T item);

        void onTabChanged(List<T> data, int deliveryMode);
    }
}
