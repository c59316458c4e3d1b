/*
 * Fills the presenter's stockRepository and userManager fields from providers. Each injectMembers
 * call asks every provider for one value and writes it straight into the package-private field,
 * and each static method sets a single field.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComboProductQtyPresenterImpl_MembersInjector implements MembersInjector<ComboProductQtyPresenterImpl> {
  @Override
  public void injectMembers(ComboProductQtyPresenterImpl instance) {
    injectStockRepository(instance, stockRepository.get());
    injectUserManager(instance, userManager.get());
  }

  public static void injectStockRepository(ComboProductQtyPresenterImpl instance,
      StockFlagChecker stockRepository) {
    instance.stockRepository = stockRepository;
  }

  public static void injectUserManager(ComboProductQtyPresenterImpl instance,
      ManagerRegistry userManager) {
    instance.userManager = userManager;
  }

  /**
   * Kept as providers, so each injection takes a fresh get() instead of a value captured once.
   */
  private final Provider<StockFlagChecker> stockRepository;

  private final Provider<ManagerRegistry> userManager;

  private ComboProductQtyPresenterImpl_MembersInjector(
      Provider<StockFlagChecker> stockRepository, Provider<ManagerRegistry> userManager) {
    this.stockRepository = stockRepository;
    this.userManager = userManager;
  }
}
