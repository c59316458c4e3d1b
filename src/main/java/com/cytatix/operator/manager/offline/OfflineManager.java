package com.cytatix.operator.manager.offline;

import com.cytatix.operator.manager.PrintManager2;

/**
 * The offline managers (company data, products, orders and cart, printing) under the name most
 * screens use; the one instance is {@link CloudStoreUtil#getInstance()}.
 */
public class OfflineManager extends CloudStoreUtil {

    OfflineManager() {
        super();
    }

    public static OfflineManager getInstance() {
        return (OfflineManager) CloudStoreUtil.getInstance();
    }

    /**
     * Offline company data: staff, customers, visitors, settings.
     */
    public OfflineCorpManager getCustomerManager() {
        return getProfileComponent();
    }

    public OfflineProductManager getOfflineProductManager() {
        return getPrintComponent();
    }

    /**
     * Offline orders and the offline cart.
     */
    public OfflineOrderManager getOfflineOrderManager() {
        return getSettingsComponent();
    }

    /**
     * The offline cart lives in the offline order manager.
     */
    public OfflineOrderManager getOfflineCartManager() {
        return getSettingsComponent();
    }

    public OfflineOrderManager getOrderManager() {
        return getSettingsComponent();
    }

    public OfflineSaleManager getOfflineSaleManager() {
        return (OfflineSaleManager) getSettingsComponent();
    }

    public PrintManager2 getPrintManager() {
        return getSyncComponent();
    }

    /**
     * True once the offline managers were released (until they are started again).
     */
    public boolean isReleased() {
        return isDestroyed();
    }
}
