/*
 * Creates presenter instances with the no-argument constructor; orderManager stays unset until the
 * members injector fills it.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import javax.inject.Provider;

public final class CloudOrderMultipleSelectPresenterImplFactory implements Provider<CloudOrderMultipleSelectPresenterImpl> {

    @Override
    public CloudOrderMultipleSelectPresenterImpl get() {
        // Each get() call builds a new presenter.
        return newInstance();
    }

    public static CloudOrderMultipleSelectPresenterImpl newInstance() {
        return new CloudOrderMultipleSelectPresenterImpl();
    }

}
