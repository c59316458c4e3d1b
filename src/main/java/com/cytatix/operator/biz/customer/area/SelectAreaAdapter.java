/*
 * Lists items of one type as selectable rows, with subclasses supplying each row's label through
 * getLabel. A Boolean list parallel to items holds each row's selected flag and is rebuilt
 * whenever setItems runs. selectedPosition tracks the single selected row, so moving the highlight
 * takes just two row updates. Row clicks go to the registered listener along with the clicked
 * item.
 */
package com.cytatix.operator.biz.customer.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectAreaAdapter<T> extends RecyclerView.Adapter<SelectAreaAdapter.ItemHolder> {
    private List<T> items;
    private OnItemClickListener2<T> itemClickListener;
    private int selectedPosition = -1;
    private final List<Boolean> selectedStates = new ArrayList<>();

    private void onItemClicked(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, items.get(position));
        }
    }

    /**
     * Rebuilds one false flag per item and clears the selected position. It does not notify
     * itself; setItems notifies right after calling it.
     */
    public void resetSelection() {
        selectedStates.clear();
        selectedPosition = -1;
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); ++i) {
            selectedStates.add(false);
        }
    }

    @Override
    public void onBindViewHolder(SelectAreaAdapter.ItemHolder holder, int position) {
        holder.bind(getLabel(items.get(position)));
        holder.nameView.setSelected(selectedStates.get(position));
        // The listener uses the position this row was bound with.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
    }

    @Override
    public SelectAreaAdapter<T>.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string_radio, parent, false);
        return new ItemHolder(view);
    }

    public void setItems(List<T> items) {
        this.items = items;
        resetSelection();
        notifyDataSetChanged();
    }

    /**
     * Positions past the last item are ignored, and picking the current one again does nothing. In
     * a five-item list, moving from 2 to 4 clears flag 2, sets flag 4 and refreshes both rows. The
     * position must not be negative.
     */
    public void setSelectedPosition(int position) {
        if (position > getItemCount() - 1) {
            return;
        }
        if (selectedPosition != position) {
            // The old flag is cleared only if it still fits within selectedStates.
            if (selectedPosition >= 0 && selectedPosition < selectedStates.size()) {
                selectedStates.set(selectedPosition, false);
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
            selectedStates.set(position, true);
            notifyItemChanged(selectedPosition);
        }
    }

    public void selectItem(T item) {
        if (item == null || items == null) return;
        // Matches by equals. A null item, an unset list or an absent item leaves the selection as
        // it is.
        int position = items.indexOf(item);
        if (position == -1) return;
        setSelectedPosition(position);
    }

    abstract String getLabel(T t);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItemClickListener(OnItemClickListener2<T> listener) {
        this.itemClickListener = listener;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public ItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_string_radio_name);
        }

        public void bind(String name) {
            this.nameView.setText(name);
        }
    }

    public interface OnItemClickListener2<T> {
        void onItemClick(View view, T item);
    }
}
