/*
 * Dagger members injector for BatchPrintLabelActivity. The constructor keeps one provider, and
 * each injectMembers call asks it for a presenter and writes it through the public static
 * injectPresenter, which can also be called without an injector instance.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BatchPrintLabelActivity's presenter (field labelPresenter).
 */
public final class BatchPrintLabelActivity_MembersInjector implements MembersInjector<BatchPrintLabelActivity> {
  private final Provider<BatchPrintLabelPresenterImpl> presenterProvider;

  public BatchPrintLabelActivity_MembersInjector(Provider<BatchPrintLabelPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BatchPrintLabelActivity instance) {
    // Each call takes a fresh get() from the provider, so whether activities share a presenter
    // depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BatchPrintLabelActivity instance, BatchPrintLabelPresenterImpl presenter) {
    instance.labelPresenter = presenter;
  }
}
