/*
 * Sets the checkout activity's injected fields one at a time through static setters. Each setter
 * writes a package-private field directly, so those fields cannot be made private without breaking
 * these setters.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

public final class TransferCheckOutMembersInjector implements MembersInjector<TransferCheckOutActivity> {

        @Override
        public void injectMembers(TransferCheckOutActivity instance) {
          // Fields are set through the static inject methods.
        }

        /**
         * It supplies the object that createPresenter returns later, so it must run before the
         * presenter is requested.
         */
        public static void injectPresenter(TransferCheckOutActivity instance, TransferCheckOutPresenter presenter) {
                instance.presenter = presenter;
        }

        public static void injectAccountManager(TransferCheckOutActivity instance, ManagerRegistry accountManager) {
                instance.accountManager = accountManager;
        }

        public static void injectWarehouseDialog(TransferCheckOutActivity instance, WarehouseDialog warehouseDialog) {
                instance.warehouseDialog = warehouseDialog;
        }

}
