package com.cytatix.operator.manager.offline;

/**
 * The offline cart and orders under the name the offline customer screens use; the one instance
 * is the offline registry's order manager ({@link OfflineManager#getOfflineSaleManager()}).
 */
public class OfflineSaleManager extends OfflineOrderManager {
}
