/*
 * Fills a custom attribute row's text field with the history entry picked in that row's spinner.
 */
package com.cytatix.operator.biz.product.add;

import android.view.View;
import android.widget.AdapterView;

import com.cytatix.operator.utils.KeyboardUtils;

/**
 * @DE 自定义属性spinner监听器
 */
class AttrSpinnerListener implements AdapterView.OnItemSelectedListener {

    /**
     * The row whose valueEdit receives the chosen entry.
     */
    final CustomAttrAdapter.AttrViewHolder holder;
    final HistorySpinnerAdapter adapter;

    AttrSpinnerListener(CustomAttrAdapter.AttrViewHolder holder, HistorySpinnerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        holder.valueEdit.setText(adapter.getItem(position));
        // Moving the cursor to the end after setText makes further typing append to the chosen
        // value.
        KeyboardUtils.moveCursorToEnd(holder.valueEdit);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
