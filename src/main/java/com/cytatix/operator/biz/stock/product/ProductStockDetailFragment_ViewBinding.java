/*
 * Assigns a stock-detail fragment's stock list, total-stock text, warehouse name and stock texts,
 * and the warehouse row and its hint from the inflated view by id. It nulls them all again on
 * unbind.
 */
package com.cytatix.operator.biz.stock.product;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class ProductStockDetailFragment_ViewBinding implements Unbinder {
    private ProductStockDetailFragment target;

    public ProductStockDetailFragment_ViewBinding(ProductStockDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has the wrong type, so every one of
        // these ids must stay in the fragment's layout. bindProduct and refreshStockView use these
        // fields directly.
        target.rvStock = Utils.findRequiredViewAsType(source, R.id.rv_stock, "field 'rvStock'", RecyclerView.class);
        target.tvTotalStock = Utils.findRequiredViewAsType(source, R.id.tv_total_stock, "field 'tvTotalStock'", TextView.class);
        target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
        target.tvWarehouseStock = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_stock, "field 'tvWarehouseStock'", TextView.class);
        target.llWarehouseHint = Utils.findRequiredViewAsType(source, R.id.ll_warehouse_hint, "field 'llWarehouseHint'", LinearLayout.class);
        target.llWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductStockDetailFragment target = this.target;
        // unbind may run only once. The cleared target makes a repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStock = null;
        target.tvTotalStock = null;
        target.tvWarehouseName = null;
        target.tvWarehouseStock = null;
        target.llWarehouseHint = null;
        target.llWarehouse = null;
    }
}
