/*
 * Binds two views of the add-customer screen, a TextView and an ImageView, into fields of an
 * AddCustomerActivity and clears them on unbind. No click handlers are wired here.
 */
package com.cytatix.operator.biz.customer.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class AddCustomerActivity_ViewBinding implements Unbinder {
    private AddCustomerActivity target;

    public AddCustomerActivity_ViewBinding(AddCustomerActivity target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has another class.
        target.tvAddCustomer = Utils.findRequiredViewAsType(source, R.id.tv_add_customer, "field 'tvAddCustomer'", TextView.class);
        target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWeChat'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing the target first makes any second unbind throw.
        AddCustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddCustomer = null;
        target.ivWeChat = null;
    }
}
