/*
 * Fills the five manager and request fields of a TransferShoppingCartPresenter from Dagger
 * providers. The constructor keeps one provider per dependency. injectMembers pulls one value from
 * each provider and hands it to a static setter, and each setter writes straight into a
 * package-visible presenter field. The setter names do not match the fields they write, so check
 * the body before renaming either side.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferCartPresenterMembersInjector
        implements MembersInjector<TransferShoppingCartPresenter> {
  /**
   * Providers are held rather than values so that each injectMembers call fetches its own value;
   * whether that value is shared or fresh depends on the provider's scope.
   */
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<ProductManager> productManagerProvider;
  private final Provider<TransferShoppingCartPageRequest> requestProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<TransferManager> transferManagerProvider;

  public TransferCartPresenterMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<ProductManager> productManagerProvider, Provider<TransferShoppingCartPageRequest> requestProvider, Provider<SessionManager> sessionManagerProvider, Provider<TransferManager> transferManagerProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.productManagerProvider = productManagerProvider;
    this.requestProvider = requestProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.transferManagerProvider = transferManagerProvider;
  }

  @Override
  public void injectMembers(TransferShoppingCartPresenter instance) {
    // Each provider's get() runs once per call, in this fixed order, just before its value is
    // assigned; a throwing provider leaves the later fields unset.
    injectCartManager(instance, corporationManagerProvider.get());
    injectStockManager(instance, productManagerProvider.get());
    injectRequest(instance, requestProvider.get());
    injectLoginManager(instance, sessionManagerProvider.get());
    injectOrderManager(instance, transferManagerProvider.get());
  }


    /**
     * Writes the CorporationManager into settingManager, not into a field named after the method.
     */
    public static void injectCartManager(TransferShoppingCartPresenter instance, CorporationManager corporationManager) {
        instance.settingManager = corporationManager;
    }

    public static void injectStockManager(TransferShoppingCartPresenter instance, ProductManager productManager) {
        instance.productManager = productManager;
    }

    public static void injectRequest(TransferShoppingCartPresenter instance, TransferShoppingCartPageRequest request) {
        instance.pageRequest = request;
    }

    public static void injectLoginManager(TransferShoppingCartPresenter instance, SessionManager sessionManager) {
        instance.pageSettingManager = sessionManager;
    }

    public static void injectOrderManager(TransferShoppingCartPresenter instance, TransferManager transferManager) {
        instance.warehouseManager = transferManager;
    }

}
