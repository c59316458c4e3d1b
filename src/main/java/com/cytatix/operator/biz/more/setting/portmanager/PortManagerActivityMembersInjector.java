/*
 * Injects PortManagerActivity by writing one PortManagerPresenter into its presenter field.
 * injectMembers draws that presenter from the provider given at construction, while
 * injectPresenter accepts one that is already built.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PortManagerActivityMembersInjector implements MembersInjector<PortManagerActivity> {
  private final Provider<PortManagerPresenter> presenterProvider;

  public PortManagerActivityMembersInjector(Provider<PortManagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PortManagerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(PortManagerActivity instance, PortManagerPresenter presenter) {
    instance.presenter = presenter;
  }
}
