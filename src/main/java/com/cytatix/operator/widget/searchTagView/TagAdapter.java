package com.cytatix.operator.widget.searchTagView;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a {@link TagFlowLayout}. A subclass builds each tag in getView (or
 * createView / createTagView, whichever it overrides) and may mark tags as selected.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> dataList;
    private OnDataChangedListener listener;

    public TagAdapter(List<T> data) {
        this.dataList = data == null ? new ArrayList<>() : data;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public List<T> getDataList() {
        return dataList;
    }

    /** Replaces the items (null clears them) and redraws the tags. */
    public void setData(List<T> data) {
        this.dataList = data == null ? new ArrayList<>() : data;
        notifyDataChanged();
    }

    public List<T> getItems() {
        return getDataList();
    }

    public void setItems(List<T> items) {
        setData(items);
    }

    /** Rebuilds the tag views from the current items. */
    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    public View getView(FlowLayout parent, int position, T t) {
        return createView(parent, position, t);
    }

    public View createView(FlowLayout parent, int position, T t) {
        return createTagView(parent, position, t);
    }

    public View createTagView(FlowLayout parent, int position, T t) {
        throw new UnsupportedOperationException("TagAdapter subclasses must build their tag views");
    }

    /** Whether the tag starts out selected. */
    public boolean isSelected(int position, T t) {
        return isTagSelected(position, t);
    }

    public boolean isTagSelected(int position, T t) {
        return false;
    }

    /** Called when a tag becomes selected or unselected. */
    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
