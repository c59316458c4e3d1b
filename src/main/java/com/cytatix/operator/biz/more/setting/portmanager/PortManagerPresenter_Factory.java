/*
 * Supplies PortManagerPresenter instances for injection. create and the constructor only store the
 * provider, and nothing is resolved until get. get asks the provider for a CorporationManager once
 * per call and hands it to newInstance.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

/**
 * Builds a new PortManagerPresenter from the corporation manager on every get.
 */
public final class PortManagerPresenter_Factory implements Provider<PortManagerPresenter> {
  private final Provider<CorporationManager> serviceManagerProvider;

  public PortManagerPresenter_Factory(Provider<CorporationManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static PortManagerPresenter_Factory create(Provider<CorporationManager> serviceManagerProvider) {
    return new PortManagerPresenter_Factory(serviceManagerProvider);
  }

  /**
   * Lets a caller that already holds a CorporationManager build the presenter without going
   * through a provider.
   */
  public static PortManagerPresenter newInstance(CorporationManager serviceManager) {
    return new PortManagerPresenter(serviceManager);
  }

  @Override
  public PortManagerPresenter get() {
    return newInstance(serviceManagerProvider.get());
  }
}
