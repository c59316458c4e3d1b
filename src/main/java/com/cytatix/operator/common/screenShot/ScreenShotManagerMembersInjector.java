package com.cytatix.operator.common.screenShot;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ScreenShotManagerMembersInjector implements MembersInjector<ScreenShotManager> {
  /**
   * Must run before init, because dispatchScreenShot calls popupServiceLazy.get().
   */
  public static void injectPopupServiceLazy(ScreenShotManager instance,
      Lazy<ServicePopupManager> popupServiceLazy) {
    instance.popupServiceLazy = popupServiceLazy;
  }
}
