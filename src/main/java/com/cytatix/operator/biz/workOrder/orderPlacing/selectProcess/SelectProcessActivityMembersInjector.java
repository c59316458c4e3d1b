package com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess;

import com.cytatix.operator.manager.CorpDataManager;

import dagger.MembersInjector;

/**
 * Static setters write the fields directly, so those fields must stay non-private within this
 * package.
 */
public final class SelectProcessActivityMembersInjector implements MembersInjector<SelectProcessActivity> {
    public static void injectManager(SelectProcessActivity selectProcessActivity, CorpDataManager corpDataManager) {
        selectProcessActivity.corporationManager = corpDataManager;
    }

    public static void injectPresenter(SelectProcessActivity selectProcessActivity, SelectProcessPresenter2 selectProcessPresenter2) {
        selectProcessActivity.selectProcessPresenter = selectProcessPresenter2;
    }
}
