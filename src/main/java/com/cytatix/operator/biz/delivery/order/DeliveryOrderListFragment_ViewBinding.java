/*
 * Finds the delivery order list fragment's list, refresh layout, filter bar and filter text views
 * in a root view and stores them in the fragment's fields. It also routes clicks on the warehouse,
 * date and state filter rows to the fragment's onClick. The constructor does every lookup and
 * listener hookup at once. unbind reverses that by clearing the fields and detaching the
 * listeners, and it can succeed only once per instance.
 */
package com.cytatix.operator.biz.delivery.order;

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
 * Binds the filter bar, list and refresh layout into the fragment's fields and sends clicks on the
 * three filter rows to onClick. Each instance serves one bind/unbind cycle.
 */
public class DeliveryOrderListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private DeliveryOrderListFragment target;

    /**
     * Kept here because the date and state rows have no fragment field, so unbind needs these
     * references to detach their listeners.
     */
    private View rlFilterWarehouseView;
    private View rlFilterDateView;
    private View rlFilterStateView;

    public DeliveryOrderListFragment_ViewBinding(final DeliveryOrderListFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing or
        // the view has another type, so a layout change fails at bind time rather than later as a
        // null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
        target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        View view;
        // Looked up as a plain View first, so one reference both fills the cast field and receives
        // the listener.
        view = Utils.findRequiredView(source, R.id.rl_filter_warehouse, "field 'rlFilterWarehouse' and method 'onClick'");
        target.rlFilterWarehouse = Utils.castView(view, R.id.rl_filter_warehouse, "field 'rlFilterWarehouse'", RelativeLayout.class);
        rlFilterWarehouseView = view;
        // All three rows call onClick, which must tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // DebouncingOnClickListener calls doClick only for the first of clicks arriving in
                // quick succession, so a double tap opens one filter rather than two.
                target.onClick(view);
            }
        });
        // The date and state rows get only a listener and no fragment field.
        view = Utils.findRequiredView(source, R.id.rl_filter_date, "method 'onClick'");
        rlFilterDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_filter_state, "method 'onClick'");
        rlFilterStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the rest of unbind can still use it
        // while any second call sees null and throws.
        DeliveryOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.llFilter = null;
        target.tvSingle = null;
        target.tvDate1 = null;
        target.tvDate2 = null;
        target.tvWarehouse = null;
        target.tvState = null;
        target.rlFilterWarehouse = null;

        // Each anonymous listener captures the fragment, so clearing them stops these views from
        // keeping it reachable.
        rlFilterWarehouseView.setOnClickListener(null);
        rlFilterWarehouseView = null;
        rlFilterDateView.setOnClickListener(null);
        rlFilterDateView = null;
        rlFilterStateView.setOnClickListener(null);
        rlFilterStateView = null;
    }
}
