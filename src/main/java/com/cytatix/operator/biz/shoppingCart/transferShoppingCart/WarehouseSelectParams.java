/*
 * Bundles what a warehouse picker needs: a title, the host screen, the popup list, a selector
 * callback taking a Warehouse and an Integer, and a confirm listener. The host is kept as a plain
 * Object and is resolved to an Activity on demand.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

public class WarehouseSelectParams {
    private String title;
    private Object host;
    private SelectListPopup<Warehouse> warehousePopup;
    private ValueCallback2<Warehouse, Integer> selector;
    private WarehouseConfirmListener callback;

    /**
     * Set true as the constructor's last step; volatile makes that write visible to other threads
     * that read the flag.
     */
    volatile boolean ready;

    public WarehouseSelectParams(String title, Object host, SelectListPopup<Warehouse> warehousePopup,
                                 ValueCallback2<Warehouse, Integer> selector, WarehouseConfirmListener callback) {
        super();
        this.title = title;
        this.host = host;
        this.warehousePopup = warehousePopup;
        this.selector = selector;
        this.callback = callback;
        ready = true;
    }

    /**
     * host must be an Activity or a Fragment; any other type throws ClassCastException, and a
     * Fragment not attached to an Activity yields null.
     */
    public Activity getActivity() {
        if (host instanceof Activity) {
            return (Activity) host;
        } else {
            return ((Fragment) host).getActivity();
        }
    }

    public ValueCallback2<Warehouse, Integer> getSelector() {
        return selector;
    }

    public SelectListPopup<Warehouse> getWarehousePopup() {
        return warehousePopup;
    }

    public Object getHost() {
        return host;
    }

    public String getTitle() {
        return title;
    }
}
