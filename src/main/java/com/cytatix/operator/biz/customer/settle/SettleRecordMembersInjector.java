package com.cytatix.operator.biz.customer.settle;

import dagger.MembersInjector;

public final class SettleRecordMembersInjector implements MembersInjector<SettleRecordActivity> {
    /**
     * Assigns the field directly, so SettleRecordActivity.presenter must stay non-private.
     */
    public static void injectPresenter(SettleRecordActivity instance, SettleListPresenter presenter) {
        instance.presenter = presenter;
    }
}
