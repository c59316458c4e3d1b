/*
 * RecyclerView adapter with one row per warehouse for a single product, showing stock, available
 * stock and sometimes auxiliary-unit amounts. `setProduct` stores the product and replaces the
 * list in one call. `convert` dereferences `mProduct`, so a product must be set before rows bind.
 * Each row also decides, from product, batch, warehouse and permission bits, whether its next
 * arrow shows.
 */
package com.cytatix.operator.biz.stock.product;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StockFlagChecker;

import java.util.List;

public class ProductWarehouseStockAdapter extends BaseQuickAdapter<Warehouse, BaseViewHolder> {

    private Product mProduct;
    /**
     * Computed once per `setProduct` call; when true, the available-stock line visibility logic in
     * `convert` is altered.
     */
    private boolean isMaterialRequisition = false;
    private ManagerRegistry dataManager = DIProvider.getShopManager();
    private StockFlagChecker stockPermissionUtil = DIProvider.getSettingsHelper();
    private final int mQtyScale;

    public ProductWarehouseStockAdapter() {
        super(R.layout.item_of_product_sku_stock, null);
        mQtyScale = dataManager.getSaleManager().getQtyScale();
    }

    public void setProduct(Product product, List<Warehouse> list) {
        this.mProduct = product;
        this.isMaterialRequisition = product.checkProductStatus(524288);
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Warehouse warehouse) {
        // The warehouse name is shown only when the sale manager's online flag is set; otherwise a
        // generic stock label is used.
        if (ManagerRegistry.getInstance().getSaleManager().isOnlineFlagSet()) {
            helper.setText(R.id.tv_sku_title, warehouse.warehouseName);
        } else {
            helper.setText(R.id.tv_sku_title, mContext.getString(R.string.stock));
        }

        TextView tv_stock_number = helper.getView(R.id.tv_stock_number);
        // Smaller text when the available-stock setting is on, presumably because a second line is
        // shown beneath.
        if (stockPermissionUtil.isAvailableStockFlag1Enabled()) {
            tv_stock_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        } else {
            tv_stock_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        }

        // Three cases: product or batch bits settle the arrow first, then permission plus
        // warehouse and product bits, and otherwise the `false` branch applies.
        if ((mProduct.productStatus & 4L) != 0 || (mProduct.batchStatus & 1L) != 0) {
            helper.setGone(R.id.iv_next, true);
        } else if (AuthorityUtils.hasProductPermission(16L) && (warehouse.warehouseStatus & 4L) == 0 && !mProduct.checkProductStatus(2048)) {
            // The argument is false only when bit 0x40 is set and `combineStock` is 1; every other
            // combination passes true.
            helper.setGone(R.id.iv_next, (mProduct.productStatus & 0x40L) == 0
                    || (mProduct.productStatus & 0x40L) != 0 && mProduct.combineStock != 1);
        } else {
            helper.setGone(R.id.iv_next, false);
        }
        helper.setGone(R.id.tv_available_stock, stockPermissionUtil.isAvailableStockFlag1Enabled() && !isMaterialRequisition);

        // The auxiliary figures are left out if the product has no auxiliary unit name or the corp
        // product flag bit is clear.
        if (TextUtils.isEmpty(mProduct.auxiliaryUnitName) || (CorpSettingUtils.getProductSettingRead().getProductFlag() & 0x2000L) == 0) {
            if (mProduct.combineStock == 1) {
                // For combined stock the warehouse stock is shown inside the combine template, not
                // as the warehouse subtitle.
                String subtitle = String.format(mContext.getString(R.string.can_be_combine), ProductUtils.formatProductQuantity(warehouse.warehouseStock, mProduct, mQtyScale));
                helper.setText(R.id.tv_stock_number, subtitle);
            } else {
                helper.setText(R.id.tv_stock_number, warehouse.getSubtitle());
            }
            String text = String.format(mContext.getString(R.string.available_stock_fotmat), ProductUtils.formatProductQuantity(warehouse.getAvailableStock(), mProduct, mQtyScale));
            helper.setText(R.id.tv_available_stock, text);
        } else {
            // Available auxiliary is auxiliary minus locked auxiliary; for example 10 minus 4
            // shows "(6" plus the unit name ")".
            String text = String.format(mContext.getString(R.string.available_stock_fotmat), ProductUtils.formatProductQuantity(warehouse.getAvailableStock(), mProduct, mQtyScale)
                    + "(" + NumberFormatUtils.format(warehouse.auxiliaryStock - warehouse.lockAuxiliaryStockStock, mQtyScale) + mProduct.auxiliaryUnitName + ")");
            helper.setText(R.id.tv_available_stock, text);
            helper.setText(R.id.tv_stock_number, warehouse.getSubtitle() + "(" + NumberFormatUtils.format(warehouse.auxiliaryStock, mQtyScale) + mProduct.auxiliaryUnitName + ")");
        }
    }
}
