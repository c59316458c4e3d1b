package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CopyProductSettingActivity_MembersInjector implements MembersInjector<CopyProductSettingActivity> {
  private final Provider<CopyProductSettingPresenter> presenter121Provider;

  public CopyProductSettingActivity_MembersInjector(Provider<CopyProductSettingPresenter> presenter121Provider) {
    this.presenter121Provider = presenter121Provider;
  }

  @Override
  public void injectMembers(CopyProductSettingActivity instance) {
    injectPresenter(instance, presenter121Provider.get());
  }

    /**
     * The injected type is CopyProductSettingPresenter, stored in presenter121.
     */
    public static void injectPresenter(CopyProductSettingActivity instance, CopyProductSettingPresenter presenter121) {
      instance.presenter121 = presenter121;
   }

}
