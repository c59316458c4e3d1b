/*
 * Supplies PayTypePresenter instances. get builds a new one through newInstance on every call and
 * does not set storeManager.
 */
package com.cytatix.operator.biz.more.setting.paytype;

import javax.inject.Provider;

public final class PayTypePresenterFactory implements Provider {
  @Override
  public PayTypePresenter get() {
    return newInstance();
  }

  public static PayTypePresenter newInstance() {
    return new PayTypePresenter();
  }
}
