/*
 * Fills a MaterialOrderPlacingFragment's corporation manager field and AppConfig field from two
 * providers, manager first, each fetched when injectMembers runs.
 */
package com.cytatix.operator.biz.materialRequisition.material.orderPlacing;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MaterialOrderPlacingFragmentMembersInjector implements MembersInjector<MaterialOrderPlacingFragment> {
  private final Provider<CorporationManager> managerProvider;
  private final Provider<AppConfig> stockFlagCheckerProvider;

  public MaterialOrderPlacingFragmentMembersInjector(Provider<CorporationManager> managerProvider, Provider<AppConfig> stockFlagCheckerProvider) {
    this.managerProvider = managerProvider;
    this.stockFlagCheckerProvider = stockFlagCheckerProvider;
  }

  @Override
  public void injectMembers(MaterialOrderPlacingFragment instance) {
    injectManager(instance, managerProvider.get());
    // The AppConfig arrives through stockFlagCheckerProvider and is stored in the appConfig field
    // by injectUtils. The names differ, but both refer to the same dependency.
    injectUtils(instance, stockFlagCheckerProvider.get());
  }

    /**
     * The static setters assign the fields directly, so the target fields must be visible in this
     * package.
     */
    public static void injectManager(MaterialOrderPlacingFragment instance, CorporationManager manager) {
        instance.corporationManager = manager;
    }

    public static void injectUtils(MaterialOrderPlacingFragment instance, AppConfig stockFlagChecker) {
        instance.appConfig = stockFlagChecker;
    }
}
