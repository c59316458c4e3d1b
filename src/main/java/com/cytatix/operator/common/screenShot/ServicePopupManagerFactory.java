/*
 * Provider that builds a new ServicePopupManager on each get(); the constructor also creates its
 * popup, but the Lazy observer field is left unset.
 */
package com.cytatix.operator.common.screenShot;

import javax.inject.Provider;

public final class ServicePopupManagerFactory implements Provider {
  public static ServicePopupManager newInstance() {
    return new ServicePopupManager();
  }

  @Override
  public ServicePopupManager get() {
    return newInstance();
  }
}
