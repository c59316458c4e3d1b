/*
 * Fills the five @Inject fields of a ShoppingCartPresenter from the registry returned by
 * DIProvider.getShopManager(). injectMembers reads the registry and four of its getters, checks
 * each result for null, and assigns it through the static inject methods, which can also be called
 * directly. The fields are package-private, so this class has to sit in the presenter's package.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

public final class ShoppingCartPresenterMembersInjector implements MembersInjector<ShoppingCartPresenter> {
  @Override
  public void injectMembers(ShoppingCartPresenter instance) {
    injectDataManager(instance, (ManagerRegistry) Preconditions.checkNotNull(
        DIProvider.getShopManager(), "Cannot return null from a non-@Nullable @Provides method"));
    injectAiSearchManager(instance, (FileUploadManager) Preconditions.checkNotNull(
        DIProvider.getShopManager().getStockManager(), "Cannot return null from a non-@Nullable @Component method"));
    injectShoppingCartManager(instance, (OrderManager) Preconditions.checkNotNull(
        DIProvider.getShopManager().getPurchaseManager(), "Cannot return null from a non-@Nullable @Component method"));
    injectProductSearchManager(instance, (ProductManager) Preconditions.checkNotNull(
        DIProvider.getShopManager().getCustomerManager(), "Cannot return null from a non-@Nullable @Component method"));
    injectSettingManager(instance, (CorporationManager) Preconditions.checkNotNull(
        DIProvider.getShopManager().getSaleManager(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * The static setters assign without any check, so a null passed in directly stays in the field.
   */
  public static void injectDataManager(ShoppingCartPresenter instance, ManagerRegistry dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectAiSearchManager(ShoppingCartPresenter instance,
      FileUploadManager aiSearchManager) {
    instance.aiSearchManager = aiSearchManager;
  }

  public static void injectShoppingCartManager(ShoppingCartPresenter instance,
      OrderManager shoppingCartManager) {
    instance.shoppingCartManager = shoppingCartManager;
  }

  public static void injectProductSearchManager(ShoppingCartPresenter instance,
      ProductManager productSearchManager) {
    instance.productSearchManager = productSearchManager;
  }

  public static void injectSettingManager(ShoppingCartPresenter instance,
      CorporationManager settingManager) {
    instance.settingManager = settingManager;
  }
}
