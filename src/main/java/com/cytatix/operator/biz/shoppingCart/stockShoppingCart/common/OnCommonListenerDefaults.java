package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.view.View;

import com.cytatix.operator.pojo.ProductExtend;

/**
 * The shared default behaviour of the stock cart list's listener events, for listeners that take
 * the defaults: clicks and long clicks on a row do nothing, rows are not editable, the end of a
 * load and a row's check change need no extra work.
 */
public final class OnCommonListenerDefaults {
    private OnCommonListenerDefaults() {
    }

    public static void onItemClick(StockCommonFragment.OnCommonListener listener, View view, int position,
                                   ProductExtend item) {
    }

    public static boolean isEditable(StockCommonFragment.OnCommonListener listener) {
        return false;
    }

    public static void onItemLongClick(StockCommonFragment.OnCommonListener listener, View view, int position,
                                       ProductExtend item) {
    }

    public static void onLoadFinished(StockCommonFragment.OnCommonListener listener) {
    }

    public static void onItemChecked(StockCommonFragment.OnCommonListener listener, int position,
                                     ProductExtend item, boolean isSelected, boolean isSelectable) {
    }
}
