package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public final class MoreSettingPresenterMembersInjector implements MembersInjector<MoreSettingPresenter> {
  public static void injectCorporationManager(MoreSettingPresenter instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }

  public static void injectUserManager(MoreSettingPresenter instance, ProductManager userManager) {
    instance.userManager = userManager;
  }
}
