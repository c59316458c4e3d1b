/*
 * Fills the members screen's presenter field: injectMembers gets a presenter from
 * CustomerCompanyMembersPresenterFactory.provideInstance and passes it to injectPresenter, which
 * assigns it directly.
 */
package com.cytatix.operator.biz.customer.company;

import dagger.MembersInjector;

public final class CompanyMembersMembersInjector implements MembersInjector<CompanyMembersActivity> {

  @Override
  public void injectMembers(CompanyMembersActivity instance) {
    injectPresenter(instance, CustomerCompanyMembersPresenterFactory.provideInstance());
  }

  public static void injectPresenter(CompanyMembersActivity instance,
      CustomerCompanyMembersPresenterImpl presenter) {
    instance.companyMembersPresenter = presenter;
  }
}
