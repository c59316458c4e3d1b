/*
 * Abstract RecyclerView adapter for multi-type items: subclasses create holders per view type and
 * fill them through bindData, while the payload-aware bind passes the adapter's click listener to
 * the holder on every bind.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiRvAdapter<VH extends BaseMultiRvAdapter.BaseMultiViewHolder, M extends MultiItemEntity> extends RecyclerView.Adapter<VH> {
    private ItemClickListener onItemClickListener;

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Reuses BaseRvAdapter.BaseViewHolder for click handling, so subclasses must also supply
     * getContentId.
     */
    public static abstract class BaseMultiViewHolder<M extends MultiItemEntity> extends BaseRvAdapter.BaseViewHolder {

        public BaseMultiViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindData(M m);

    }
}
