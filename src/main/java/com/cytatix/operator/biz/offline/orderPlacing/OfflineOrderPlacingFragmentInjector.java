package com.cytatix.operator.biz.offline.orderPlacing;

/** Injection entry point for {@link OfflineOrderPlacingFragment}. */
public interface OfflineOrderPlacingFragmentInjector {
  /**
   * Implemented by the generated component and called once from injectFragment.
   */
  void inject(OfflineOrderPlacingFragment fragment);
}
