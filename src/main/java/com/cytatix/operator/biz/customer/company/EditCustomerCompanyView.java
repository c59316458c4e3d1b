/*
 * Callbacks the edit presenter fires: one each for a successful create, update or member removal,
 * and one carrying a phone lookup result.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PhoneLocation;

public interface EditCustomerCompanyView extends BaseView {

  void onCompanyCreated();

  void onCompanyUpdated();

  void onCompanyRemoved();

  void showPhoneLocation(PhoneLocation phoneLocation);
}
