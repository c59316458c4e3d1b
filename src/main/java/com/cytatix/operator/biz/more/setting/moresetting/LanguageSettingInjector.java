package com.cytatix.operator.biz.more.setting.moresetting;

public interface LanguageSettingInjector {
  /**
   * The component returned by q4() must implement this, or the base-class cast fails.
   */
  void inject(LanguageSettingActivity activity);
}
