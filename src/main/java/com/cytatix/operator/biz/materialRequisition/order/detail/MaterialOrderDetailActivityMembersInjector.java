package com.cytatix.operator.biz.materialRequisition.order.detail;

import dagger.MembersInjector;

public final class MaterialOrderDetailActivityMembersInjector implements MembersInjector<MaterialOrderDetailActivity> {
    /**
     * Takes the concrete MaterialOrderDetailPresenterImpl; detailPresenter must stay
     * package-visible.
     */
    public static void injectPresenter(MaterialOrderDetailActivity instance, MaterialOrderDetailPresenterImpl detailPresenter) {
        instance.detailPresenter = detailPresenter;
    }
}
