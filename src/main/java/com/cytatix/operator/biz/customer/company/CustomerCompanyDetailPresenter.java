/*
 * Presenter contract for the company detail screen: loading one company by id and saving edits to
 * it.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BasePresenter2;
import com.cytatix.operator.pojo.CustomerCompany;

public interface CustomerCompanyDetailPresenter extends BasePresenter2<CustomerCompanyDetailView> {

  void loadCompany(long companyId);

  void updateCompany(CustomerCompany company, long memberId);
}
