/*
 * Fills the activity's field with the concrete CloudOrderMultipleSelectPresenterImpl, and the
 * activity's createPresenter returns that field as its presenter.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets cloudOrderPresenter on the activity; each injectMembers call asks the provider again.
 */
public final class CloudOrderMultipleSelectActivity_MembersInjector implements MembersInjector<CloudOrderMultipleSelectActivity> {
  private final Provider<CloudOrderMultipleSelectPresenterImpl> cloudOrderPresenterProvider;

  public CloudOrderMultipleSelectActivity_MembersInjector(
      Provider<CloudOrderMultipleSelectPresenterImpl> cloudOrderPresenterProvider) {
    this.cloudOrderPresenterProvider = cloudOrderPresenterProvider;
  }

  @Override
  public void injectMembers(CloudOrderMultipleSelectActivity instance) {
    injectPresenter(instance, cloudOrderPresenterProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the direct write needs the field
   * to be package-visible.
   */
  public static void injectPresenter(CloudOrderMultipleSelectActivity instance,
      CloudOrderMultipleSelectPresenterImpl cloudOrderPresenter) {
    instance.cloudOrderPresenter = cloudOrderPresenter;
  }
}
