/*
 * Binds eleven WarehouseActivity view fields to views found under a source view and releases them
 * all on unbind.
 */
package com.cytatix.operator.biz;

import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class WarehouseActivity_ViewBinding implements Unbinder {
    private WarehouseActivity target;

    public WarehouseActivity_ViewBinding(WarehouseActivity target, View source) {
        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.mRgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgMain'", RadioGroup.class);
        // No product button is bound here; the order, cart, overhang and allot radio buttons are.
        target.rbOrder = Utils.findRequiredViewAsType(source, R.id.order_radio_button, "field 'rbOrder'", RadioButton.class);
        target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tvShopCount'", TextView.class);
        target.shoppingCartRadioButton = Utils.findRequiredViewAsType(source, R.id.shoppingcart_radio_button, "field 'shoppingCartRadioButton'", RadioButton.class);
        target.overhangRadioButton = Utils.findRequiredViewAsType(source, R.id.overhang_radio_button, "field 'overhangRadioButton'", RadioButton.class);
        target.allotButton = Utils.findRequiredViewAsType(source, R.id.allot_button, "field 'allotButton'", RadioButton.class);
        // rl_order_count and rl_in_stock are bound as LinearLayout, unlike the RelativeLayout
        // order badge on the sale and stock screens.
        target.rlOrderCount = Utils.findRequiredViewAsType(source, R.id.rl_order_count, "field 'rlOrderCount'", LinearLayout.class);
        target.rlInStock = Utils.findRequiredViewAsType(source, R.id.rl_in_stock, "field 'rlInStock'", LinearLayout.class);
        // delivery_view and transfer_view are bound as plain Views through findRequiredView, so no
        // cast to a subtype is made, though a missing view still fails with the quoted field name.
        target.deliveryView = Utils.findRequiredView(source, R.id.delivery_view, "field 'deliveryView'");
        target.transferView = Utils.findRequiredView(source, R.id.transfer_view, "field 'transferView'");
    }

    @Override
    public void unbind() {
        WarehouseActivity target = this.target;
        // target is nulled at the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, dropping the activity's references to
        // those views.
        target.drawerLayout = null;
        target.mRgMain = null;
        target.rbOrder = null;
        target.tvShopCount = null;
        target.shoppingCartRadioButton = null;
        target.overhangRadioButton = null;
        target.allotButton = null;
        target.rlOrderCount = null;
        target.rlInStock = null;
        target.deliveryView = null;
        target.transferView = null;
    }
}
