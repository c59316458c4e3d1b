/*
 * Provider for LogOffPresenterImpl that passes the CorporationManager from its own provider into
 * the constructor.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

public final class LogOffPresenterFactory implements Provider {
  private final Provider<CorporationManager> userServiceProvider;

  public LogOffPresenterFactory(Provider<CorporationManager> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  /** Every call builds a new presenter. */
  @Override
  public LogOffPresenterImpl get() {
    return newInstance(userServiceProvider.get());
  }

  /**
   * Static constructor route used by get().
   */
  public static LogOffPresenterImpl newInstance(CorporationManager userService) {
    return new LogOffPresenterImpl(userService);
  }
}
