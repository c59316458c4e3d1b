package com.cytatix.operator.biz.stockorder.orderrefund;

import dagger.MembersInjector;

public final class StockOrderRefundActivity_MembersInjector implements
		MembersInjector<StockOrderRefundActivity> {
	public static void injectPresenter(StockOrderRefundActivity instance,
			StockOrderRefundPresenterImpl presenter) {
		// Writes the field directly, so presenter must stay visible to this package.
		instance.presenter = presenter;
	}
}
