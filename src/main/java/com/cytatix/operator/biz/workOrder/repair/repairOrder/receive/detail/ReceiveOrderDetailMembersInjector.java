package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail;

import dagger.MembersInjector;

public final class ReceiveOrderDetailMembersInjector implements MembersInjector<com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailActivity> {
    public static void injectReceiveOrderPresenter(com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailActivity receiveOrderDetailActivity, com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderSkuPresenterImpl presenter) {
        // This assigns a ReceiveOrderSkuPresenterImpl, so the field's declared type must accept
        // that class.
        receiveOrderDetailActivity.receiveOrderPresenter = presenter;
    }
}
