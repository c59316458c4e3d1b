/*
 * Entry point the component implements to fill the debt-choosing activity's injected fields.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

public interface ChooseSupplierDebtInjector {
  void injectChooseSupplierDebtActivity(ChooseSupplierDebtActivity chooseSupplierDebtActivity);
}
