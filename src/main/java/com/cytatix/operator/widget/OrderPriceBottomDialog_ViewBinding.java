/*
 * Finds the price, discount and total views in the source view by id and stores them on
 * OrderPriceBottomDialog, failing if any id is missing. unbind nulls those fields.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class OrderPriceBottomDialog_ViewBinding implements Unbinder {
    private OrderPriceBottomDialog target;

    public OrderPriceBottomDialog_ViewBinding(OrderPriceBottomDialog target, View source) {
        this.target = target;

        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderPriceBottomDialog target = this.target;
        // Only the first unbind succeeds. The target reference is cleared next, so any repeat call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPrice = null;
        target.etDiscount = null;
        target.tvTotalMoney = null;
    }
}
