package com.cytatix.operator.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter split into two steps: build the row view (createItemView) and wrap it in
 * a holder (createHolder). Subclasses override whichever of the equivalent hook names they use;
 * each hook falls through to the next name.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = createItemView(parent, viewType);
        return createHolder(view, viewType);
    }

    protected View createItemView(ViewGroup parent, int viewType) {
        return onCreateItemView(parent, viewType);
    }

    protected View onCreateItemView(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException(getClass().getName() + " must create its item views");
    }

    protected BaseViewHolder createHolder(View itemView, int viewType) {
        return createViewHolder(itemView, viewType);
    }

    protected BaseViewHolder createViewHolder(View itemView, int viewType) {
        return onCreateHolder(itemView, viewType);
    }

    protected BaseViewHolder onCreateHolder(View itemView, int viewType) {
        return onCreateViewHolder(itemView, viewType);
    }

    protected BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        throw new UnsupportedOperationException(getClass().getName() + " must create its holders");
    }

    /**
     * A row holder. The view named by getClickViewId (or one of its equivalent names) sends its
     * clicks to onViewClicked.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            int clickId = getClickViewId();
            if (clickId != 0) {
                View clickView = itemView.getId() == clickId ? itemView : itemView.findViewById(clickId);
                if (clickView != null) {
                    clickView.setOnClickListener(this::onViewClicked);
                }
            }
        }

        public Context getContext() {
            return itemView.getContext();
        }

        /** The id of the view whose clicks go to onViewClicked; 0 for none. */
        public int getClickViewId() {
            return getRootId();
        }

        public int getRootId() {
            return getRootViewId();
        }

        public int getRootViewId() {
            return getContentViewId();
        }

        public int getContentViewId() {
            return 0;
        }

        public void onViewClicked(View view) {
        }
    }

    /** The same holder under the name most rows use. */
    public static class BaseViewHolder2 extends BaseViewHolder {
        public BaseViewHolder2(@NonNull View itemView) {
            super(itemView);
        }
    }
}
