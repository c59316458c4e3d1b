package com.cytatix.operator.biz.customer.company;

/**
 * The generatedComponent() component is cast to this to inject the members screen.
 */
public interface CompanyMembersInjector {

  void injectActivity(CompanyMembersActivity companyMembersActivity);
}
