/*
 * Fills the manager field of a UserDefineActivity after construction, reading the provider again
 * on each injectMembers call.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDefineActivity_MembersInjector implements MembersInjector<UserDefineActivity> {
  private final Provider<CorporationManager> productManagerProvider;

  public UserDefineActivity_MembersInjector(Provider<CorporationManager> productManagerProvider) {
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public void injectMembers(UserDefineActivity instance) {
    injectProductManager(instance, productManagerProvider.get());
  }

  public static void injectProductManager(UserDefineActivity instance,
      CorporationManager productManager) {
    // The activity's field is named corporationManager, even though the parameter and provider are
    // named productManager.
    instance.corporationManager = productManager;
  }
}
