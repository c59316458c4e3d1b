package com.cytatix.operator.biz.cloudstore.cloudOrder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter6 on the activity; each injectMembers call asks the provider again.
 */
public final class CloudOrderMultipleSelectActivity_MembersInjector implements MembersInjector<CloudOrderMultipleSelectActivity> {
  private final Provider<CloudOrderMultipleSelectPresenterImpl> presenter6Provider;

  public CloudOrderMultipleSelectActivity_MembersInjector(
      Provider<CloudOrderMultipleSelectPresenterImpl> presenter6Provider) {
    this.presenter6Provider = presenter6Provider;
  }

  @Override
  public void injectMembers(CloudOrderMultipleSelectActivity instance) {
    injectPresenter(instance, presenter6Provider.get());
  }

  public static void injectPresenter(CloudOrderMultipleSelectActivity instance,
      CloudOrderMultipleSelectPresenterImpl presenter6) {
    instance.presenter6 = presenter6;
  }
}
