package com.cytatix.operator.biz.bulletin;

import javax.inject.Provider;

/**
 * Every get call builds a new presenter, and none is cached.
 */
public final class BulletinPresenter_Factory implements Provider<BulletinPresenter> {
  public static BulletinPresenter newInstance() {
    return new BulletinPresenter();
  }

  @Override
  public BulletinPresenter get() {
    return newInstance();
  }
}
