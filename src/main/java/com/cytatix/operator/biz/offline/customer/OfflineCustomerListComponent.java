/*
 * Injection entry point that HiltInjectedBindingFragment calls to fill OfflineCustomerListFragment
 * fields.
 */
package com.cytatix.operator.biz.offline.customer;

public interface OfflineCustomerListComponent {
    void inject(OfflineCustomerListFragment fragment);
}
