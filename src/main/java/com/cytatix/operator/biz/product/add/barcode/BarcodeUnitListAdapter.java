/*
 * Lists a product's units. Each row is titled with its unitName and nests a BarcodeAdapter over
 * the unit's barcodeList, using the unit's row position as the parent position. The add and scan
 * icons report through the adapter's child-click listener.
 */
package com.cytatix.operator.biz.product.add.barcode;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.List;

public class BarcodeUnitListAdapter extends BaseQuickAdapter<Product.Unit, BaseViewHolder> {
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Product.Unit item) {
        helper.setText(R.id.tv_title, item.unitName);
        RecyclerView rvBarcode = helper.getView(R.id.rv_barcode);
        // barcodeList must not be null; an empty list hides the nested list.
        if (item.barcodeList.isEmpty()) {
            rvBarcode.setVisibility(View.GONE);
        } else {
            BarcodeAdapter barcodeAdapter = new BarcodeAdapter(R.layout.adapter_item_barcode, item.barcodeList, helper.getAdapterPosition());
            rvBarcode.setVisibility(View.VISIBLE);
            rvBarcode.setLayoutManager(new LinearLayoutManager(mContext));
            // Added only when the recycled view has no decoration yet, so this code adds at most
            // one divider decoration per view.
            if (rvBarcode.getItemDecorationCount() == 0) {
                rvBarcode.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
            }
            rvBarcode.setAdapter(barcodeAdapter);
        }
        helper.addOnClickListener(R.id.iv_add, R.id.iv_scan);
    }

    public BarcodeUnitListAdapter(int layoutResId, @Nullable List<Product.Unit> data) {
        super(layoutResId, data);
    }
}
