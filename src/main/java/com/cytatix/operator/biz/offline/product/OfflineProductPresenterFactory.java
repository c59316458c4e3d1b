/*
 * Builds OfflineProductPresenterImpl with its constructor only; each get returns a new instance
 * whose injected fields stay null until members injection runs.
 */
package com.cytatix.operator.biz.offline.product;

import javax.inject.Provider;

public final class OfflineProductPresenterFactory implements Provider {
  @Override
  public OfflineProductPresenterImpl get() {
    return newInstance();
  }

  public static OfflineProductPresenterImpl newInstance() {
    return new OfflineProductPresenterImpl();
  }
}
