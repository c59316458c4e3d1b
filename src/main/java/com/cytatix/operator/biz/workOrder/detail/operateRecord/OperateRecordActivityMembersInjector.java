package com.cytatix.operator.biz.workOrder.detail.operateRecord;

import dagger.MembersInjector;

public final class OperateRecordActivityMembersInjector implements MembersInjector<OperateRecordActivity> {
    /**
     * Assigns the presenter to the activity's operateRecordPresenter field.
     */
    public static void injectPresenter(OperateRecordActivity productAdjustManageActivity, OperateRecordPresenterImpl presenter) {
        productAdjustManageActivity.operateRecordPresenter = presenter;
    }
}
