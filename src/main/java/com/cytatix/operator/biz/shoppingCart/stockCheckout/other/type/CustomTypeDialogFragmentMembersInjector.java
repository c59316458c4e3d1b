/*
 * Sets typeListPresenter on CustomTypeDialogFragment. injectMembers draws one
 * FlowTypeListPresenterImpl from the provider per call and delegates to the static
 * injectPresenter, which can also be called directly with any presenter.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type;

import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenterImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CustomTypeDialogFragmentMembersInjector implements MembersInjector<CustomTypeDialogFragment> {
  private final Provider<FlowTypeListPresenterImpl> presenterProvider;

  public CustomTypeDialogFragmentMembersInjector(Provider<FlowTypeListPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CustomTypeDialogFragment instance) {
    // The provider is asked again on every injection. Whether it hands back a shared or a new
    // presenter depends on how the provider is bound, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Stores a FlowTypeListPresenterImpl directly in typeListPresenter, so that field must be visible
   * within this package.
   */
  public static void injectPresenter(CustomTypeDialogFragment instance,
      FlowTypeListPresenterImpl presenter) {
    instance.typeListPresenter = presenter;
  }
}
