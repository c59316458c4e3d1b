package com.cytatix.operator.biz.customer.edit;

/**
 * Implemented by the component returned from generatedComponent(). InjectableMvpBindingActivity casts to it to fill
 * EditCustomerActivity.
 */
public interface EditCustomerActivityInjector {

  void inject(EditCustomerActivity unsafeInstance);
}
