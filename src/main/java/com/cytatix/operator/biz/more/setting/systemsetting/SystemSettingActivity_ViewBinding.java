/*
 * Connects the system-settings screen's layout to its activity: it finds thirteen required setting
 * rows in the given root view, stores six of them in the activity's fields, and sends clicks on
 * all thirteen to the activity's single onViewClick handler. The constructor must run once the
 * activity's layout exists, because any missing id or wrong view type throws at that point. It
 * keeps its own reference to each clickable view so that unbind can later remove the listeners.
 * unbind reverses everything once: it clears the activity's fields, detaches every listener and
 * drops the stored views, and a second call throws.
 */
package com.cytatix.operator.biz.more.setting.systemsetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

public class SystemSettingActivity_ViewBinding implements Unbinder {
    private SystemSettingActivity target;

    /**
     * One reference per clickable row, kept only so unbind can set that row's listener to null;
     * these are the found views themselves, whether or not the activity also holds them in a
     * field.
     */
    private View outWarehouseWayView;
    private View warehouseMangerView;
    private View calculateCostWayView;
    private View quantityDecimalView;
    private View priceDecimalView;
    private View storeSettingView;
    private View corInfoView;
    private View cloudSettingView;
    private View productConfigView;
    private View saleOrderSettingView;
    private View inStockSettingView;
    private View receiveMoneyWayView;
    private View specPlaceOrderView;

    /**
     * target is final so the anonymous listeners below can capture it; they call the activity
     * directly, not through this.target, so clearing this.target alone would not stop them.
     */
    public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent from source, and the
        // quoted description is what names the missing field and method in that error.
        view = Utils.findRequiredView(source, R.id.sji_out_warehouse_way, "field 'sjiOutWarehouseWay' and method 'onViewClick'");
        // castView checks the found view against SettingJumpItem and throws with the given
        // description if the layout declares the id on another view type.
        target.sjiOutWarehouseWay = Utils.castView(view, R.id.sji_out_warehouse_way, "field 'sjiOutWarehouseWay'", SettingJumpItem.class);
        outWarehouseWayView = view;
        // The debouncing listener drops a click that arrives before its re-enable, posted to the
        // main thread, has run, so a double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every row passes the clicked View itself, so onViewClick must tell the rows
                // apart from that argument; a shared handler means adding a row needs a new case
                // there.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_warehouse_manger, "field 'sjiWarehouseManger' and method 'onViewClick'");
        target.sjiWarehouseManger = Utils.castView(view, R.id.sji_warehouse_manger, "field 'sjiWarehouseManger'", SettingJumpItem.class);
        warehouseMangerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_calculate_cost_way, "field 'sjiCalculateCostWay' and method 'onViewClick'");
        target.sjiCalculateCostWay = Utils.castView(view, R.id.sji_calculate_cost_way, "field 'sjiCalculateCostWay'", SettingJumpItem.class);
        calculateCostWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_quantity_decimal, "field 'sjiQuantityDecimal' and method 'onViewClick'");
        target.sjiQuantityDecimal = Utils.castView(view, R.id.sji_quantity_decimal, "field 'sjiQuantityDecimal'", SettingJumpItem.class);
        quantityDecimalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_price_decimal, "field 'sjiPriceDecimal' and method 'onViewClick'");
        target.sjiPriceDecimal = Utils.castView(view, R.id.sji_price_decimal, "field 'sjiPriceDecimal'", SettingJumpItem.class);
        priceDecimalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_store_setting, "field 'sjiStoreSetting' and method 'onViewClick'");
        target.sjiStoreSetting = Utils.castView(view, R.id.sji_store_setting, "field 'sjiStoreSetting'", SettingJumpItem.class);
        storeSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // From here on the rows are only clickable: the activity has no field for them, so only
        // the listener is attached and only the local reference is kept.
        view = Utils.findRequiredView(source, R.id.sji_cor_info, "method 'onViewClick'");
        corInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_cloud_setting, "method 'onViewClick'");
        cloudSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_product_config, "method 'onViewClick'");
        productConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_sale_order_setting, "method 'onViewClick'");
        saleOrderSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_in_stock_setting, "method 'onViewClick'");
        inStockSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_receive_money_way, "method 'onViewClick'");
        receiveMoneyWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_spec_place_order, "method 'onViewClick'");
        specPlaceOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        com.cytatix.operator.biz.more.setting.systemsetting.SystemSettingActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the six rows that were cast into activity fields are cleared here; the other seven
        // never had fields.
        target.sjiOutWarehouseWay = null;
        target.sjiWarehouseManger = null;
        target.sjiCalculateCostWay = null;
        target.sjiQuantityDecimal = null;
        target.sjiPriceDecimal = null;
        target.sjiStoreSetting = null;

        // Setting each listener to null drops the anonymous listener and with it the captured
        // activity, so a view that outlives this binding cannot keep the activity reachable.
        outWarehouseWayView.setOnClickListener(null);
        outWarehouseWayView = null;
        warehouseMangerView.setOnClickListener(null);
        warehouseMangerView = null;
        calculateCostWayView.setOnClickListener(null);
        calculateCostWayView = null;
        quantityDecimalView.setOnClickListener(null);
        quantityDecimalView = null;
        priceDecimalView.setOnClickListener(null);
        priceDecimalView = null;
        storeSettingView.setOnClickListener(null);
        storeSettingView = null;
        corInfoView.setOnClickListener(null);
        corInfoView = null;
        cloudSettingView.setOnClickListener(null);
        cloudSettingView = null;
        productConfigView.setOnClickListener(null);
        productConfigView = null;
        saleOrderSettingView.setOnClickListener(null);
        saleOrderSettingView = null;
        inStockSettingView.setOnClickListener(null);
        inStockSettingView = null;
        receiveMoneyWayView.setOnClickListener(null);
        receiveMoneyWayView = null;
        specPlaceOrderView.setOnClickListener(null);
        specPlaceOrderView = null;
    }
}
