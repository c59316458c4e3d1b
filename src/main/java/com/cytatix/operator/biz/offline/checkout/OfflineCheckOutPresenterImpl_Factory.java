/*
 * get delegates to provide, which calls the no-argument constructor each time, so every call
 * yields a new presenter whose manager fields are still unset.
 */
package com.cytatix.operator.biz.offline.checkout;

import javax.inject.Provider;

public final class OfflineCheckOutPresenterImpl_Factory implements Provider<OfflineCheckOutPresenterImpl> {
    @Override
    public OfflineCheckOutPresenterImpl get() {
        return provide();
    }

    public static OfflineCheckOutPresenterImpl provide() {
        return new OfflineCheckOutPresenterImpl();
    }

}
