package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type;

import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenter2;

import dagger.MembersInjector;

public final class CustomTypeDialogFragmentMembersInjector implements MembersInjector<CustomTypeDialogFragment> {
  /**
   * Stores a FlowTypeListPresenter2 directly in typeListPresenter, so that field must be visible
   * within this package.
   */
  public static void injectPresenter(CustomTypeDialogFragment instance,
      FlowTypeListPresenter2 presenter) {
    instance.typeListPresenter = presenter;
  }
}
