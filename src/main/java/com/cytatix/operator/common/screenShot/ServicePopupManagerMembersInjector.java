package com.cytatix.operator.common.screenShot;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ServicePopupManagerMembersInjector implements MembersInjector<ServicePopupManager> {
  public static void injectLifecycleObserverLazy(Object instance,
      Lazy<ServiceLifecycleObserver> lifecycleObserverLazy) {
    ((ServicePopupManager) instance).lifecycleObserverLazy = lifecycleObserverLazy;
  }
}
