/*
 * Lets the activity's component inject a PhoneLoginActivity; PhoneLoginBaseActivity.inject casts
 * the component to this type.
 */
package com.cytatix.operator.biz.login.phone;

public interface PhoneLoginInjector {
  void inject(PhoneLoginActivity activity);
}
