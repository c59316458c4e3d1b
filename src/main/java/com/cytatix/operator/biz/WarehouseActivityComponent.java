/*
 * Declares the one call InjectableBindingActivity uses to fill a WarehouseActivity's injected
 * fields.
 */
package com.cytatix.operator.biz;

public interface WarehouseActivityComponent {
    void inject(WarehouseActivity warehouseActivity);
}
