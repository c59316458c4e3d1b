package com.cytatix.operator.biz.customer.company;

import dagger.MembersInjector;

public final class CustomerCompanyDetailActivityMembersInjector implements
    MembersInjector<CustomerCompanyDetailActivity> {
  @Override
  public void injectMembers(CustomerCompanyDetailActivity instance) {
    // Each injection takes a fresh presenter from the factory, so injecting again replaces the
    // previous one.
    injectPresenter(instance, CustomerCompanyDetailPresenterFactory.provideInstance());
  }

  /**
   * This writes the field directly, so companyDetailPresenter on the activity must not be
   * private.
   */
  public static void injectPresenter(CustomerCompanyDetailActivity instance,
      CustomerCompanyDetailPresenterImpl presenter) {
    instance.companyDetailPresenter = presenter;
  }
}
