/*
 * Provider that builds a new CloudOrderPresenter on every get(). The constructor sets nothing, so
 * orderManager needs CloudOrderPresenter_MembersInjector afterwards.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import javax.inject.Provider;

public final class CloudOrderPresenter_Factory implements Provider<CloudOrderPresenter> {
  @Override
  public CloudOrderPresenter get() {
    return newInstance();
  }

  public static CloudOrderPresenter newInstance() {
    return new CloudOrderPresenter();
  }
}
