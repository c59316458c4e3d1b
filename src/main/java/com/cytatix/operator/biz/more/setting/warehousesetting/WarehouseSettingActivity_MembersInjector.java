/*
 * Assigns WarehouseSettingActivity's three injected fields through static setters, while the
 * instance method itself assigns nothing.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

public final class WarehouseSettingActivity_MembersInjector implements MembersInjector<WarehouseSettingActivity> {

    @Override
    public void injectMembers(WarehouseSettingActivity instance) {
        // Fields are assigned through the static inject methods below
    }

    /**
     * The fields have package access, so these setters in the same package write them directly.
     */
    public static void injectCorpManager(WarehouseSettingActivity activity, ManagerRegistry corpManager) {
        activity.corpManager = corpManager;
    }

    public static void injectPresenter(WarehouseSettingActivity activity, WarehouseSettingPresenter presenter) {
        activity.injectedPresenter = presenter;
    }

    public static void injectSettingHelper(WarehouseSettingActivity activity, StockFlagChecker settingHelper) {
        activity.settingHelper = settingHelper;
    }
}
