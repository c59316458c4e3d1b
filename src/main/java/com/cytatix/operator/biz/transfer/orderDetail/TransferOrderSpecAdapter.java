/*
 * Binds each TransferSku of a transfer order product to a row showing the quantity with its unit
 * and an optional auxiliary quantity, the spec elements joined by spaces, the storage location, a
 * nested batch list and the cost. The constructor reads the unit names, the product and the cost
 * permission once. The quantity and money scales are read once from DIProvider when the adapter is
 * created, so later changes to those settings need a new adapter.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;

public class TransferOrderSpecAdapter extends BaseQuickAdapter<TransferOrderProduct.TransferSku, BaseViewHolder> {

    private final Product product;
    private final boolean hasCostAuth;
    private final String qtyUnit;
    private final String auxiliaryUnitName;
    private final int mQtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();
    private final int mPriceScale = DIProvider.getShopManager().getSaleManager().getMoneyScale();


    TransferOrderSpecAdapter(ProductExtend productExtend) {
        super(R.layout.item_of_transfer_order_spec_detail, productExtend.transferOrderProductEntity.skuList);
        TransferOrderProduct item = productExtend.transferOrderProductEntity;
        qtyUnit = item.quantityUnitName;
        auxiliaryUnitName = item.auxiliaryUnitName;
        product = productExtend.product;
        hasCostAuth = AuthorityUtils.hasProductPermission(32L);
    }

    /**
     * The quantity text is the formatted quantity, followed by qtyUnit when one exists.
     * "(auxiliary quantity + unit)" is appended only if auxiliary units are enabled for the
     * product, and both numbers use the quantity scale.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, TransferOrderProduct.TransferSku sku) {
        // 出库数量
        helper.setText(R.id.tv_number, String.format("%s%s",
                TextUtils.isEmpty(qtyUnit) ?
                        NumberFormatUtils.formatNumber(sku.quantity, mQtyScale) :
                        NumberFormatUtils.formatNumber(sku.quantity, mQtyScale) + qtyUnit,
                !CorpSettingUtils.isAuxiliaryUnitStatusEnabled(product) ? "" :
                        String.format("(%s%s)", NumberFormatUtils.formatNumber(sku.auxiliaryQuantity, mQtyScale), auxiliaryUnitName)
        ));
        // 商品规格
        helper.setText(R.id.tv_spec, TextUtils.join(" ", sku.elements));
        // 存储位置
        String locationName = ProductUtils.getLocationsBySkuId(product, sku.skuId);
        helper.setText(R.id.tv_location, String.format("%s: %s", mContext.getString(R.string.storage_location), locationName));
        // setGone takes a visible flag here, so the location line shows only when a location name
        // was found.
        helper.setGone(R.id.tv_location, !TextUtils.isEmpty(locationName));

        RecyclerView rvBatch = helper.getView(R.id.rv_batch);
        // Recycled rows already hold a TransferBatchAdapter; reusing it and swapping its data
        // avoids building a new adapter on every bind.
        TransferBatchAdapter adapter = (TransferBatchAdapter) rvBatch.getAdapter();
        if (adapter == null) {
            adapter = new TransferBatchAdapter(sku.batchDetails);
            // In both branches, batch status and unit names are set before the adapter gets its
            // data, so batch rows bind with this sku's settings.
            adapter.setBatchStatus(product.batchStatus, qtyUnit, auxiliaryUnitName);
            rvBatch.setAdapter(adapter);
        } else {
            adapter.setBatchStatus(product.batchStatus, qtyUnit, auxiliaryUnitName);
            adapter.setNewData(sku.batchDetails);
        }
        // The nested list is hidden when batchDetails is null or empty.
        rvBatch.setVisibility(sku.batchDetails != null && !sku.batchDetails.isEmpty() ? View.VISIBLE : View.GONE);

        // 成本
        helper.setGone(R.id.tv_cost, hasCostAuth);
        // Cost uses the money scale, unlike quantities; the line above shows it only when the cost
        // permission was granted.
        helper.setText(R.id.tv_cost,
                String.format("%s: %s",
                        mContext.getString(R.string.cost),
                        NumberFormatUtils.formatNumber(sku.cost, mPriceScale)
                ));
    }
}
