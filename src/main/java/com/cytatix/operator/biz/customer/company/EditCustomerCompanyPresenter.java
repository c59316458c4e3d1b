/*
 * Contract for the edit screen's presenter: save a new company, save a company for a given
 * customer, look up a phone number's location, and remove a customer from a company.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CustomerCompany;

public interface EditCustomerCompanyPresenter
    extends Presenter<EditCustomerCompanyView> {

  void saveCompany(CustomerCompany customerCompany);

  void saveCompanyToCustomer(CustomerCompany customerCompany, long customerId);

  void queryPhoneLocation(String phone);

  void removeCompanyMember(long companyId, long customerId);
}
