/*
 * Supplies a new HaveCorporationLoginPresenter on every get(), using the @Inject constructor, and
 * caches nothing.
 */
package com.cytatix.operator.biz.login;

import javax.inject.Provider;

public final class HaveCorporationLoginPresenterFactory implements Provider<HaveCorporationLoginPresenter> {
  public static HaveCorporationLoginPresenter newInstance() {
    return new HaveCorporationLoginPresenter();
  }

  @Override
  public HaveCorporationLoginPresenter get() {
    return newInstance();
  }
}
