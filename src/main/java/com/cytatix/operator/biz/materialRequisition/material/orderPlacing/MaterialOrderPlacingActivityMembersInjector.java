package com.cytatix.operator.biz.materialRequisition.material.orderPlacing;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

/**
 * Assigns fields directly, so orderPlacingPresenter and manager must stay visible to this package.
 */
public final class MaterialOrderPlacingActivityMembersInjector implements MembersInjector<MaterialOrderPlacingActivity> {
    public static void injectPresenter(MaterialOrderPlacingActivity instance, MaterialOrderPlacingPresenter orderPlacingPresenter) {
        instance.orderPlacingPresenter = orderPlacingPresenter;
    }

    public static void injectManager(MaterialOrderPlacingActivity instance, CorporationManager manager) {
        instance.manager = manager;
    }
}
