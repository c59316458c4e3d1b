package com.cytatix.operator.biz.customer.company;

/**
 * The generatedComponent() component is cast to this to inject the edit screen.
 */
public interface EditCustomerCompanyInjector {

  void injectActivity(EditCustomerCompanyActivity editCustomerCompanyActivity);
}
