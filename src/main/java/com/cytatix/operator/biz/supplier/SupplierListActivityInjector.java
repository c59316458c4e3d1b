package com.cytatix.operator.biz.supplier;

// Injector for SupplierListActivity
public interface SupplierListActivityInjector {
  /**
   * The object returned by generatedComponent() must implement this, or injectOnce throws ClassCastException.
   */
  void injectActivity(SupplierListActivity activity);
}
