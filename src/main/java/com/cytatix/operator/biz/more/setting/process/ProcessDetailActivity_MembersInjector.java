/*
 * Fills ProcessDetailActivity's presenter field with a ProcessSupplierPresenterImpl from the
 * provider; injectMembers calls injectPresenter, which also works on its own.
 */
package com.cytatix.operator.biz.more.setting.process;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProcessDetailActivity_MembersInjector implements MembersInjector<ProcessDetailActivity> {
  private final Provider<ProcessSupplierPresenterImpl> presenterProvider;

  public ProcessDetailActivity_MembersInjector(Provider<ProcessSupplierPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProcessDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectPresenter(ProcessDetailActivity instance, ProcessSupplierPresenterImpl presenter) {
        // The field is named processDetailPresenter while the value is the supplier presenter
        // implementation.
        instance.processDetailPresenter = presenter;
    }
}
