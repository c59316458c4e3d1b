package com.cytatix.operator.biz.more.setting.moresetting;

public interface LanguageSettingInjector {
  /**
   * The component returned by generatedComponent() must implement this, or the base-class cast fails.
   */
  void inject(LanguageSettingActivity activity);
}
