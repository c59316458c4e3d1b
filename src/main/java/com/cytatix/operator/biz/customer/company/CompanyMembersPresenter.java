/*
 * Contract for the members screen's presenter: load members, load members together with
 * statistics, and remove a member, each keyed by company and customer ids.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.Presenter;

public interface CompanyMembersPresenter
    extends Presenter<CompanyMembersView> {

  void loadMembers(long companyId, long customerId, long lastCustomerId);

  void removeMember(long companyId, long customerId);

  void loadMemberStatistics(long companyId, long customerId, long lastCustomerId);
}
