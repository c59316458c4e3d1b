package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

/**
 * Static setters for the presenter's two injected managers.
 */
public final class FastOrderDetailPresenterMembersInjector implements
        MembersInjector<FastOrderDetailPresenter> {

    public static void injectSettingManager(
            FastOrderDetailPresenter instance, CorporationManager settingManager) {
        instance.settingManager = settingManager;
    }

    public static void injectFastOrderManager(
            FastOrderDetailPresenter instance, StockManager fastOrderManager) {
        instance.fastOrderManager = fastOrderManager;
    }
}
