package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type;

import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CustomTypeDialogFragmentMembersInjector implements MembersInjector<CustomTypeDialogFragment> {
  private final Provider<FlowTypeListPresenter2> presenterProvider;

  public CustomTypeDialogFragmentMembersInjector(Provider<FlowTypeListPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CustomTypeDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Stores a FlowTypeListPresenter2 directly in typeListPresenter, so that field must be visible
   * within this package.
   */
  public static void injectPresenter(CustomTypeDialogFragment instance,
      FlowTypeListPresenter2 presenter) {
    instance.typeListPresenter = presenter;
  }
}
