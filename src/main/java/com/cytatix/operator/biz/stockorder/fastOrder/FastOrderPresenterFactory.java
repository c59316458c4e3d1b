/*
 * Provider that builds a new FastOrderPresenter through its no-argument constructor on each get
 * call; fields are not injected here.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import javax.inject.Provider;

public final class FastOrderPresenterFactory implements Provider<FastOrderPresenter> {
  @Override
  public FastOrderPresenter get() {
    return newInstance();
  }

  public static FastOrderPresenter newInstance() {
    return new FastOrderPresenter();
  }
}
