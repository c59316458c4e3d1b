/*
 * Declares the callbacks a view-binding list adapter relies on: creating and binding holders,
 * attaching an empty view, dispatching clicks and long clicks with their item data, and reacting
 * to holders attaching to or detaching from the window. It also supplies the ids of child views
 * that take click and long-click handling.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public interface ViewBindingAdapterListener {
    BaseViewBindingHolder onCreateViewHolder(ViewGroup parent, int viewType);

    int getItemViewType();

    void attachEmptyView(ViewGroup parent);

    void onBindViewHolder(BaseViewBindingHolder holder, int position);

    <T> void onItemChildClick(BaseViewBindingHolder holder, View v, T itemData, int position);

    <T> void onItemClick(BaseViewBindingHolder holder, View v, T itemData, int position);

    <T> boolean onItemLongClick(BaseViewBindingHolder holder, View v, T itemData, int position);

    <T> boolean onItemChildLongClick(BaseViewBindingHolder holder, View v, T itemData, int position);

    void onViewAttachedToWindow(BaseViewBindingHolder holder);

    void onViewDetachedFromWindow(BaseViewBindingHolder holder);

    <VH extends BaseViewBindingHolder, T> void onBindViewHolder(VH helper, T data);

    /**
     * Ids of child views inside each row whose clicks go to onItemChildClick.
     */
    ArrayList<Integer> getChildClickViewIds();

    ArrayList<Integer> getChildLongClickViewIds();
}
