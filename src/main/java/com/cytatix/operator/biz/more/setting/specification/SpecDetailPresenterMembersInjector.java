/*
 * Assigns the given ProductManager directly to the presenter's dataManager field.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.manager.ProductManager;

public final class SpecDetailPresenterMembersInjector {
    public static void injectDataManager(SpecDetailPresenterImpl instance, ProductManager dataManager) {
        instance.dataManager = dataManager;
    }
}
