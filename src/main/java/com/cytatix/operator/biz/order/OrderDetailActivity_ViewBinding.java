/*
 * Wires the order-detail screen: it finds the activity's views in the given root view, fills its
 * fields with them, and attaches debounced click listeners to five of those views, all calling the
 * one onViewClick handler. Lookups throw at construction if an id is missing or a view has an
 * unexpected type, so the layout and the activity's fields must agree. The five clickable views
 * are also kept here so unbind can detach their listeners. unbind clears every field and listener
 * once; calling it again throws.
 */
package com.cytatix.operator.biz.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ShareOrderView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    /**
     * Local references to the five clickable views; remarkRowView has no matching activity field
     * and is reachable only through this binding.
     */
    private View remarkRowView;
    private View tvChangeCustomerView;
    private View ivMoreView;
    private View ivStoreView;
    private View ivWarehouseView;

    /**
     * target is final because the anonymous click listeners capture it; those listeners keep the
     * activity reachable until unbind removes them.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException on a missing id or a view of the wrong type, so
        // a layout change that drops any of these ids fails when the screen binds, not later.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
        target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvArrears = Utils.findRequiredViewAsType(source, R.id.tv_arrears, "field 'tvArrears'", TextView.class);
        target.llArrears = Utils.findRequiredViewAsType(source, R.id.ll_arrears, "field 'llArrears'", LinearLayout.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        target.llProfit = Utils.findRequiredViewAsType(source, R.id.ll_profit, "field 'llProfit'", LinearLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.llOrderNumber = Utils.findRequiredViewAsType(source, R.id.ll_order_number, "field 'llOrderNumber'", LinearLayout.class);
        target.tvHandlerPerson = Utils.findRequiredViewAsType(source, R.id.tv_handler_person, "field 'tvHandlerPerson'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // The refresh container is stored like any other view here; no refresh listener is set, so
        // pull-to-refresh behaviour is up to the activity.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        target.llHandlerPerson = Utils.findRequiredViewAsType(source, R.id.ll_handler_person, "field 'llHandlerPerson'", LinearLayout.class);
        target.llWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
        target.shareOrderView = Utils.findRequiredViewAsType(source, R.id.view_share_order, "field 'shareOrderView'", ShareOrderView.class);
        // Views bound with both a field and a click go through findRequiredView then castView, so
        // the same found view is both stored in the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_change_customer, "field 'tvChangeCustomer' and method 'onViewClick'");
        target.tvChangeCustomer = Utils.castView(view, R.id.tv_change_customer, "field 'tvChangeCustomer'", TextView.class);
        tvChangeCustomerView = view;
        // The debouncing listener ignores a second click that arrives before its posted re-enable
        // runs, which keeps a fast double tap from firing onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call onViewClick with the clicked View, so the handler must
                // branch on that view to know whether the customer, more, store, warehouse or
                // remark control was tapped.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // These action labels, confirm through delete and the share and scan entries, are only
        // stored in fields; no listener is set here, so any click handling for them is attached by
        // the activity.
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
        target.tvCopyOrder = Utils.findRequiredViewAsType(source, R.id.tv_copy_order, "field 'tvCopyOrder'", TextView.class);
        target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
        target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.tvShare1 = Utils.findRequiredViewAsType(source, R.id.tv_share1, "field 'tvShare1'", TextView.class);
        target.tvScanLookOrder = Utils.findRequiredViewAsType(source, R.id.tv_scan_look_order, "field 'tvScanLookOrder'", TextView.class);
        target.tvChangeHandler = Utils.findRequiredViewAsType(source, R.id.tv_change_handler, "field 'tvChangeHandler'", TextView.class);
        target.tvDownForm = Utils.findRequiredViewAsType(source, R.id.tv_down_form, "field 'tvDownForm'", TextView.class);
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        // ivStore gets both a field and a listener; its text counterpart tvStore above only has a
        // field.
        view = Utils.findRequiredView(source, R.id.iv_store, "field 'ivStore' and method 'onViewClick'");
        target.ivStore = Utils.castView(view, R.id.iv_store, "field 'ivStore'", ImageView.class);
        ivStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_warehouse, "field 'ivWarehouse' and method 'onViewClick'");
        target.ivWarehouse = Utils.castView(view, R.id.iv_warehouse, "field 'ivWarehouse'", ImageView.class);
        ivWarehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The remark row is clickable but has no activity field; its description mentions only the
        // method, so an error for this id names onViewClick.
        view = Utils.findRequiredView(source, R.id.rl_remark, "method 'onViewClick'");
        remarkRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        com.cytatix.operator.biz.order.OrderDetailActivity target = this.target;
        // A null target shows unbind already ran; throwing here keeps a double release from
        // passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, including those of clickable views;
        // when a view is added to the constructor, it also has to be cleared here.
        target.topBar = null;
        target.rvProduct = null;
        target.ivRemark = null;
        target.tvReceivable = null;
        target.tvQuantity = null;
        target.tvArrears = null;
        target.llArrears = null;
        target.tvProfit = null;
        target.llProfit = null;
        target.tvUserName = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.tvOrderNumber = null;
        target.llOrderNumber = null;
        target.tvHandlerPerson = null;
        target.tvDiscount = null;
        target.tvRemark = null;
        target.refreshLayout = null;
        target.llBottom = null;
        target.llDiscount = null;
        target.llHandlerPerson = null;
        target.llWarehouse = null;
        target.shareOrderView = null;
        target.tvChangeCustomer = null;
        target.ivMore = null;
        target.tvConfirm = null;
        target.tvReceive = null;
        target.tvSend = null;
        target.tvEdit = null;
        target.tvPrint = null;
        target.tvCopyOrder = null;
        target.tvReturn = null;
        target.tvInvalid = null;
        target.tvDelete = null;
        target.tvShare1 = null;
        target.tvScanLookOrder = null;
        target.tvChangeHandler = null;
        target.tvDownForm = null;
        target.tvWarehouse = null;
        target.tvPhone = null;
        target.tvOrderStatus = null;
        target.llOrderStatus = null;
        target.llShare = null;
        target.tvShare = null;
        target.llStore = null;
        target.tvStore = null;
        target.ivStore = null;
        target.ivWarehouse = null;

        // Detaching the five listeners releases the captured activity; remarkRowView is handled
        // here even though the activity never held it.
        tvChangeCustomerView.setOnClickListener(null);
        tvChangeCustomerView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivStoreView.setOnClickListener(null);
        ivStoreView = null;
        ivWarehouseView.setOnClickListener(null);
        ivWarehouseView = null;
        remarkRowView.setOnClickListener(null);
        remarkRowView = null;
    }
}
