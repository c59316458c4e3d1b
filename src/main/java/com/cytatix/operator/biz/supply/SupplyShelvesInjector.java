/*
 * Declares the hook through which the generated component injects SupplyShelvesActivity.
 */
package com.cytatix.operator.biz.supply;

public interface SupplyShelvesInjector {
    void injectActivity(SupplyShelvesActivity activity);
}
