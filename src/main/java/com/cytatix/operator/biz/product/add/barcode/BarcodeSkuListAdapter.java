/*
 * Lists a product's SKUs for one selected unit. Each row shows the SKU's elements joined with
 * commas, hides the scan icon, and nests a BarcodeAdapter over that SKU's barcode list for
 * mUnitIndex. setUnitIndex only stores the new index; rows show the other unit's barcodes once
 * they are bound again.
 */
package com.cytatix.operator.biz.product.add.barcode;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.List;

public class BarcodeSkuListAdapter extends BaseQuickAdapter<ProductSkuModel, BaseViewHolder> {
    private int mUnitIndex;

    public BarcodeSkuListAdapter(int layoutResId, @Nullable List<ProductSkuModel> data, int index) {
        super(layoutResId, data);
        mUnitIndex = index;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductSkuModel skuModel) {
        // Elements such as "Red" and "L" give the title "Red,L".
        helper.setText(R.id.tv_title, TextUtils.join(",", skuModel.elements));
        helper.setGone(R.id.iv_scan, false);//sku不显示扫码图标
        RecyclerView rvBarcode = helper.getView(R.id.rv_barcode);
        // A missing or empty list for this unit hides the nested list.
        if (skuModel.skuUnitBarcodeMaps.get(mUnitIndex) == null || skuModel.skuUnitBarcodeMaps.get(mUnitIndex).size() == 0) {
            rvBarcode.setVisibility(View.GONE);
        } else {
            List<Barcode> barcodes = skuModel.skuUnitBarcodeMaps.get(mUnitIndex);
            // The SKU row's position becomes the parent position in barcode events.
            BarcodeAdapter barcodeAdapter = new BarcodeAdapter(R.layout.adapter_item_barcode, barcodes, helper.getAdapterPosition());
            rvBarcode.setVisibility(View.VISIBLE);
            rvBarcode.setLayoutManager(new LinearLayoutManager(mContext));
            // Recycled rows keep their decorations, so the divider is added only once per view to
            // avoid stacking lines.
            if (rvBarcode.getItemDecorationCount() == 0) {
                rvBarcode.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
            }
            rvBarcode.setAdapter(barcodeAdapter);
        }
        helper.addOnClickListener(R.id.iv_add);
    }

    public void setUnitIndex(int index) {
        mUnitIndex = index;
    }
}
