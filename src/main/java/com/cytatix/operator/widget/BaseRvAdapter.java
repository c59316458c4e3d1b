/*
 * Abstract RecyclerView adapter that splits holder creation into two steps, inflating the item
 * view and then wrapping it, and routes clicks on each item's content view to one shared listener.
 * The listener is handed to a holder on every payload-aware bind, so a listener set later reaches
 * each row the next time that row is bound.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRvAdapter<VH extends BaseRvAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private ItemClickListener itemClickListener;

    protected abstract View createItemView(ViewGroup parent, int viewType);

    protected abstract VH createViewHolder(View view, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        holder.setOnItemClickListener(itemClickListener);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Final, so every holder goes through createItemView and then createViewHolder with the
        // same viewType.
        return createViewHolder(createItemView(parent, viewType), viewType);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected ItemClickListener itemClickListener;

        public BaseViewHolder(View itemView) {
            super(itemView);

            // getContentId() runs inside this constructor, before subclass field initializers, so
            // it must return a constant; if no view has that id, clicks are never wired.
            View view = itemView.findViewById(getContentId());
            if (view != null) {
                view.setOnClickListener(this);
            }
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public abstract int getContentId();

        public void setOnItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }


        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, returned while the item is being removed or an
            // adapter update is pending; such clicks are dropped.
            if (itemClickListener != null && position != -1) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }

}
