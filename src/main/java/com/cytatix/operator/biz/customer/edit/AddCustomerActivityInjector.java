package com.cytatix.operator.biz.customer.edit;

/**
 * Implemented by the component returned from generatedComponent(). InjectableBindingActivity casts to this type to
 * fill AddCustomerActivity.
 */
public interface AddCustomerActivityInjector {

  void inject(AddCustomerActivity unsafeInstance);
}
