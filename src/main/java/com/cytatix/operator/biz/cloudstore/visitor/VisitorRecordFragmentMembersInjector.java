/*
 * Sets the fragment's presenter field from a provider. injectMembers takes a new value from the
 * provider on each call and passes it to the static injectPresenter, which writes the
 * package-private field directly.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VisitorRecordFragmentMembersInjector implements MembersInjector<VisitorRecordFragment> {
  private final Provider<VisitorRecordPresenter> presenterProvider;

  public VisitorRecordFragmentMembersInjector(Provider<VisitorRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VisitorRecordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }


    public static void injectPresenter(VisitorRecordFragment instance, VisitorRecordPresenter presenter) {
        instance.presenter = presenter;
    }
}
