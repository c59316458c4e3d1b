/*
 * Fills the refund activity's presenter. injectMembers takes a presenter from the provider and
 * passes it to the static injectPresenter, which assigns the field.
 */
package com.cytatix.operator.biz.stockorder.orderrefund;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockOrderRefundActivity_MembersInjector implements
		MembersInjector<StockOrderRefundActivity> {
  private final Provider<StockOrderRefundPresenterImpl> presenterProvider;

  public StockOrderRefundActivity_MembersInjector(Provider<StockOrderRefundPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockOrderRefundActivity instance) {
    // The provider's binding scope decides whether get() returns a new presenter or a shared one.
    injectPresenter(instance, presenterProvider.get());
  }

	public static void injectPresenter(StockOrderRefundActivity instance,
			StockOrderRefundPresenterImpl presenter) {
		// Writes the field directly, so stockOrderRefundPresenter must stay visible to this package.
		instance.stockOrderRefundPresenter = presenter;
	}
}
