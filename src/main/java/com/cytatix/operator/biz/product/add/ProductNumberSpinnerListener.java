/*
 * Copies the history entry picked in the product-number spinner into the activity's product-number
 * field.
 */
package com.cytatix.operator.biz.product.add;

import android.view.View;
import android.widget.AdapterView;

import com.cytatix.operator.utils.KeyboardUtils;

/**
 * @DE 商品编码Spinner监听器
 */
class ProductNumberSpinnerListener implements AdapterView.OnItemSelectedListener{

    final AddProductActivity activity;
    final HistorySpinnerAdapter adapter;

    ProductNumberSpinnerListener(AddProductActivity activity, HistorySpinnerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.binding.etProductNumber.setText(adapter.getItem(position));
        // Moves the cursor past the inserted number so typing continues after it; activity.binding
        // must already exist when a selection arrives.
        KeyboardUtils.moveCursorToEnd(activity.binding.etProductNumber);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
