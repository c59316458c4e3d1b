package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingPresenterImpl;
import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

/**
 * Assigns fields directly, so dataManager, productSettingPresenter and attrItemManager must stay
 * non-private in ProductSettingActivity and keep these names.
 */
public final class ProductSettingMembersInjector implements MembersInjector<ProductSettingActivity> {
    public static void injectManager(ProductSettingActivity productActivity, CorporationManager corporationManager) {
        productActivity.dataManager = corporationManager;
    }

    public static void injectPresenter(ProductSettingActivity productActivity, ProductSettingPresenter productSettingPresenter) {
        productActivity.productSettingPresenter = productSettingPresenter;
    }

    /**
     * attrItemManager receives the concrete ProductAttrSettingPresenterImpl, not an interface
     * type.
     */
    public static void injectAttrManager(ProductSettingActivity productActivity, ProductAttrSettingPresenterImpl productAttrSettingPresenterImpl) {
        productActivity.attrItemManager = productAttrSettingPresenterImpl;
    }
}
