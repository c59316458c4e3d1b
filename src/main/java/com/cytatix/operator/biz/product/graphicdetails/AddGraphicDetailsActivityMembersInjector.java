package com.cytatix.operator.biz.product.graphicdetails;

import com.cytatix.operator.manager.SessionManager2;

public final class AddGraphicDetailsActivityMembersInjector {
    /**
     * Stores the given registry in the activity's uploadManager field.
     */
    public static void injectProductManager(AddGraphicDetailsActivity instance, SessionManager2 productManager) {
        instance.uploadManager = productManager;
    }
}
