package com.cytatix.operator.common.screenShot;

import javax.inject.Provider;

public final class ServiceLifecycleObserverFactory implements Provider {
  /**
   * The argument must be a ServicePopupManager, or the cast throws ClassCastException.
   */
  public static ServiceLifecycleObserver newInstance(Object popupManager) {
    return new ServiceLifecycleObserver((ServicePopupManager) popupManager);
  }
}
