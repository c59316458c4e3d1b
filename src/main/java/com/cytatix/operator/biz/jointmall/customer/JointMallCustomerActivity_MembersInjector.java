/*
 * Injects a JointMallCustomerActivity by taking a fresh presenter from the provider on each
 * injectMembers call and writing it straight into the activity's field.
 */
package com.cytatix.operator.biz.jointmall.customer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class JointMallCustomerActivity_MembersInjector implements MembersInjector<JointMallCustomerActivity> {
  private final Provider<JointMallCustomerPresenter> presenter35Provider;

  public JointMallCustomerActivity_MembersInjector(Provider<JointMallCustomerPresenter> presenter35Provider) {
    this.presenter35Provider = presenter35Provider;
  }

  @Override
  public void injectMembers(JointMallCustomerActivity instance) {
    injectPresenter(instance, presenter35Provider.get());
  }

  public static void injectPresenter(JointMallCustomerActivity instance,
      JointMallCustomerPresenter presenter35) {
    // Direct field write, so jointMallCustomerPresenter must not be private.
    instance.jointMallCustomerPresenter = presenter35;
  }
}
