package com.cytatix.operator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytatix.operator.databinding.ItemMenuSpinnerBinding;
import com.cytatix.operator.entity.MenuBean;

import java.util.List;

/**
 * The drop-down action menu of a list row (a spinner used as a "more" button): each entry shows
 * its icon and title. The spinner itself shows no selection, only its own button.
 */
public class MenuSpinnerAdapter<T extends MenuBean> extends BaseAdapter {
    private final Context context;
    private final List<T> items;

    public MenuSpinnerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getMenuId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner is the row's menu button; the chosen entry is not shown on it.
        return convertView != null ? convertView : new View(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ItemMenuSpinnerBinding binding;
        if (convertView != null && convertView.getTag() instanceof ItemMenuSpinnerBinding) {
            binding = (ItemMenuSpinnerBinding) convertView.getTag();
        } else {
            binding = ItemMenuSpinnerBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        }
        T item = getItem(position);
        binding.ivHistory.setText(item.getTitle());
        if (item.getIconId() != 0) {
            binding.ivIcon.setVisibility(View.VISIBLE);
            binding.ivIcon.setImageResource(item.getIconId());
        } else {
            binding.ivIcon.setVisibility(View.GONE);
        }
        // Spacing above the first entry and below the last one.
        binding.space1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.space2.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
