/*
 * Provider that builds a new ServiceLifecycleObserver on each get(), around a ServicePopupManager
 * taken from its provider.
 */
package com.cytatix.operator.common.screenShot;

import javax.inject.Provider;

public final class ServiceLifecycleObserverFactory implements Provider {
  private final Provider<ServicePopupManager> popupManagerProvider;

  public ServiceLifecycleObserverFactory(Provider<ServicePopupManager> popupManagerProvider) {
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public ServiceLifecycleObserver get() {
    return newInstance(popupManagerProvider.get());
  }

  /**
   * The parameter is an Object that is cast here, so passing anything other than a
   * ServicePopupManager throws ClassCastException.
   */
  public static ServiceLifecycleObserver newInstance(Object popupManager) {
    return new ServiceLifecycleObserver((ServicePopupManager) popupManager);
  }
}
