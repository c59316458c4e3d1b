/*
 * Entry point the component implements to fill the debt-clearing activity's fields.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

public interface ClearSupplierDebtInjector {
  void injectClearSupplierDebtActivity(ClearSupplierDebtActivity clearSupplierDebtActivity);
}
