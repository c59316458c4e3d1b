/*
 * Fills ProcessManagerActivity's presenter field with a ProcessListPresenterImpl from the
 * provider; injectMembers calls injectPresenter, which can also be used directly.
 */
package com.cytatix.operator.biz.more.setting.process;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProcessManagerActivity_MembersInjector implements MembersInjector<ProcessManagerActivity> {
  private final Provider<ProcessListPresenterImpl> presenterProvider;

  public ProcessManagerActivity_MembersInjector(Provider<ProcessListPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProcessManagerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectPresenter(ProcessManagerActivity instance, ProcessListPresenterImpl presenter) {
        // The value is the list presenter implementation, stored in the field named
        // processManagerPresenter.
        instance.processManagerPresenter = presenter;
    }
}
