/*
 * Creates a new presenter on every get(). The @Inject fields are left null;
 * OfflineOrderPlacingPresenterMembersInjector sets them.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import javax.inject.Provider;

public final class OfflineOrderPlacingPresenterProvider implements Provider<OfflineOrderPlacingPresenterImpl> {
  @Override
  public OfflineOrderPlacingPresenterImpl get() {
    return create();
  }

  public static OfflineOrderPlacingPresenterImpl create() {
    return new OfflineOrderPlacingPresenterImpl();
  }
}
