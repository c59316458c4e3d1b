package com.cytatix.operator.biz.materialRequisition.order;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.MaterialManager;

import dagger.MembersInjector;

/**
 * The presenter is built without arguments, so materialManager and manager arrive later and must
 * stay package-visible.
 */
public final class MaterialOrderPresenterMembersInjector implements MembersInjector<MaterialOrderListPresenter> {
    public static void injectMaterialManager(MaterialOrderListPresenter instance, MaterialManager materialManager) {
        instance.materialManager = materialManager;
    }

    public static void injectManager(MaterialOrderListPresenter instance, CorporationManager manager) {
        instance.manager = manager;
    }
}
