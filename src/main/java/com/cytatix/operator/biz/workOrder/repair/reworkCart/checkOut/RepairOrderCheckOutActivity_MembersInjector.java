package com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut;

import dagger.MembersInjector;

public final class RepairOrderCheckOutActivity_MembersInjector implements MembersInjector<RepairOrderCheckOutActivity> {
    /**
     * Writes the field directly, so presenter must be visible within this package.
     */
    public static void injectPresenter(RepairOrderCheckOutActivity instance, RepairOrderWorkOrderSelectPresenter presenter) {
        instance.presenter = presenter;
    }
}
