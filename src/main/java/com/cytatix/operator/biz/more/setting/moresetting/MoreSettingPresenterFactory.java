/*
 * Gives back a new MoreSettingPresenter on each get(), with its @Inject fields still unset.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import javax.inject.Provider;

public final class MoreSettingPresenterFactory implements Provider<MoreSettingPresenter> {
  public static MoreSettingPresenter createPresenter() {
    return new MoreSettingPresenter();
  }

  @Override
  public MoreSettingPresenter get() {
    return createPresenter();
  }
}
