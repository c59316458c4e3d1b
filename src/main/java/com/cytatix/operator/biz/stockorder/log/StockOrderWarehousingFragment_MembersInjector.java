/*
 * Writes an injected presenter into StockOrderWarehousingFragment; injectField assigns the field
 * directly, so that field must stay at least package-visible.
 */
package com.cytatix.operator.biz.stockorder.log;

import dagger.MembersInjector;

public final class StockOrderWarehousingFragment_MembersInjector implements MembersInjector<StockOrderWarehousingFragment> {

    @Override
    public void injectMembers(StockOrderWarehousingFragment instance) {
    }

    public static void injectField(
            StockOrderWarehousingFragment instance, StockOrderWarehousingPresenter presenter) {
        instance.warehousingPresenter = presenter;
    }
}
