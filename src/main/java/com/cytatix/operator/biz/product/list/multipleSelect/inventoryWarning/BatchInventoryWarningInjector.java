/*
 * Entry point that the base activity casts its Hilt component to, in order to field-inject
 * BatchInventoryWarningActivity.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

public interface BatchInventoryWarningInjector {

  void inject(BatchInventoryWarningActivity activity);
}
