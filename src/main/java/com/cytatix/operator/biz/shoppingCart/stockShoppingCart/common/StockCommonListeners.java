/*
 * Static counterparts of OnCommonListener's default callbacks, each taking the listener as its
 * first argument. isConflictMode returns false and every other method ignores its arguments and
 * does nothing.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.view.View;

import com.cytatix.operator.pojo.ProductExtend;

public final class StockCommonListeners {

    public static boolean isConflictMode(StockCommonFragment.OnCommonListener instance) {
        return false;
    }

    public static void onQuantityChanged(StockCommonFragment.OnCommonListener instance, int position, ProductExtend item, boolean updateHardwareScale, boolean close) {

    }

    public static void onItemClick(StockCommonFragment.OnCommonListener instance, View view, int pos, ProductExtend productExtend) {

    }

    public static void onConflictClick(StockCommonFragment.OnCommonListener instance, View view, int position, ProductExtend item) {

    }

    public static void onRefresh(StockCommonFragment.OnCommonListener instance) {

    }

}
