/*
 * Dagger provider that returns a new BindCorporationPresenter on each get call, using the
 * constructor with no arguments.
 */
package com.cytatix.operator.biz.login.bindcorporation;

import javax.inject.Provider;

public final class BindCorporationPresenterFactory implements Provider<BindCorporationPresenter> {
  @Override
  public BindCorporationPresenter get() {
    return newInstance();
  }

  public static BindCorporationPresenter newInstance() {
    return new BindCorporationPresenter();
  }
}
