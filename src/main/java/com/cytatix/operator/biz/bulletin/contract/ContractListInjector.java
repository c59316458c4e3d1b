/*
 * Entry point through which the activity component fills a ContractListActivity's injected fields.
 */
package com.cytatix.operator.biz.bulletin.contract;

public interface ContractListInjector {

    void inject(ContractListActivity activity);
}
