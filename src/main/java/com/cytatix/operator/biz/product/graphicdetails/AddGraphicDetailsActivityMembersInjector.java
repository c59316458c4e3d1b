/*
 * Writes the given ManagerRegistry into the activity's uploadManager field, even though the
 * parameter is named productManager.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import com.cytatix.operator.manager.ManagerRegistry;

public final class AddGraphicDetailsActivityMembersInjector {
    public static void injectProductManager(AddGraphicDetailsActivity instance, ManagerRegistry productManager) {
        instance.uploadManager = productManager;
    }
}
