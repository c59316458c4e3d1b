package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;

import dagger.MembersInjector;

/**
 * Static setters write straight into the presenter's package-visible fields, so the presenter must
 * stay in this package. Each method's body, not its name, decides which field it fills; for
 * example, injectCartManager fills settingManager.
 */
public final class TransferCartPresenterMembersInjector
        implements MembersInjector<TransferShoppingCartPresenter> {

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
