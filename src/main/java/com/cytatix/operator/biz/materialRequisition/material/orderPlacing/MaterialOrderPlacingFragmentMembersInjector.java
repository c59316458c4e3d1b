package com.cytatix.operator.biz.materialRequisition.material.orderPlacing;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * Assigns fields directly, so manager and stockFlagChecker must stay visible to this package for
 * injection.
 */
public final class MaterialOrderPlacingFragmentMembersInjector implements MembersInjector<MaterialOrderPlacingFragment> {
    public static void injectManager(MaterialOrderPlacingFragment instance, CorporationManager manager) {
        instance.manager = manager;
    }

    public static void injectUtils(MaterialOrderPlacingFragment instance, StockFlagChecker stockFlagChecker) {
        instance.stockFlagChecker = stockFlagChecker;
    }
}
