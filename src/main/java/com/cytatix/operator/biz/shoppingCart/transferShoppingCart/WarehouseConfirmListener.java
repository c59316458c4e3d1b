/*
 * Lets a host confirm or veto a warehouse choice through a ConfirmCallback before the choice is
 * applied.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.pojo.Warehouse;

public interface WarehouseConfirmListener {

    interface ConfirmCallback {

        void execute();

        void cancel();
    }

    void onWarehouseSelected(Warehouse warehouse, ConfirmCallback selectionCallback);
}
