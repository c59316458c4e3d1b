package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public final class CopyProductPriceSettingActivity_MembersInjector implements MembersInjector<CopyProductPriceSettingActivity> {
    /**
     * Assigns presenter120 directly, so the field must stay package-visible.
     */
    public static void injectPresenter(CopyProductPriceSettingActivity instance, CopyProductPresenterImpl presenter120) {
      instance.presenter120 = presenter120;
   }

    /**
     * The CorporationManager is stored in the field named shopManager.
     */
    public static void injectSettingManager(CopyProductPriceSettingActivity instance, CorporationManager shopManager) {
      instance.shopManager = shopManager;
   }

}
