package com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

/**
 * Static setters write the activity fields directly, so those fields must stay visible to this
 * package.
 */
public final class MergeDeliveryTaskDetailMembersInjector implements MembersInjector<MergeDeliveryTaskDetailActivity> {

    public static void injectManager(MergeDeliveryTaskDetailActivity activity, ManagerRegistry manager) {
        activity.taskManager = manager;
    }

    public static void injectPresenter(MergeDeliveryTaskDetailActivity activity, MergeDeliveryTaskDetailPresenter presenter) {
        activity.presenter30 = presenter;
    }
}
