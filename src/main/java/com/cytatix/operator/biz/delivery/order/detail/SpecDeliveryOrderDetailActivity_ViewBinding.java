/*
 * Finds the product image, name, hint, attribute, overhang and remark views, two divider lines,
 * the bottom bar and the list of the spec delivery order detail activity, and stores them in its
 * fields. No clicks are wired here. unbind clears the same fields and throws if called twice.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class SpecDeliveryOrderDetailActivity_ViewBinding implements Unbinder {
    private SpecDeliveryOrderDetailActivity target;

    public SpecDeliveryOrderDetailActivity_ViewBinding(SpecDeliveryOrderDetailActivity target, View source) {
        this.target = target;

        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
        target.tvProductHint = Utils.findRequiredViewAsType(source, R.id.tv_product_hint, "field 'tvProductHint'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
        target.tvOverhang = Utils.findRequiredViewAsType(source, R.id.tv_overhang, "field 'tvOverhang'", TextView.class);
        // Taken as a plain View without a type check, so any view class at this id is accepted;
        // lineBottom below works the same way.
        target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // Like every required lookup here, this throws IllegalStateException if the id is missing
        // or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local, then nulling it, makes a second unbind fail fast instead
        // of clearing fields again.
        SpecDeliveryOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field stops the activity from holding views after unbind; code that uses
        // them afterwards would meet null.
        target.ivProductImage = null;
        target.tvProductHint = null;
        target.tvProductName = null;
        target.tvProductAttr = null;
        target.tvOverhang = null;
        target.lineRemark = null;
        target.tvRemark = null;
        target.lineBottom = null;
        target.llBottom = null;
        target.recyclerView = null;
    }
}
