/*
 * Dagger provider that builds a new, dependency-free ChooseLoginPresenter on every get call.
 */
package com.cytatix.operator.biz.login;

import javax.inject.Provider;

public final class ChooseLoginPresenterFactory implements Provider<ChooseLoginPresenter> {
  @Override
  public ChooseLoginPresenter get() {
    return newInstance();
  }

  public static ChooseLoginPresenter newInstance() {
    return new ChooseLoginPresenter();
  }
}
