/*
 * Binds one row per warehouse in the item_of_warehouse_stock layout for the stock detail
 * fragment's per-warehouse view. setProduct must be called first to supply the rows and the
 * auxiliary-unit and joint-mall settings that convert reads for each row.
 */
package com.cytatix.operator.biz.stock.product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CorpSettingUtils;

import java.util.List;

public class WarehouseStockAdapter extends BaseQuickAdapter<Warehouse, BaseViewHolder> {
    private boolean openAuxUnit, jointMall;
    private String auxiliaryUnitName;

    public WarehouseStockAdapter() {
        super(R.layout.item_of_warehouse_stock);
    }

    public void setProduct(List<Warehouse> warehouses, Product product, boolean jointMall) {
        this.setNewData(warehouses);
        this.jointMall = jointMall;

        // auxiliaryUnitName is refreshed only when the unit is enabled, and convert reads it only
        // then.
        openAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(product);
        if (openAuxUnit) {
            auxiliaryUnitName = product.auxiliaryUnitName;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Warehouse item) {
        // The iv_next visibility follows !jointMall; the fragment also gives joint-mall rows no
        // click listener.
        helper.setGone(R.id.iv_next, !jointMall);

        // A single real warehouse is titled with the generic stock string; the supplier row keeps
        // its own name.
        if (getItemCount() == 1 && item.warehouseId != Warehouse.SUPPLIER_WAREHOUSE_ID) {
            helper.setText(R.id.tv_sku_title, mContext.getString(R.string.stock));
        } else {
            helper.setText(R.id.tv_sku_title, item.warehouseName);
        }

        // With an auxiliary unit, a row with auxiliary stock 4.0 and the unit box shows its
        // subtitle followed by "(4.0box)".
        String auxUnit = openAuxUnit ? String.format("(%s%s)", item.auxiliaryStock, auxiliaryUnitName) : "";
        helper.setText(R.id.tv_stock_number, item.getSubtitle() + auxUnit);
    }
}
