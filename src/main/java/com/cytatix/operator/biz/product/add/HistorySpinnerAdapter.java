/*
 * Spinner adapter for a list of history strings, one per row. It recycles row views through a
 * holder stored in the view tag.
 */
package com.cytatix.operator.biz.product.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytatix.operator.R;

import java.util.List;

/**
 * 历史记录Spinner
 */
public class HistorySpinnerAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;

    public HistorySpinnerAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView index the list directly, so
        // they must only be called with positions below getCount.
        return items != null ? items.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HistoryViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so layout params declared on the row's root element are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_history_spinner, null);
            holder = new HistoryViewHolder();
            holder.textView = view.findViewById(R.id.iv_history);
            view.setTag(holder);
        } else {
            // A recycled view carries the holder that was tagged onto it when it was first
            // inflated.
            holder = (HistoryViewHolder) view.getTag();
        }
        holder.textView.setText(items.get(position));
        return view;
    }

    public class HistoryViewHolder {
        TextView textView;
    }
}
