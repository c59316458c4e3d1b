// Stand-in for the unserved BaseRecyclerViewAdapterHelper 2.x (BRVAH): binds the rows of one view
// type inside a MultipleItemRvAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** Set by the owning adapter before each bind. */
    public Context mContext;
    /** The owning adapter's data. */
    public List<T> mData;

    /** The view type this provider binds. */
    public abstract int viewType();

    /** The layout inflated for its rows. */
    public abstract int layout();

    public abstract void convert(V helper, T data, int position);

    /** Partial bind for a payload update; does nothing by default. */
    public void convertPayloads(V helper, T data, int position, List<Object> payloads) {
    }

    /** A click on a row of this type (when the adapter has no OnItemClickListener). */
    public void onClick(V helper, T data, int position) {
    }

    /** A long click on a row of this type (when the adapter has no OnItemLongClickListener). */
    public boolean onLongClick(V helper, T data, int position) {
        return false;
    }
}
