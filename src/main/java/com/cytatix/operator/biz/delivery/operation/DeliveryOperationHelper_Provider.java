/*
 * Provider that returns a new DeliveryOperationPresenter from its no-argument constructor on every
 * get(); it injects no fields itself.
 */
package com.cytatix.operator.biz.delivery.operation;

import javax.inject.Provider;

public final class DeliveryOperationHelper_Provider implements Provider<DeliveryOperationPresenter> {

    @Override
    public DeliveryOperationPresenter get() {
        return create();
    }

    public static DeliveryOperationPresenter create() {
        return new DeliveryOperationPresenter();
    }
}
