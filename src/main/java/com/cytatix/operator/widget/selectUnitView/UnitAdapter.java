/*
 * A list adapter that writes each unit's name into one text view per row. Only the row whose
 * adapter position equals the stored index, which starts at 0, is marked as selected.
 */
package com.cytatix.operator.widget.selectUnitView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;

public class UnitAdapter extends BaseQuickAdapter<Product.Unit, UnitAdapter.UnitAdapterHolder> {

    private int selectUnitIndex;

    public UnitAdapter() {
        super(R.layout.adapter_unit_item, null);
        selectUnitIndex = 0;
    }

    @Override
    protected void convert(@NonNull UnitAdapterHolder helper, Product.Unit item) {
        // The index is compared with getAdapterPosition at bind time, so a new index only shows
        // once the rows are bound again.
        helper.unitTextView.setSelected(selectUnitIndex == helper.getAdapterPosition());
        helper.unitTextView.setText(item.unitName);
    }

    public void setSelectUnitIndex(int index) {
        selectUnitIndex = index;
    }

    class UnitAdapterHolder extends BaseViewHolder {

        TextView unitTextView;

        public UnitAdapterHolder(View view) {
            super(view);
            unitTextView = (TextView) view.findViewById(R.id.tv_unit);
        }
    }

}
