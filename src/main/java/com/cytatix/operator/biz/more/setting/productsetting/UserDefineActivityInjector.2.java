package com.cytatix.operator.biz.more.setting.productsetting;

/**
 * Injection entry point for UserDefineActivity, taken from the generated component.
 */
public interface UserDefineActivityInjector {
  void inject(UserDefineActivity userDefineActivity);
}
