/*
 * Callbacks the members presenter drives: a plain member list, a member list paired with
 * statistics, and an empty-result signal, plus getCustomerId, which exposes the current customer
 * id to the presenter.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;

import java.util.List;

public interface CompanyMembersView extends BaseView {

  void showMembers(List<Customer> members);

  void showMembersWithStatistics(List<Customer> members, CompanyMembersStatistics statistics);

  long getCustomerId();

  void onLoadEmpty();
}
