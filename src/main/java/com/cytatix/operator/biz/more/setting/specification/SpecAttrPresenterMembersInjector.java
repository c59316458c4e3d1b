/*
 * Writes the given ProductManager straight into the presenter's package-visible dataManager field.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.manager.ProductManager;

public final class SpecAttrPresenterMembersInjector {
    public static void injectDataManager(SpecAttrPresenterImpl instance, ProductManager dataManager) {
        instance.dataManager = dataManager;
    }
}
