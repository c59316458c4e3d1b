/*
 * Implements Dagger's MembersInjector for CopyProductPriceSettingActivity, filling two fields from
 * two providers: the copy presenter and a CorporationManager.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CopyProductPriceSettingActivity_MembersInjector implements MembersInjector<CopyProductPriceSettingActivity> {
  private final Provider<CopyProductPresenterImpl> copyPresenterProvider;
  private final Provider<CorporationManager> shopManagerProvider;

  public CopyProductPriceSettingActivity_MembersInjector(Provider<CopyProductPresenterImpl> copyPresenterProvider, Provider<CorporationManager> shopManagerProvider) {
    this.copyPresenterProvider = copyPresenterProvider;
    this.shopManagerProvider = shopManagerProvider;
  }

  @Override
  public void injectMembers(CopyProductPriceSettingActivity instance) {
    // The presenter is set first, then the manager; each setter writes only its own field, so
    // swapping the order would not change the result.
    injectPresenter(instance, copyPresenterProvider.get());
    injectSettingManager(instance, shopManagerProvider.get());
  }

    /**
     * Assigns copyPresenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(CopyProductPriceSettingActivity instance, CopyProductPresenterImpl copyPresenter) {
      instance.copyPresenter = copyPresenter;
   }

    /**
     * Assigns the CorporationManager to the activity's shopManager field directly, so that field
     * also needs package visibility.
     */
    public static void injectSettingManager(CopyProductPriceSettingActivity instance, CorporationManager shopManager) {
      instance.shopManager = shopManager;
   }

}
