/*
 * Fills the edit screen's presenter field: injectMembers creates a presenter with
 * EditCustomerCompanyPresenterImplFactory.newInstance and injectPresenter assigns it directly to
 * the activity.
 */
package com.cytatix.operator.biz.customer.company;

import dagger.MembersInjector;

public final class EditCustomerCompanyMembersInjector
    implements MembersInjector<EditCustomerCompanyActivity> {

  @Override
  public void injectMembers(EditCustomerCompanyActivity instance) {
    injectPresenter(instance, EditCustomerCompanyPresenterImplFactory.newInstance());
  }

  public static void injectPresenter(
      EditCustomerCompanyActivity instance, EditCustomerCompanyPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
