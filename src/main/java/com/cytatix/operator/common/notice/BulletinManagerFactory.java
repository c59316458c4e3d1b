/*
 * Supplies BulletinManager instances by passing the Context from the held provider to the
 * constructor. Each get call builds a new manager.
 */
package com.cytatix.operator.common.notice;

import android.content.Context;

import javax.inject.Provider;

public final class BulletinManagerFactory implements Provider<BulletinManager> {

  private final Provider<Context> contextProvider;

  public BulletinManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BulletinManager get() {
    return create(contextProvider.get());
  }

  /**
   * Builds a manager straight from a Context, with no provider involved.
   */
  public static BulletinManager create(Context context) {
    return new BulletinManager(context);
  }
}
