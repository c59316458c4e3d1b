/*
 * Provider that builds a new MaterialOrderListPresenter on every get(). Its fields are filled
 * separately by MaterialOrderPresenterMembersInjector.
 */
package com.cytatix.operator.biz.materialRequisition.order;

import javax.inject.Provider;

public final class MaterialOrderPresenterFactory implements Provider<MaterialOrderListPresenter> {
    public MaterialOrderListPresenter get() {
        return newInstance();
    }

    public static MaterialOrderListPresenter newInstance() {
        return new MaterialOrderListPresenter();
    }
}
