/*
 * Builds FastOrderDetailPresenter with no arguments; get returns a new presenter whose @Inject
 * fields are still unset.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import javax.inject.Provider;

public final class FastOrderDetailPresenterFactory implements Provider<FastOrderDetailPresenter> {
    @Override
    public FastOrderDetailPresenter get() {
        return newInstance();
    }

    public static FastOrderDetailPresenter newInstance() {
        return new FastOrderDetailPresenter();
    }
}
