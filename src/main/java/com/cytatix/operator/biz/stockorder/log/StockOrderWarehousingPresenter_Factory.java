/*
 * Builds StockOrderWarehousingPresenter instances; get delegates to newInstance, which calls the
 * constructor and leaves injected fields unset.
 */
package com.cytatix.operator.biz.stockorder.log;

import javax.inject.Provider;

public final class StockOrderWarehousingPresenter_Factory implements Provider {
    @Override
    public StockOrderWarehousingPresenter get() {
        return newInstance();
    }

    public static StockOrderWarehousingPresenter newInstance() {
        return new StockOrderWarehousingPresenter();
    }
}
