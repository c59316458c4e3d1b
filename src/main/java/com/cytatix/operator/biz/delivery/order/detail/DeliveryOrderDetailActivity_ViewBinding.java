/*
 * Fills the delivery order detail activity's fields with its summary, customer, order and
 * bottom-bar views, found by id in a root view. It also sends clicks on the remark row, the
 * invalid button and the print button to the activity's onClick. Field lookups and click hookups
 * are mixed in the constructor, but each one is independent. A missing view throws partway through
 * and leaves the fields already assigned in place. unbind clears every field and detaches the
 * three listeners, and a second call throws.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the delivery order detail views into the activity's fields and sends clicks on the remark
 * row, invalid and print buttons to onClick.
 */
public class DeliveryOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks that the bindings are already
     * released.
     */
    private DeliveryOrderDetailActivity target;

    /**
     * The three click-wired views are held separately so unbind can remove their listeners after
     * the activity's fields are nulled.
     */
    private View rlRemarkView;
    private View tvInvalidView;
    private View tvPrintView;

    public DeliveryOrderDetailActivity_ViewBinding(final DeliveryOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the field description, if
        // the id is absent from the layout or the view is not a TextView.
        target.tvDeliveryCount = Utils.findRequiredViewAsType(source, R.id.tv_delivery_count, "field 'tvDeliveryCount'", TextView.class);
        target.tvDeliveryQty = Utils.findRequiredViewAsType(source, R.id.tv_delivery_qty, "field 'tvDeliveryQty'", TextView.class);
        target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
        target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.tvHandler = Utils.findRequiredViewAsType(source, R.id.tv_handler, "field 'tvHandler'", TextView.class);
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);

        // Fetched as a plain View so the same reference can be cast into rlRemark and also get the
        // listener. The description names both the field and the method so a failure message
        // covers both uses.
        View view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rlRemark' and method 'onClick'");
        target.rlRemark = Utils.castView(view, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
        rlRemarkView = view;
        // The remark row, invalid button and print button all call onClick, which has to
        // branch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // A plain field lookup placed between click bindings; its position does not matter because
        // no lookup depends on another.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        // tvInvalid is both a field and a click source, so it goes through the same find, cast and
        // listen steps as the remark row.
        view = Utils.findRequiredView(source, R.id.tv_invalid, "field 'tvInvalid' and method 'onClick'");
        target.tvInvalid = Utils.castView(view, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
        tvInvalidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // With this listener the activity's onClick can receive the remark row, tvInvalid or
        // tvPrint, so each id needs its own branch there.
        view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onClick'");
        target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
        tvPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // These remaining views are fields only; the activity sets their text or visibility and
        // they raise no clicks through this binding.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.deliveryCountTitle = Utils.findRequiredViewAsType(source, R.id.delivery_count_title, "field 'deliveryCountTitle'", TextView.class);
        target.tvInvalidName = Utils.findRequiredViewAsType(source, R.id.tv_invalid_name, "field 'tvInvalidName'", TextView.class);
        target.llInvalidName = Utils.findRequiredViewAsType(source, R.id.ll_invalid_name, "field 'llInvalidName'", LinearLayout.class);
        target.llWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
        // Looked up under R.id.refreshLayout, a different id from the one the list fragment's
        // refresh layout uses.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is set to null; a
        // repeat call finds null and throws.
        DeliveryOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeliveryCount = null;
        target.tvDeliveryQty = null;
        target.tvProductCount = null;
        target.tvQty = null;
        target.tvCustomerName = null;
        target.tvCustomerPhone = null;
        target.tvAddress = null;
        target.tvOrderNumber = null;
        target.tvOrderTime = null;
        target.tvOrderState = null;
        target.tvHandler = null;
        target.tvWarehouse = null;
        target.tvRemark = null;
        target.rlRemark = null;
        target.recyclerView = null;
        target.tvInvalid = null;
        target.tvPrint = null;
        target.llBottom = null;
        target.deliveryCountTitle = null;
        target.tvInvalidName = null;
        target.llInvalidName = null;
        target.llWarehouse = null;
        target.refreshLayout = null;

        // Removing the listeners drops the anonymous callbacks that capture the activity, so the
        // views stop referencing it.
        rlRemarkView.setOnClickListener(null);
        rlRemarkView = null;
        tvInvalidView.setOnClickListener(null);
        tvInvalidView = null;
        tvPrintView.setOnClickListener(null);
        tvPrintView = null;
    }
}
