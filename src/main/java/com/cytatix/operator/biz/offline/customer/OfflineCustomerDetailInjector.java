/*
 * Injection entry point used by HiltInjectedBindingActivity for OfflineCustomerDetailActivity
 * fields.
 */
package com.cytatix.operator.biz.offline.customer;

public interface OfflineCustomerDetailInjector {
    void inject(OfflineCustomerDetailActivity activity);
}
