/*
 * View driven by the detail presenter: shows a company or a load error and reports the displayed
 * company id.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomerCompany;

public interface CustomerCompanyDetailView extends BaseView {

  void showCompany(CustomerCompany company);

  long getCompanyId();

  void showLoadError();
}
