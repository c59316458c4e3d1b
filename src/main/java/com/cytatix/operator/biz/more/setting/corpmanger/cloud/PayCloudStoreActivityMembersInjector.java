/*
 * Injects PayCloudStoreActivity by taking a PayCloudStorePresenter from the held provider and
 * assigning it to the activity's payCloudStorePresenter field. The static injectPresenter lets
 * callers set that field directly, without a provider.
 */
package com.cytatix.operator.biz.more.setting.corpmanger.cloud;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCloudStoreActivityMembersInjector implements MembersInjector<PayCloudStoreActivity> {
  private final Provider<PayCloudStorePresenter> presenterProvider;

  public PayCloudStoreActivityMembersInjector(Provider<PayCloudStorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PayCloudStoreActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayCloudStoreActivity instance,
      PayCloudStorePresenter presenter) {
    // Writes the field directly, so it must not be private.
    instance.payCloudStorePresenter = presenter;
  }
}
