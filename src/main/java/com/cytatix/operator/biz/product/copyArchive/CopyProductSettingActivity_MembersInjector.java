/*
 * Implements Dagger's MembersInjector for CopyProductSettingActivity, taking a presenter from its
 * provider and assigning it to the activity's field on each injectMembers call.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CopyProductSettingActivity_MembersInjector implements MembersInjector<CopyProductSettingActivity> {
  private final Provider<CopyProductSettingPresenter> settingPresenterProvider;

  public CopyProductSettingActivity_MembersInjector(Provider<CopyProductSettingPresenter> settingPresenterProvider) {
    this.settingPresenterProvider = settingPresenterProvider;
  }

  @Override
  public void injectMembers(CopyProductSettingActivity instance) {
    // Called once per injectMembers; the injector holds nothing but the provider, so repeated
    // calls just overwrite the field with whatever get() returns.
    injectPresenter(instance, settingPresenterProvider.get());
  }

    /**
     * The injected type is CopyProductSettingPresenter, stored in settingPresenter.
     */
    public static void injectPresenter(CopyProductSettingActivity instance, CopyProductSettingPresenter settingPresenter) {
      instance.settingPresenter = settingPresenter;
   }

}
