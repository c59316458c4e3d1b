/*
 * Static setters that each write one manager into a ShareProductImageActivity field, with no
 * checks, so a null argument is stored as given.
 */
package com.cytatix.operator.biz.product;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;

/**
 * 商品分享业务实现成员注入
 */
public final class ShareProductImageActivityMembersInjector {
    /**
     * Fills corpSettingManager; the next two methods fill cloudManager and shareManager in the
     * same way.
     */
    public static void injectPresenter(ShareProductImageActivity instance,
                                       CorporationManager corpSettingManager) {
        instance.corpSettingManager = corpSettingManager;
    }

    public static void injectProductManager(ShareProductImageActivity instance,
                                            ProductManager cloudManager) {
        instance.cloudManager = cloudManager;
    }

    public static void injectImageShareManager(ShareProductImageActivity instance,
                                               SessionManager shareManager) {
        instance.shareManager = shareManager;
    }
}
