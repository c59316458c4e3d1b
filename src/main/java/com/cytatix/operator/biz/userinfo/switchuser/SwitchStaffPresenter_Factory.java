/*
 * Returns a new SwitchStaffPresenter from each get call, using its no-argument constructor.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import javax.inject.Provider;

public final class SwitchStaffPresenter_Factory implements Provider<SwitchStaffPresenter> {
  @Override
  public SwitchStaffPresenter get() {
    return newInstance();
  }

  public static SwitchStaffPresenter newInstance() {
    return new SwitchStaffPresenter();
  }
}
