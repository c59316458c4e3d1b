/*
 * Fills CloudOrderFragment's cloudOrderPresenter field. injectMembers takes one presenter from the
 * provider on each call and passes it to the static injectPresenter, which writes the field
 * directly. That direct write needs the field to stay non-private and in this package.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudOrderFragment_MembersInjector implements MembersInjector<CloudOrderFragment> {
  private final Provider<CloudOrderPresenter> cloudOrderPresenterProvider;

  public CloudOrderFragment_MembersInjector(
      Provider<CloudOrderPresenter> cloudOrderPresenterProvider) {
    this.cloudOrderPresenterProvider = cloudOrderPresenterProvider;
  }

  @Override
  public void injectMembers(CloudOrderFragment instance) {
    injectPresenter(instance, cloudOrderPresenterProvider.get());
  }

  public static void injectPresenter(CloudOrderFragment instance,
      CloudOrderPresenter cloudOrderPresenter) {
    instance.cloudOrderPresenter = cloudOrderPresenter;
  }
}
