package com.cytatix.operator.biz.cloudstore.cloudOrder;

import javax.inject.Provider;

/**
 * Builds bare presenters; the order manager is set afterwards by the members injector.
 */
public final class CloudOrderPresenterFactory implements Provider<CloudOrderPresenter2> {

    @Override
    public CloudOrderPresenter2 get() {
        return newInstance();
    }

    public static CloudOrderPresenter2 newInstance() {
        return new CloudOrderPresenter2();
    }

}
