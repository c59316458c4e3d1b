/*
 * Binds the product detail fragment's unit, price and cost views from a source view into its
 * fields and clears them again on unbind. No click listeners are set, so unbind only nulls the
 * fields; calling it twice throws because the stored target is cleared first.
 */
package com.cytatix.operator.biz.product;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class ProductDetailFragment_ViewBinding implements Unbinder {
    private ProductDetailFragment target;

    public ProductDetailFragment_ViewBinding(ProductDetailFragment target, View source) {
        this.target = target;

        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
        // unitLine is a plain View field, so it needs no type cast after lookup.
        target.unitLine = Utils.findRequiredView(source, R.id.unit_line, "field 'unitLine'");
        target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.llCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'llCost'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind hits the check above.
        this.target = null;

        target.tvUnit = null;
        target.llUnit = null;
        target.unitLine = null;
        target.rvPrice = null;
        target.tvCost = null;
        target.llCost = null;
    }
}
