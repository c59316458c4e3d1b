package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype;

import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * These setters assign the activity's fields directly, so those fields must stay visible to this
 * package. The setters do no null checks.
 */
public final class CloudStockTypeMembersInjector implements MembersInjector<CloudStockTypeActivity> {
    public static void injectFirstDependency(CloudStockTypeActivity instance,
            CloudStockTypePresenter2 cloudStockTypePresenter) {
        instance.cloudStockTypePresenter = cloudStockTypePresenter;
    }

    public static void injectSecondDependency(CloudStockTypeActivity instance,
            StockFlagChecker stockPermissionUtil) {
        instance.stockPermissionUtil = stockPermissionUtil;
    }
}
