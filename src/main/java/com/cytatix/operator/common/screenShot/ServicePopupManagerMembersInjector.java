/*
 * Sets ServicePopupManager's lifecycleObserverLazy field to DoubleCheck.lazy over the provider.
 * The ServiceLifecycleObserver is created on the first get() and reused after that.
 */
package com.cytatix.operator.common.screenShot;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ServicePopupManagerMembersInjector implements MembersInjector<ServicePopupManager> {
  private final Provider<ServiceLifecycleObserver> lifecycleObserverProvider;

  public ServicePopupManagerMembersInjector(Provider<ServiceLifecycleObserver> lifecycleObserverProvider) {
    this.lifecycleObserverProvider = lifecycleObserverProvider;
  }

  @Override
  public void injectMembers(ServicePopupManager instance) {
    injectLifecycleObserver(instance, DoubleCheck.lazy(lifecycleObserverProvider));
  }

  /**
   * Takes an Object and casts it, so any instance that is not a ServicePopupManager throws
   * ClassCastException.
   */
  public static void injectLifecycleObserver(Object instance,
      Lazy<ServiceLifecycleObserver> lifecycleObserverLazy) {
    ((ServicePopupManager) instance).lifecycleObserverLazy = lifecycleObserverLazy;
  }
}
