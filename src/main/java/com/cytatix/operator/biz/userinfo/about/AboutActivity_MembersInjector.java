/*
 * Dagger members injector for AboutActivity: injectMembers sets nothing, and the static
 * injectApiManager writes the given manager into the activity's package-visible apiManager field.
 */
package com.cytatix.operator.biz.userinfo.about;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  @Override
  public void injectMembers(AboutActivity instance) {
  }

  public static void injectApiManager(AboutActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
