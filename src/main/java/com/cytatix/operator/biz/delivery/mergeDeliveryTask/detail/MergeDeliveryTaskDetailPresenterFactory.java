/*
 * Supplies presenters through the no-argument constructor, so each get returns a new instance.
 * provideInstance does the same without a factory object.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail;

import javax.inject.Provider;

public final class MergeDeliveryTaskDetailPresenterFactory implements Provider<MergeDeliveryTaskDetailPresenter> {
    @Override
    public MergeDeliveryTaskDetailPresenter get() {
        return provideInstance();
    }

    public static MergeDeliveryTaskDetailPresenter provideInstance() {
        return new MergeDeliveryTaskDetailPresenter();
    }
}
