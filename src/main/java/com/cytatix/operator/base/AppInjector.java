package com.cytatix.operator.base;

/**
 * Injects the members of {@link KpApp}.
 */
public interface AppInjector {
  /**
   * Called once from BaseApplication.injectIfNeeded with the application instance.
   */
  void inject(KpApp appK);
}
