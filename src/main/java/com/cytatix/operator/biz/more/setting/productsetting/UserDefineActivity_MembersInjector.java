package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.manager.CorpDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the manager into the activity's corpDataManager field, despite the method name.
 */
public final class UserDefineActivity_MembersInjector implements MembersInjector<UserDefineActivity> {
  private final Provider<CorpDataManager> productManagerProvider;

  public UserDefineActivity_MembersInjector(Provider<CorpDataManager> productManagerProvider) {
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public void injectMembers(UserDefineActivity instance) {
    injectProductManager(instance, productManagerProvider.get());
  }

  public static void injectProductManager(UserDefineActivity instance,
      CorpDataManager productManager) {
    instance.corporationManager = productManager;
  }
}
