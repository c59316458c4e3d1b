/*
 * Assigns the injected presenter and AppConfig into a BulkOrderActivity's fields through two
 * static helpers, each writing one field directly on the given instance.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;

public final class BulkOrderActivityMembersInjector implements MembersInjector<BulkOrderActivity> {

    @Override
    public void injectMembers(BulkOrderActivity instance) {
        // 依赖通过下面的静态方法注入
    }

    public static void injectPresenter(BulkOrderActivity bulkOrderActivity, BulkOrderPresenter presenter) {
        bulkOrderActivity.presenter = presenter;
    }

    /**
     * The AppConfig ends up in the activity's loginHelper field, not a field named settings.
     */
    public static void injectSettings(BulkOrderActivity bulkOrderActivity, AppConfig settings) {
        bulkOrderActivity.loginHelper = settings;
    }
}
