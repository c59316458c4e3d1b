/*
 * Binds ListPopItem entries, each a label plus an optional icon, into rows of a chosen layout and
 * reports row taps to a single listener. The no-argument constructor uses the order-detail menu
 * layout. setData copies the given list and redraws. Each bound row forwards its clicks through
 * handleItemClick, together with the item at the position it was bound to.
 */
package com.cytatix.operator.widget.itemListPop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;

import java.util.ArrayList;
import java.util.List;

public class ItemListPopAdapter extends RecyclerView.Adapter<ItemListPopAdapter.ItemViewHolder> {
    private List<ListPopItem> items;
    private OnItemClickListener2 listener;
    /**
     * Layout inflated for every row; it must contain views with the ids image and text.
     */
    private final int layoutId;

    ItemListPopAdapter() {
        this(R.layout.item_order_detail_menu);
    }

    /**
     * Taps are ignored while no listener is set.
     */
    private void handleItemClick(ItemViewHolder holder, int position, View v) {
        if (listener != null) {
            // The listener receives the row's itemView, not the clicked view v.
            listener.onItemClick(holder.itemView, items.get(position));
        }
    }

    public ItemListPopAdapter(int layout) {
        layoutId = layout;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ListPopItem item = items.get(position);
        holder.text.setText(item.label);

        // Small values are not real drawable resource ids, so the icon is hidden
        if (item.iconRes < 10){
            holder.icon.setVisibility(View.GONE);
        } else{
            holder.icon.setVisibility(View.VISIBLE);
            // The icon is made visible again on this branch because a recycled row may have been
            // hidden by an earlier bind.
            holder.icon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(item.iconRes));
        }
        holder.itemView.setOnClickListener( v -> handleItemClick(holder, position, v));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setData(List<ListPopItem> items) {
        // Copies the list, so later changes made by the caller do not change the rows; a null
        // argument throws here.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener2 {
        void onItemClick(View v, ListPopItem selectedItem);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView text;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
