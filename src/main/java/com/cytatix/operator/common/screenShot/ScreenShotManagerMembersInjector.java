/*
 * Sets ScreenShotManager's popupServiceLazy field to DoubleCheck.lazy over the provider. The
 * ServicePopupManager is fetched on the first get(), and that same instance is returned
 * afterwards.
 */
package com.cytatix.operator.common.screenShot;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ScreenShotManagerMembersInjector implements MembersInjector<ScreenShotManager> {
  private final Provider<ServicePopupManager> popupServiceProvider;

  public ScreenShotManagerMembersInjector(Provider<ServicePopupManager> popupServiceProvider) {
    this.popupServiceProvider = popupServiceProvider;
  }

  @Override
  public void injectMembers(ScreenShotManager instance) {
    injectPopupServiceLazy(instance, DoubleCheck.lazy(popupServiceProvider));
  }

  public static void injectPopupServiceLazy(ScreenShotManager instance,
      Lazy<ServicePopupManager> popupServiceLazy) {
    instance.popupServiceLazy = popupServiceLazy;
  }
}
