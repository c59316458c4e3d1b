/*
 * A Provider that builds a new PhoneLoginPresenter on every get call. newInstance only runs the
 * constructor, so loginManager stays unset until members injection.
 */
package com.cytatix.operator.biz.login.phone;

import javax.inject.Provider;

public final class PhoneLoginPresenter_Factory implements Provider<PhoneLoginPresenter> {
  @Override
  public PhoneLoginPresenter get() {
    return newInstance();
  }

  public static PhoneLoginPresenter newInstance() {
    return new PhoneLoginPresenter();
  }
}
