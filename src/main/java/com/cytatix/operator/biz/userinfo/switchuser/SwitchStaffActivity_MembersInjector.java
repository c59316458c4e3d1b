/*
 * Sets SwitchStaffActivity's API manager and presenter fields, one static method per field.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public final class SwitchStaffActivity_MembersInjector implements MembersInjector<SwitchStaffActivity> {
  @Override
  public void injectMembers(SwitchStaffActivity instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectApiManager(SwitchStaffActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  /**
   * The presenter lands in the field switchStaffPresenter, not in a field named presenter.
   */
  public static void injectPresenter(SwitchStaffActivity instance, SwitchStaffPresenter presenter) {
    instance.switchStaffPresenter = presenter;
  }
}
