/*
 * Fills three ProductSettingActivity fields. injectMembers takes one object from each provider in
 * turn: the corporation manager, then the settings presenter, then the attribute presenter. It
 * passes each to a static setter. Each setter only assigns a field on the given activity, so it
 * can also be called alone with a chosen instance.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingPresenterImpl;
import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductSettingMembersInjector implements MembersInjector<ProductSettingActivity> {
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<ProductSettingPresenter> productSettingPresenterProvider;
  private final Provider<ProductAttrSettingPresenterImpl> productAttrSettingPresenterImplProvider;

  public ProductSettingMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<ProductSettingPresenter> productSettingPresenterProvider, Provider<ProductAttrSettingPresenterImpl> productAttrSettingPresenterImplProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.productSettingPresenterProvider = productSettingPresenterProvider;
    this.productAttrSettingPresenterImplProvider = productAttrSettingPresenterImplProvider;
  }

  @Override
  public void injectMembers(ProductSettingActivity instance) {
    injectManager(instance, corporationManagerProvider.get());
    injectPresenter(instance, productSettingPresenterProvider.get());
    injectAttrManager(instance, productAttrSettingPresenterImplProvider.get());
  }

    /**
     * The CorporationManager goes into the activity field named dataManager.
     */
    public static void injectManager(ProductSettingActivity productActivity, CorporationManager corporationManager) {
        productActivity.dataManager = corporationManager;
    }

    /**
     * Puts the ProductSettingPresenter into the activity's presenter field.
     */
    public static void injectPresenter(ProductSettingActivity productActivity, ProductSettingPresenter productSettingPresenter) {
        productActivity.presenter = productSettingPresenter;
    }

    /**
     * A ProductAttrSettingPresenterImpl goes into the field named attrItemManager.
     */
    public static void injectAttrManager(ProductSettingActivity productActivity, ProductAttrSettingPresenterImpl productAttrSettingPresenterImpl) {
        productActivity.attrItemManager = productAttrSettingPresenterImpl;
    }
}
