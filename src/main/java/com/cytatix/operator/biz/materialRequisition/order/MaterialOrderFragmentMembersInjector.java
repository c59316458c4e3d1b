package com.cytatix.operator.biz.materialRequisition.order;

import dagger.MembersInjector;

public final class MaterialOrderFragmentMembersInjector implements MembersInjector<MaterialOrderFragment> {
    /**
     * Assigns the field directly; orderListPresenter must stay package-visible.
     */
    public static void injectPresenter(MaterialOrderFragment instance, MaterialOrderListPresenter orderListPresenter) {
        instance.orderListPresenter = orderListPresenter;
    }
}
