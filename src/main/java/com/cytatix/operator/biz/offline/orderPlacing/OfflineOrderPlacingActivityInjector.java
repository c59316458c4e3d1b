package com.cytatix.operator.biz.offline.orderPlacing;

/** Injection entry point for {@link OfflineOrderPlacingActivity}. */
public interface OfflineOrderPlacingActivityInjector {
  /**
   * Implemented by the generated component and called once from injectActivity.
   */
  void inject(OfflineOrderPlacingActivity activity);
}
