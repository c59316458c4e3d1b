package com.cytatix.operator.biz.delivery.operation;

import dagger.MembersInjector;

/**
 * Static setter for the spec screen's presenter field.
 */
public final class SpecDeliveryOperationActivity_MembersInjector implements MembersInjector<SpecDeliveryOperationActivity> {

    /**
     * Stores the presenter in the field injectedPresenter.
     */
    public static void injectPresenter(SpecDeliveryOperationActivity specDeliveryOperationActivity, SpecDeliveryOperationPresenter specDeliveryOperationPresenter) {
        specDeliveryOperationActivity.injectedPresenter = specDeliveryOperationPresenter;
    }
}
