/*
 * Binds eight views under source into ProductDetailFragment's fields and attaches no listeners, so
 * unbind only has to null those fields, and a second unbind throws.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;

public class ProductDetailFragment_ViewBinding implements Unbinder {
    private ProductDetailFragment target;

    public ProductDetailFragment_ViewBinding(ProductDetailFragment target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes these lookups throw
        // IllegalStateException naming the field from the quoted text.
        target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
        target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
        target.tvUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'tvUnit3'", TextView.class);
        target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
        // lineCost is bound as a plain View, so only its presence is checked.
        target.lineCost = Utils.findRequiredView(source, R.id.line_cost, "field 'lineCost'");
        target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", ScrollRecyclerView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.llCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'llCost'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a repeated call hits the check above and throws.
        this.target = null;

        // After this the fragment must not touch these views until it is bound again.
        target.tvUnit1 = null;
        target.tvUnit2 = null;
        target.tvUnit3 = null;
        target.llUnit = null;
        target.lineCost = null;
        target.rvPrice = null;
        target.tvCost = null;
        target.llCost = null;
    }
}
