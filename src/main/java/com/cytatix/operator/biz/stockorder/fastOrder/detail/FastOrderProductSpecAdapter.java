/*
 * Binds each SaleOrderData.Detail of one ordered product to a spec row. Each row shows the
 * quantity with its unit and an optional auxiliary quantity, the spec elements, storage locations,
 * the price with currency and price unit, and a nested batch list. The product, quantity decimals
 * and currency symbol are captured once in the constructor, from the same ProductExtend whose
 * details become the adapter's data.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavenia.im.util.StringUtil;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;

public class FastOrderProductSpecAdapter extends BaseQuickAdapter<SaleOrderData.Detail, BaseViewHolder> {
    private final Product product;
    private final int mQtyScale;
    private final String mCurrency;
    private final boolean isFree;

    public FastOrderProductSpecAdapter(ProductExtend item) {
        super(R.layout.item_of_fast_stock_order_spec_detail, item.saleProduct.details);
        CorporationManager settingManager = DIProvider.getShopManager().getSaleManager();
        this.mQtyScale = settingManager.getPageSize();
        this.product = item.product;
        mCurrency = LanguageUtil.getCurrencySymbol();

        isFree = item.saleProduct.isFree();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.Detail item) {
        String unitName = item.unitName;
        String priceUnitName = item.priceUnitName;
        // The auxiliary unit is blanked when the product has it disabled. That drops the bracketed
        // auxiliary quantity below, and the blank value is also passed to the batch adapter.
        String auxiliaryUnitName = CorpSettingUtils.isAuxiliaryUnitEnabled(product) ? item.auxiliaryUnitName : "";

        helper.setGone(R.id.group_head, true);

        // 显示数量
        String number = TextUtils.isEmpty(unitName) ? NumberFormatUtils.formatNumber(Double.valueOf(item.quantity), mQtyScale) : (NumberFormatUtils.formatNumber(Double.valueOf(item.quantity), mQtyScale) + unitName);
        // Appends the auxiliary quantity and unit in parentheses after the main quantity and unit,
        // using the same mQtyScale decimals.
        if (!TextUtils.isEmpty(auxiliaryUnitName)) {
            number += String.format("(%s%s)", NumberFormatUtils.formatNumber(Double.valueOf(item.auxiliaryQuantity), mQtyScale), auxiliaryUnitName);
        }
        helper.setText(R.id.tv_number, String.format("%s%s", number, ""));

        // 显示规格
        helper.setText(R.id.tv_spec, TextUtils.join(" ", item.elements));

        // 显示库位
        String location = ProductUtils.getLocationsBySkuId(product, item.skuId);
        helper.setText(R.id.tv_location, location);
        // The location line is hidden when no location is found for the row's skuId.
        helper.setGone(R.id.tv_location, !TextUtils.isEmpty(location));

        TextView tvPrice = helper.getView(R.id.tv_price);
        // The price is visible only with product permission 32L.
        tvPrice.setVisibility(AuthorityUtils.hasProductPermission(32L) ? View.VISIBLE : View.GONE);
        // Price decimals come from CorpSettingUtils.getCorpAttrCount, not from mQtyScale.
        String priceStr = NumberFormatUtils.formatNumber(item.selectPrice, CorpSettingUtils.getCorpAttrCount());
        // Shows the currency symbol and then the price, with a slash and the price unit appended
        // when a price-unit name is set.
        tvPrice.setText(String.format("%s%s", mCurrency, !StringUtil.isNullOrEmpty(priceUnitName) ? (String.format("%s/%s", priceStr, priceUnitName)) : priceStr)
        );

        helper.setGone(R.id.tv_discount, false);

        // 显示批次
        RecyclerView rvBatch = helper.getView(R.id.rv_batch);
        // A recycled row keeps its nested adapter. It is created once per holder, and afterwards
        // only its batch status and data are replaced.
        FastBatchAdapter batchAdapter = (FastBatchAdapter) rvBatch.getAdapter();
        if (batchAdapter == null) {
            batchAdapter = new FastBatchAdapter(item.batchDetails);
            batchAdapter.setBatchStatus(product.batchStatus, unitName, auxiliaryUnitName);
            rvBatch.setAdapter(batchAdapter);
        } else {
            batchAdapter.setBatchStatus(product.batchStatus, unitName, auxiliaryUnitName);
            batchAdapter.setNewData(item.batchDetails);
        }
    }
}
