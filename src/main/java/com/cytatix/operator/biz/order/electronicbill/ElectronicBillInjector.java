package com.cytatix.operator.biz.order.electronicbill;

/**
 * Injects the fields of {@link ElectronicBillActivity}.
 */
public interface ElectronicBillInjector {
  /**
   * Called once per activity instance, from ElectronicBillHiltBaseActivity.injectOnce.
   */
  void inject(ElectronicBillActivity activity);
}
