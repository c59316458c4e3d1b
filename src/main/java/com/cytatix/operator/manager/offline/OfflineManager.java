package com.cytatix.operator.manager.offline;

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

    public OfflineSaleManager getOfflineSaleManager() {
        return (OfflineSaleManager) getSettingsComponent();
    }
}
