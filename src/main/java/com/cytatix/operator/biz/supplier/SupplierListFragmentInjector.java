package com.cytatix.operator.biz.supplier;

// Injector for SupplierListFragment
public interface SupplierListFragmentInjector {
  /**
   * The object returned by generatedComponent() must implement this, or injectOnce throws ClassCastException.
   */
  void injectFragment(SupplierListFragment fragment);
}
