/*
 * Provider that builds a new EditCustomerCompanyPresenterImpl on each get. Its static newInstance
 * is also called directly by EditCustomerCompanyMembersInjector.
 */
package com.cytatix.operator.biz.customer.company;

import javax.inject.Provider;

public final class EditCustomerCompanyPresenterImplFactory implements Provider<EditCustomerCompanyPresenterImpl> {

  @Override
  public EditCustomerCompanyPresenterImpl get() {
    return newInstance();
  }

  public static EditCustomerCompanyPresenterImpl newInstance() {
    return new EditCustomerCompanyPresenterImpl();
  }
}
