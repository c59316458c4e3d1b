package com.cytatix.operator.biz.workOrder.repair.reworkCart;

import dagger.MembersInjector;

public final class ReworkCartMembersInjector implements MembersInjector<com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartFragment> {
    public static void injectReworkCartPresenter(com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartFragment reworkCartFragment, com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartPresenterImpl reworkCartPresenterImpl) {
        // This assigns the concrete ReworkCartPresenterImpl, so the fragment field's type must
        // accept it.
        reworkCartFragment.reworkCartPresenter = reworkCartPresenterImpl;
    }
}
